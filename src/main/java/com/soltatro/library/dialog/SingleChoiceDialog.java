/*
 * Subclasses supply each item's label and the reaction to a tap. show turns the items into labels
 * in list order and opens a platform AlertDialog whose tapped index maps straight back into the
 * same list.
 */
package com.soltatro.library.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

/**
 * 单选列表对话框：标题加一列选项，点中一项即关闭并回调。
 */
public abstract class SingleChoiceDialog<T> {
    private final Activity activity;
    private final String title;
    private final List<T> items;

    public SingleChoiceDialog(Activity activity, String title, List<T> items) {
        this.activity = activity;
        this.title = title;
        this.items = items;
    }

    protected abstract void onItemSelected(T item, int index);

    protected abstract String getItemText(T item);

    public void show() {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = getItemText(items.get(i));
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(texts, (dialog, which) -> onItemSelected(items.get(which), which))
                .show();
    }
}
