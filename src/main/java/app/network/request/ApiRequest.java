/*
 * Each request serializes params with one shared Gson, posts them through one shared OkHttp client
 * and parses the answer as a ResultBean of the callback's data type. The handled outcomes reach
 * the callback on the main thread: onSuccess for a successful ResultBean, onFailed with the
 * server's code, message and data for an unsuccessful one, and onFailed with NETWORK_ERROR and a
 * null data for a bad address, an I/O failure, a non-2xx status or unreadable JSON.
 */
package app.network.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltatro.framework.network.bean.common.ResultBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import core.base.app.config.network.ApiConfig;
import core.base.app.network.callback.result.ResultCallback;
import core.common.app.http.client.HttpInterceptors;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the parameters as JSON to the API base URL plus the path and hands the parsed answer to the
 * callback on the main thread.
 */
public class ApiRequest {
    /** Code of an answer that never came or could not be read. */
    public static final String NETWORK_ERROR = "00009998";
    /**
     * RequestBody.create encodes the string in this type's charset, so the body bytes are UTF-8.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * One client for all requests so connections and threads are pooled; ApiConfig.isLogEnabled is
     * checked on every call, and when it is false the chain proceeds untouched.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(HttpInterceptors.headerInterceptor)
            .addInterceptor(chain -> ApiConfig.isLogEnabled()
                    ? HttpInterceptors.logInterceptor.intercept(chain) : chain.proceed(chain.request()))
            .build();
    private static final Gson GSON = new Gson();
    /**
     * OkHttp calls back on its own threads, so every result is handed to the main thread through
     * this handler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public <T> void request(String path, Object params, final ResultCallback<T> callback) {
        Request.Builder builder;
        try {
            // url throws IllegalArgumentException for an address that is not a valid http or https
            // URL, which is turned into a NETWORK_ERROR failure.
            builder = new Request.Builder()
                    .url(ApiConfig.getBaseUrl() + path)
                    .post(RequestBody.create(JSON, GSON.toJson(params == null ? new HashMap<>() : params)));
        } catch (IllegalArgumentException e) {
            fail(callback, NETWORK_ERROR, e.getMessage());
            return;
        }
        // enqueue returns at once; the request runs and calls back on OkHttp's dispatcher threads.
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, NETWORK_ERROR, "网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string reads the whole body and closes it, so the body is read here exactly
                // once, before the status check.
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    fail(callback, NETWORK_ERROR, "服务器异常(" + response.code() + ")");
                    return;
                }
                final ResultBean<T> result;
                try {
                    // getDataType supplies T, so a ResultCallback<GoodDetailBean> parses the body
                    // as ResultBean<GoodDetailBean>.
                    result = GSON.fromJson(body, TypeToken.getParameterized(ResultBean.class,
                            callback.getDataType()).getType());
                } catch (RuntimeException e) {
                    fail(callback, NETWORK_ERROR, "数据解析失败");
                    return;
                }
                // Gson returns null for an empty body, for example a 204 answer with no content.
                if (result == null) {
                    fail(callback, NETWORK_ERROR, "数据解析失败");
                } else if (result.isSuccess()) {
                    MAIN.post(() -> callback.onSuccess(result));
                } else {
                    MAIN.post(() -> callback.onFailed(result.getCode(), result.getMsg(), result.getData()));
                }
            }
        });
    }

    /**
     * Always posts, even for the address failure that happens inside request, so the callback
     * never runs before request returns.
     */
    private static void fail(ResultCallback<?> callback, String code, String msg) {
        MAIN.post(() -> callback.onFailed(code, msg, null));
    }
}
