/*
 * Holds two OkHttp interceptors. The first stamps each request with the app's headers, reading
 * them fresh every time, so a login or an environment change applies to the next call without
 * rebuilding the client. The second logs each request's method and URL, then the response code.
 */
package core.common.app.http.client;

import android.util.Log;

import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.network.bean.user.AccessTokenBean;

import core.base.app.config.AppTypeUtil;
import core.base.app.config.network.ApiConfig;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptors shared by the app's HTTP clients.
 */
public class HttpInterceptors {

    /** Adds the app's headers: the login token when logged in, the app type and the route tag when set. */
    public static final Interceptor headerInterceptor = chain -> {
        Request.Builder builder = chain.request().newBuilder();
        AccessTokenBean user = LoginCache.getInstance().getUser();
        if (user != null && user.getAccessToken() != null) {
            // header() replaces any value already there, so a request's own accessToken header is
            // overwritten.
            builder.header("accessToken", user.getAccessToken());
        }
        builder.header("appType", String.valueOf(AppTypeUtil.getAppType()));
        String routeTag = ApiConfig.getRouteTag();
        // The route tag must not be null, since isEmpty is called on it directly.
        if (!routeTag.isEmpty()) {
            builder.header("routeTag", routeTag);
        }
        return chain.proceed(builder.build());
    };

    /** Logs each request and the code of its answer. */
    public static final Interceptor logInterceptor = chain -> {
        Request request = chain.request();
        Log.d("Http", request.method() + " " + request.url());
        // If proceed throws, the exception passes through and only the request line has been
        // logged.
        Response response = chain.proceed(request);
        Log.d("Http", response.code() + " " + request.url());
        return response;
    };
}
