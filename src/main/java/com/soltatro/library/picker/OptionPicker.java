package com.soltatro.library.picker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

/**
 * A titled list of options; tapping one closes the list and hands the option to onSelected.
 */
public abstract class OptionPicker<T> {
    private final Activity activity;
    private final String title;
    private final List<T> data;

    public OptionPicker(Activity activity, String title, List<T> data) {
        this.activity = activity;
        this.title = title;
        this.data = data;
    }

    protected abstract String getItemName(T item);

    protected abstract void onSelected(T item);

    public void show() {
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = getItemName(data.get(i));
        }
        new AlertDialog.Builder(activity).setTitle(title)
                .setItems(names, (dialog, which) -> onSelected(data.get(which)))
                .show();
    }
}
