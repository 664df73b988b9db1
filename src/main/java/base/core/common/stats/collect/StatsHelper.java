/*
 * start records elapsed realtime since boot, a clock that keeps counting in deep sleep and ignores
 * wall-clock changes.
 */
package base.core.common.stats.collect;

import android.os.SystemClock;

/**
 * Usage statistics of this run: when it started.
 */
public final class StatsHelper {
    private static long startTime;

    private StatsHelper() {
    }

    public static void start() {
        startTime = SystemClock.elapsedRealtime();
    }

}
