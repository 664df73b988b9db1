/*
 * Reads the installed version name of the running app from the package manager.
 */
package core.common.base.app;

import android.content.Context;
import android.content.pm.PackageManager;

import com.soltatro.library.app.BaseApplication;

/**
 * The installed app's version, read from the package manager.
 */
public class AppInfo {

    public static String getVersionName() {
        Context context = BaseApplication.getInstance();
        try {
            // Flags 0 ask for basic package info only. A failed lookup returns an empty string, so
            // callers never get null from the catch.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
