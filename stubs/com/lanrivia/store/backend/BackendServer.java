/*
 * Stand-in for the app's backend server (not rebuilt here): a small HTTP server on this machine.
 * A POST to any path answers with the JSON of that path: first what the run put for it
 * (put(path, json)), else the file <data folder>/<path>.json, else 404. Every request is kept
 * (path, headers, body) for the run to read.
 */
package com.lanrivia.store.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {

    /** One request as it arrived. */
    public static class Request {
        public final String path;
        public final Map<String, String> headers;
        public final byte[] body;

        Request(String path, Map<String, String> headers, byte[] body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private final File dataDir;
    private final HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    /** Starts on a free port of the loopback address; dataDir may be null. */
    public BackendServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL the app's API setting points at. */
    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    /** Answers a request to path with this JSON from now on. */
    public BackendServer put(String path, String json) {
        answers.put(path, json);
        statuses.remove(path);
        return this;
    }

    /** Answers a request to path with this HTTP status and no body. */
    public BackendServer status(String path, int status) {
        statuses.put(path, status);
        return this;
    }

    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    public List<Request> requests(String path) {
        List<Request> found = new ArrayList<>();
        for (Request request : requests) {
            if (request.path.equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    /** The last request to path, or null. */
    public Request last(String path) {
        List<Request> found = requests(path);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String path = exchange.getRequestURI().getPath();
        Map<String, String> headers = new TreeMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), String.join(",", values)));
        requests.add(new Request(path, headers, body));

        int status = 200;
        byte[] answer = new byte[0];
        if (statuses.containsKey(path)) {
            status = statuses.get(path);
        } else if (answers.containsKey(path)) {
            answer = answers.get(path).getBytes(StandardCharsets.UTF_8);
        } else if (dataDir != null && new File(dataDir, path + ".json").isFile()) {
            answer = Files.readAllBytes(new File(dataDir, path + ".json").toPath());
        } else {
            status = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
