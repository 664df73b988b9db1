/*
 * Static routes around a login: where to go from a start, how to reach the login screen, and how a
 * successful login stores the token and resets the task to home. The home class and the login
 * screen both come from BaseApplication, so the class holds no state.
 */
package com.soltatro.library.module.auth.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.library.app.BaseApplication;

/**
 * Where the app goes around a login.
 */
public final class LoginNavigator {
    private LoginNavigator() {
    }

    /** Home when someone is logged in, else the login screen. */
    public static void openMainOrLogin(Context context) {
        if (LoginCache.getInstance().isLogin()) {
            Intent intent = new Intent(context, BaseApplication.getInstance().getHomeActivityClass());
            // A context that is not an Activity, such as the application, can start an activity
            // only with NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            redirectToLogin((Activity) context);
        }
    }

    /** Opens the login screen. */
    public static void redirectToLogin(Activity activity) {
        BaseApplication.getInstance().onRequireLogin(activity);
    }

    /** Keeps the token and opens home, closing the screens of the login. */
    public static void onLoginSuccess(Activity activity, AccessTokenBean token) {
        // The token is stored before home starts, so the home screen already sees a logged-in
        // user.
        LoginCache.getInstance().setUser(token);
        toMain(activity);
    }

    public static void toMain(Activity activity) {
        Intent intent = new Intent(activity, BaseApplication.getInstance().getHomeActivityClass());
        // CLEAR_TASK together with NEW_TASK removes every screen of the task, including the login
        // screens below this one, so back from home does not return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
