package com.core.app.message.redpoint;

import android.view.View;

/**
 * The unread mark on a screen's message icon.
 */
public final class RedPointHelper {
    private RedPointHelper() {
    }

    public static void refresh(View badge) {
    }
}
