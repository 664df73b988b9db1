/*
 * Shows or hides an unread badge. refresh asks MessageApi for the message preview and, when the
 * answer arrives, makes the view visible only if a preview came back with an unread count above
 * zero. A failed request hides the badge. A null view returns at once without any request, so
 * callers may pass an optional badge.
 */
package com.core.app.message.redpoint;

import android.view.View;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.message.PreviewMessageBean;

import app.api.message.MessageApi;
import core.base.app.network.callback.result.ResultCallback;

/**
 * The unread mark on a screen's message icon: shown while the message preview reports unread
 * messages, hidden otherwise.
 */
public final class RedPointHelper {
    private RedPointHelper() {
    }

    public static void refresh(View badge) {
        if (badge == null) {
            return;
        }
        MessageApi.getMessagePreview(new ResultCallback<PreviewMessageBean>() {
            @Override
            public void onSuccess(ResultBean<PreviewMessageBean> result) {
                PreviewMessageBean preview = result.getData();
                badge.setVisibility(preview != null && preview.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(String code, String msg, Object data) {
                badge.setVisibility(View.GONE);
            }
        });
    }
}
