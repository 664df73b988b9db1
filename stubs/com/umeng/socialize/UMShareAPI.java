// Stand-in for the UMeng share/sign-in SDK (com.umeng.socialize). No WeChat client is reachable here: an
// authorisation completes with the user data a run hands over through setAuthorizedUser(...), and without
// such data it fails as on a device where WeChat is not installed. Listeners are told on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** Action code of a user-info request, passed to the listener. */
    public static final int ACTION_GET_INFO = 2;

    private static UMShareAPI instance;
    private static volatile Map<String, String> authorizedUser;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** The user data (openid, unionid, name, iconurl, ...) the next authorisations complete with; null = none. */
    public static void setAuthorizedUser(Map<String, String> user) {
        authorizedUser = user == null ? null : new HashMap<>(user);
    }

    /** Asks the platform for the user's authorisation and profile; the listener gets the outcome. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // The activity argument is ignored in this stub, while the UMeng SDK uses it to open the
        // WeChat client and show its authorisation screen.
        Map<String, String> user = authorizedUser;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (user != null) {
                listener.onComplete(platform, ACTION_GET_INFO, new HashMap<>(user));
            } else {
                listener.onError(platform, ACTION_GET_INFO, new Throwable("WeChat is not installed"));
            }
        });
    }
}
