package com.soltatro.framework.message.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.soltatro.library.ui.thread.activity.BaseThreadActivity;

/**
 * The message centre.
 */
public class NewsActivity extends BaseThreadActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NewsActivity.class));
    }
}
