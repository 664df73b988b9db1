/*
 * Debounces clicks across the whole app with one shared timestamp: a click passes only when at
 * least 500 ms of uptime have gone by since the last accepted click.
 */
package core.base.app.util;

import android.os.SystemClock;

/**
 * Drops a click that follows the last accepted one too closely.
 */
public final class ClickGuard {
    private static final long MIN_INTERVAL_MS = 500;
    /**
     * Starting at -500 lets a first click at uptime 0 through, since 0 - (-500) = 500.
     */
    private static long lastClick = -MIN_INTERVAL_MS;

    private ClickGuard() {
    }

    /** True when the click may go on. */
    public static synchronized boolean canClick() {
        long now = SystemClock.uptimeMillis();
        // A rejected click leaves lastClick unchanged: a click accepted at 1000 rejects one at
        // 1300 and accepts one at 1500.
        if (now - lastClick < MIN_INTERVAL_MS) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
