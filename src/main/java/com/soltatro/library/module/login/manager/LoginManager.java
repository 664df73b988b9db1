/*
 * clearLogin wipes both caches first. Then, if an activity is current, it opens the login screen
 * from that activity and finishes every tracked activity.
 */
package com.soltatro.library.module.login.manager;

import android.app.Activity;

import com.ruking.frame.library.base.RKAppManager;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.library.module.auth.result.LoginNavigator;

/**
 * Ends the login on this device: forgets the token and the user, closes the open screens and
 * shows the login screen.
 */
public class LoginManager {

    public static void clearLogin() {
        LoginCache.getInstance().clear();
        UserCache.getInstance().clear();
        Activity current = RKAppManager.getAppManager().currentActivity();
        // With no current activity, only the caches are cleared and no screen changes.
        if (current != null) {
            LoginNavigator.redirectToLogin(current);
            RKAppManager.getAppManager().finishAllActivity();
        }
    }
}
