/*
 * init sets the flag from the application's FLAG_DEBUGGABLE bit; until init runs, the flag stays
 * false.
 */
package base.core.common.log.setup;

import android.content.pm.ApplicationInfo;

import com.soltatro.library.app.BaseApplication;

/**
 * Logging: on in a debuggable build.
 */
public final class LogHelper {
    private static boolean enabled;

    private LogHelper() {
    }

    public static void init() {
        enabled = (BaseApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
