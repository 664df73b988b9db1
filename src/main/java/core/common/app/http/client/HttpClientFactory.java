/*
 * Hands out a new OkHttp client builder with no interceptors or settings of its own.
 */
package core.common.app.http.client;

import okhttp3.OkHttpClient;

/**
 * Builders of the app's HTTP clients.
 */
public class HttpClientFactory {

    public static OkHttpClient.Builder newClientBuilder() {
        return new OkHttpClient.Builder();
    }
}
