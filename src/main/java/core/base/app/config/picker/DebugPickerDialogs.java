/*
 * Each picker shows a list dialog, writes the chosen value to DebugSettings, and only then calls
 * the listener, so the listener can read the new setting back. Version and environment share
 * showDefaultOrCustom, which passes the default straight on or opens an InputDialog filled with
 * the stored value. The environment picker also reloads ApiConfig, so later requests use the new
 * base URL.
 */
package core.base.app.config.picker;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.lanrivia.store.R;
import com.soltatro.framework.cache.DebugSettings;

import core.base.app.config.network.ApiConfig;
import core.base.app.dialog.InputDialog;

/**
 * The developer screen's pickers. Each stores the choice in DebugSettings, then tells the listener.
 */
public final class DebugPickerDialogs {

    public interface OnPickedListener {
        void onPicked(String value);
    }

    private DebugPickerDialogs() {
    }

    /** Version: the default (none) or one typed in. */
    public static void showVersionPicker(Activity activity, OnPickedListener listener) {
        showDefaultOrCustom(activity, "版本", "", DebugSettings.getInstance().getVersion(), value -> {
            DebugSettings.getInstance().setVersion(value);
            listener.onPicked(value);
        });
    }

    /** Environment (the API base URL): the app's configured address or one typed in. */
    public static void showEnvironmentPicker(Activity activity, OnPickedListener listener) {
        // The default is always the build's resource value, not the value currently stored.
        String defaultUrl = activity.getString(R.string.api_base_url);
        showDefaultOrCustom(activity, "环境", defaultUrl, DebugSettings.getInstance().getEnvironment(), value -> {
            DebugSettings.getInstance().setEnvironment(value);
            // Must follow setEnvironment, because ApiConfig keeps its old values until reloaded;
            // calling it first would read back the previous URL.
            ApiConfig.reload();
            listener.onPicked(value);
        });
    }

    /** WeChat mini-program channel, in the order of its type values 0, 1, 2. */
    public static void showChannelPicker(Activity activity, OnPickedListener listener) {
        String[] labels = {"正式版（线上版）", "测试版（小程序开发版）", "体验版（小程序对外测试版）"};
        new AlertDialog.Builder(activity)
                .setTitle("小程序渠道")
                .setItems(labels, (dialog, which) -> {
                    // which is the row index 0 to 2 and is stored as the type, so the labels must
                    // stay in type order.
                    DebugSettings.getInstance().setMiniProgramType(which);
                    // The listener receives the label text, not the stored number.
                    listener.onPicked(labels[which]);
                })
                .show();
    }

    private static void showDefaultOrCustom(Activity activity, String title, String defaultValue,
                                            String current, OnPickedListener onValue) {
        // Row 0 is the default and row 1 opens free input; the default's text is shown after the
        // label.
        String[] items = {"默认 " + defaultValue, "自定义"};
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        // The default goes through at once, without an input dialog.
                        onValue.onPicked(defaultValue);
                    } else {
                        new InputDialog(activity) {
                            @Override
                            protected void onConfirm(String text) {
                                // The typed text is passed on unchecked before the dialog closes,
                                // so the setting is saved first.
                                onValue.onPicked(text);
                                dismissDialog();
                            }
                        }.setTitleText(title).setInputText(current).showDialog();
                    }
                })
                .show();
    }
}
