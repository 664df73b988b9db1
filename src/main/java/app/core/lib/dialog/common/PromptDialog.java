/*
 * Builds and shows a platform alert in one step from the stored title and message. Its single
 * positive button has no listener, so tapping it only closes the dialog.
 */
package app.core.lib.dialog.common;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A notice with a title, a message and one button that closes it.
 */
public class PromptDialog {
    private final Activity activity;
    private String title;
    private String message;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public PromptDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PromptDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton("确定", null).show();
    }
}
