/*
 * Makes the icon visible and starts an endless pulse on it, unless the activity is already
 * finishing. The icon and the activity come in through the constructor.
 */
package com.soltatro.library.evaluate.comment.widget;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * Shows the floating customer-service icon and lets it pulse.
 */
public class CustomerServiceAnimation {
    private final ImageView icon;
    private final Activity activity;

    public CustomerServiceAnimation(ImageView icon, Activity activity) {
        this.icon = icon;
        this.activity = activity;
    }

    public void start() {
        // A finishing activity gets no animation, and the icon keeps its current visibility.
        if (activity.isFinishing()) {
            return;
        }
        icon.setVisibility(View.VISIBLE);
        // Scales to 110% around the icon's centre. REVERSE with INFINITE repeats shrinks it back
        // and grows it again, 800 ms each way.
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(800);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        icon.startAnimation(pulse);
    }
}
