/*
 * Counts taps on a view and opens the debug screen on the fifth tap of a run in which no gap
 * exceeds 500 ms.
 */
package shared.common.core.view.listener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.view.View;

import com.soltatro.framework.debug.activity.DebugActivity;

/**
 * Click listener of a screen's title: five quick taps in a row (each within 500 ms of the last)
 * open the developer screen.
 */
public class TitleClickListener implements View.OnClickListener {
    private static final int TAPS = 5;
    private static final long MAX_GAP_MS = 500;
    /**
     * The counter and the timestamp belong to each listener instance, so every title counts on its
     * own.
     */
    private int taps;
    private long lastTap;

    @Override
    public void onClick(View view) {
        long now = SystemClock.uptimeMillis();
        // Taps at 0, 400, 800, 1200 and 1600 ms reach 5. A 600 ms gap restarts the count at 1.
        taps = now - lastTap <= MAX_GAP_MS ? taps + 1 : 1;
        lastTap = now;
        if (taps < TAPS) {
            return;
        }
        // After a trigger, the next tap starts a fresh run.
        taps = 0;
        Context context = view.getContext();
        // A view's context may be a wrapper such as a themed context, so wrappers are unwrapped
        // until an Activity appears. If none is found, nothing opens.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            DebugActivity.start((Activity) context);
        }
    }
}
