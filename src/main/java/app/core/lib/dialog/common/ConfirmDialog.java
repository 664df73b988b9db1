/*
 * Collects texts, color and listeners through chained setters that each return this, and builds
 * the platform AlertDialog only when show is called. Titles, labels and color are read once at
 * show, so changing them afterwards does not touch a dialog already on screen. The button lambdas
 * read the listener fields at click time, so a listener set after show is still the one that runs.
 */
package app.core.lib.dialog.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

/**
 * A dialog with a title and/or message and two buttons: cancel (closes, then runs its listener)
 * and confirm (closes, then runs its listener).
 */
public class ConfirmDialog {
    private final Activity activity;
    private String title;
    private String message;
    /**
     * Default true: the back key and outside touches close the dialog without running either
     * button listener.
     */
    private boolean cancelable = true;
    private String confirmText = "确定";
    /**
     * Any string Color.parseColor accepts, for example "#FF0000"; one it rejects makes show throw
     * IllegalArgumentException after the dialog is already showing.
     */
    private String confirmTextColor;
    private String cancelText = "取消";
    private View.OnClickListener onConfirmListener;
    private View.OnClickListener onCancelListener;

    public ConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ConfirmDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmDialog setConfirmTextColor(String confirmTextColor) {
        this.confirmTextColor = confirmTextColor;
        return this;
    }

    public ConfirmDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmDialog setOnConfirmListener(View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    public ConfirmDialog setOnCancelListener(View.OnClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(cancelable);
        // A null or empty title or message is skipped, so the dialog may show only its two
        // buttons.
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        if (!TextUtils.isEmpty(message)) builder.setMessage(message);
        AlertDialog dialog = builder.create();
        // Buttons are set on the created dialog rather than on the builder so each lambda can hand
        // the actual Button view, fetched by which, to a View.OnClickListener.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, cancelText, (d, which) -> {
            if (onCancelListener != null) onCancelListener.onClick(dialog.getButton(which));
        });
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, confirmText, (d, which) -> {
            if (onConfirmListener != null) onConfirmListener.onClick(dialog.getButton(which));
        });
        dialog.show();
        // The color is applied after show because getButton returns null until the dialog has been
        // shown and its views created.
        if (!TextUtils.isEmpty(confirmTextColor)) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(confirmTextColor));
        }
    }
}
