// Stand-in for the RukingFrame frame library: Logger, a thin wrapper over android.util.Log.
package com.ruking.frame.library.utils;

import android.util.Log;

public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
