// Stand-in for the RukingFrame frame library: the shared part of its animated views. It fades the view
// while pressed and switches whether the view takes clicks.
package com.ruking.frame.library.view.animation;

import android.view.View;

public class RKViewAnimationBase {

    private static final float PRESSED_ALPHA = 0.7f;
    private static final long DURATION_MS = 100;

    private final View view;

    public RKViewAnimationBase(View view) {
        this.view = view;
    }

    public void setOnClickable(boolean clickable) {
        view.setClickable(clickable);
    }

    /** Called by the views when their pressed state changes. */
    void onPressedChanged(boolean pressed) {
        if (!view.isClickable()) {
            return;
        }
        view.animate().alpha(pressed ? PRESSED_ALPHA : 1f).setDuration(DURATION_MS).start();
    }
}
