/*
 * Joins the safeguard items and the extra content into one message for a platform AlertDialog with
 * a dismiss-only button, and returns the shown dialog.
 */
package com.soltatro.library.evaluate.comment.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.soltatro.framework.network.bean.eshop.GoodsSafeguardMessageBean;

import java.util.List;

/**
 * A title and either the safeguard items of a goods (name and content each) or a single text
 * (warranty remark, pricing note).
 */
public final class GoodsSafeguardDialog {

    private GoodsSafeguardDialog() {
    }

    public static AlertDialog show(Context context, String title, List<GoodsSafeguardMessageBean.IconConfig> items,
                                   String content) {
        StringBuilder text = new StringBuilder();
        if (items != null) {
            for (GoodsSafeguardMessageBean.IconConfig item : items) {
                // Items are separated by a blank line; each content goes on the line under its
                // name, and an empty content leaves the name alone.
                if (text.length() > 0) text.append("\n\n");
                text.append(item.getName());
                if (!TextUtils.isEmpty(item.getContent())) text.append('\n').append(item.getContent());
            }
        }
        if (!TextUtils.isEmpty(content)) {
            // The separator is added only when items came first, so content alone starts at the
            // top; null items with empty content give an empty message.
            if (text.length() > 0) text.append("\n\n");
            text.append(content);
        }
        return new AlertDialog.Builder(context).setTitle(title).setMessage(text.toString())
                .setPositiveButton("确定", null).show();
    }
}
