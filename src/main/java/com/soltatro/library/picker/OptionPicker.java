/*
 * A one-level SingleChoiceDialog whose subclass only names the items and receives the pick. The
 * dialog's index is dropped, so equal items cannot be told apart by position.
 */
package com.soltatro.library.picker;

import android.app.Activity;

import com.soltatro.library.dialog.SingleChoiceDialog;

import java.util.List;

/**
 * A titled list of options; tapping one closes the list and hands the option to onSelected.
 */
public abstract class OptionPicker<T> extends SingleChoiceDialog<T> {

    public OptionPicker(Activity activity, String title, List<T> data) {
        super(activity, title, data);
    }

    protected abstract String getItemName(T item);

    protected abstract void onSelected(T item);

    @Override
    protected String getItemText(T item) {
        return getItemName(item);
    }

    @Override
    protected void onItemSelected(T item, int index) {
        onSelected(item);
    }
}
