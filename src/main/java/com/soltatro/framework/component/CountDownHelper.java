package com.soltatro.framework.component;

import android.os.CountDownTimer;

import com.ruking.frame.library.view.animation.RKAnimationButton;

/**
 * Resend countdown of a get-code button: while it runs the button is disabled and shows the
 * seconds left; at the end it is enabled again with the resend text.
 */
public class CountDownHelper {

    private static final long TOTAL_MILLIS = 60_000L;

    private final RKAnimationButton button;
    /** 0: get-code button of a form ("重新获取"); 1: resend link of the code screen ("重新发送"). */
    private final int style;
    private CountDownTimer timer;

    public CountDownHelper(RKAnimationButton button) {
        this(button, 0);
    }

    public CountDownHelper(RKAnimationButton button, int style) {
        this.button = button;
        this.style = style;
    }

    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        button.setEnabled(false);
        button.setText(label(TOTAL_MILLIS));
        timer = new CountDownTimer(TOTAL_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(label(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(style == 1 ? "重新发送" : "重新获取");
            }
        };
        timer.start();
    }

    private String label(long millisLeft) {
        long seconds = (millisLeft + 999) / 1000;
        return style == 1 ? "重新发送(" + seconds + "s)" : seconds + "s";
    }
}
