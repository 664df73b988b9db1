// Stand-in for the RukingFrame frame library: RKCrashHandler, an uncaught-exception handler that logs the
// crash and has the home activity started again a moment later, then lets the previous handler end the process.
package com.ruking.frame.library.base;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

public class RKCrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "RKCrashHandler";
    private static final long RESTART_DELAY_MS = 1000;
    private static RKCrashHandler instance;

    private final Context context;
    private final Class<?> homeClass;
    private final Thread.UncaughtExceptionHandler previous;

    private RKCrashHandler(Context context, Class<?> homeClass) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.homeClass = homeClass;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    /** Installs the handler once; later calls return the installed one. */
    public static synchronized RKCrashHandler getInstance(Context context, Class<?> homeClass) {
        if (instance == null) {
            instance = new RKCrashHandler(context, homeClass);
            Thread.setDefaultUncaughtExceptionHandler(instance);
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "Uncaught exception in " + thread.getName(), ex);
        try {
            restartHome();
        } catch (RuntimeException e) {
            Log.e(TAG, "Could not schedule the restart", e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }

    private void restartHome() {
        if (homeClass == null) {
            return;
        }
        Intent intent = new Intent(context, homeClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarm != null) {
            alarm.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + RESTART_DELAY_MS, pending);
        }
    }
}
