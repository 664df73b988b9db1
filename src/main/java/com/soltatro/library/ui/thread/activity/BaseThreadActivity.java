package com.soltatro.library.ui.thread.activity;

import android.app.Activity;
import android.os.Bundle;

import com.ruking.frame.library.base.RKBaseActivity;
import com.soltatro.library.app.BaseApplication;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: `activity` is the screen itself, the content view is bound with
 * ButterKnife, and back closes the screen where isBackEnabled allows it.
 */
public class BaseThreadActivity extends RKBaseActivity {
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApplication.getInstance().setToastContext(this);
    }

    /** Whether the back key closes the screen. */
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (isBackEnabled()) {
            super.onBackPressed();
        }
    }
}
