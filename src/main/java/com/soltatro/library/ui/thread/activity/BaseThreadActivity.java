package com.soltatro.library.ui.thread.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanrivia.store.R;
import com.ruking.frame.library.base.RKBaseActivity;
import com.soltatro.framework.cache.DebugSettings;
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
        initTag();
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

    /**
     * The developer tag: in developer mode, unless the tag is closed, a label in the screen's
     * corner shows the environment (and "LOG" while logging is on); otherwise it is removed.
     */
    protected void initTag() {
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        View old = content.findViewById(R.id.debug_tag);
        if (old != null) {
            content.removeView(old);
        }
        DebugSettings settings = DebugSettings.getInstance();
        if (!settings.isDebugMode() || settings.isTagClosed()) {
            return;
        }
        TextView tag = new TextView(this);
        tag.setId(R.id.debug_tag);
        tag.setText(settings.getEnvironment() + (settings.isLogEnabled() ? " LOG" : ""));
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tag.setTextColor(Color.WHITE);
        tag.setBackgroundColor(0x99FF0000);
        tag.setClickable(false);
        content.addView(tag, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }
}
