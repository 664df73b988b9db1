/*
 * Stand-in for the frame library's RKBaseActivity: the base screen with its hooks (transition,
 * status bar colour, swipe back) and their defaults.
 */
package com.ruking.frame.library.base;

import android.content.Intent;
import android.os.Bundle;

import com.zhy.autolayout.AutoLayoutActivity;

public abstract class RKBaseActivity extends AutoLayoutActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (toggleOverridePendingTransition()) {
            overrideTransition(true);
        }
        super.onCreate(savedInstanceState);
        RKAppManager.getAppManager().addActivity(this);
        if (isShowStatusBarPlaceColor()) {
            getWindow().setStatusBarColor(getStatusBarPlaceColor());
        }
    }

    @Override
    protected void onDestroy() {
        RKAppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        if (toggleOverridePendingTransition()) {
            overrideTransition(false);
        }
    }

    private void overrideTransition(boolean enter) {
        RKTransitionMode mode = getOverridePendingTransitionMode();
        if (mode == RKTransitionMode.FADE) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (mode != null) {
            overridePendingTransition(enter ? android.R.anim.slide_in_left : android.R.anim.fade_in,
                    enter ? android.R.anim.fade_out : android.R.anim.slide_out_right);
        }
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }

    public boolean isShowStatusBarPlaceColor() {
        return true;
    }

    public int getStatusBarPlaceColor() {
        return 0xFF333333;
    }

    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    public RKTransitionMode getOverridePendingTransitionMode() {
        return RKTransitionMode.RIGHT;
    }

    /** Starts the screen for a result, with the bundle as its extras. */
    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
