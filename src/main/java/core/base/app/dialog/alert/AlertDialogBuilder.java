/*
 * Stores title, message, button texts, colours, gravities and listeners, then show builds a
 * platform AlertDialog, shows it, and only afterwards styles and wires the buttons and message
 * view, which exist only once the dialog is shown. Each button closes the dialog before its
 * listener runs, so listeners never close it themselves. A message with clickable spans gets link
 * handling so taps reach them, and an optional gravity rearranges the button bar.
 */
package core.base.app.dialog.alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

/**
 * A prompt with a title, a message, a confirm and a cancel button.
 */
public class AlertDialogBuilder {
    private final Context context;
    private CharSequence title;
    private CharSequence message;
    /**
     * -1 means "leave as is"; any other value is applied to the message view in show.
     */
    private int messageGravity = -1;
    private CharSequence confirmText = "确定";
    private CharSequence cancelText = "取消";
    /**
     * Null keeps the theme's colour; a boxed Integer lets 0 (transparent) still be set on purpose.
     */
    private Integer confirmTextColor;
    private Integer cancelTextColor;
    private boolean cancelable = true;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    private DialogInterface.OnDismissListener dismissListener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public AlertDialogBuilder setMessageGravity(int gravity) {
        this.messageGravity = gravity;
        return this;
    }

    public AlertDialogBuilder setConfirmText(CharSequence text) {
        this.confirmText = text;
        return this;
    }

    public AlertDialogBuilder setCancelText(CharSequence text) {
        this.cancelText = text;
        return this;
    }

    public AlertDialogBuilder setConfirmTextColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // a string it cannot parse, so the error comes here and not in show.
        this.confirmTextColor = Color.parseColor(color);
        return this;
    }

    public AlertDialogBuilder setCancelTextColor(String color) {
        this.cancelTextColor = Color.parseColor(color);
        return this;
    }

    /**
     * false blocks the back key and outside touches; the buttons still close the dialog because
     * bind dismisses it.
     */
    public AlertDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AlertDialogBuilder setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    /**
     * Called after the dialog is dismissed, the same as the confirm listener.
     */
    public AlertDialogBuilder setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    /**
     * Also fires after a button tap, since bind dismisses before calling the listener.
     */
    public AlertDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public AlertDialog show() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(confirmText, null)
                .setNegativeButton(cancelText, null)
                .create();
        // Set before show so that every later dismissal reaches the listener.
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
        bind(dialog, dialog.getButton(DialogInterface.BUTTON_POSITIVE), confirmTextColor, confirmListener);
        bind(dialog, dialog.getButton(DialogInterface.BUTTON_NEGATIVE), cancelTextColor, cancelListener);
        TextView messageView = dialog.findViewById(android.R.id.message);
        // findViewById gives null when the dialog's layout has no message view; gravity and link
        // handling are then skipped.
        if (messageView != null && messageGravity != -1) {
            messageView.setGravity(messageGravity);
        }
        // Links in the message (e.g. agreement titles) get their taps.
        if (messageView != null && message instanceof Spanned
                && ((Spanned) message).getSpans(0, message.length(), ClickableSpan.class).length > 0) {
            // Only messages with at least one ClickableSpan get this; plain messages keep the
            // default behaviour.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Runs last, after the buttons are bound, because it needs the positive button already
        // placed in its bar.
        applyButtonGravity(dialog);
        return dialog;
    }

    private static void bind(AlertDialog dialog, Button button, Integer color, View.OnClickListener listener) {
        // No button view means no colour and no listener for that side.
        if (button == null) {
            return;
        }
        if (color != null) {
            button.setTextColor(color);
        }
        button.setOnClickListener(v -> {
            // Dismissal comes first, so a listener that opens a new dialog is not closed by this
            // tap.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    /**
     * Defaults to -1, which leaves the platform button bar unchanged.
     */
    private int buttonGravity = -1;

    /** Where the buttons sit in their bar (e.g. Gravity.LEFT). */
    public AlertDialogBuilder setButtonGravity(int gravity) {
        this.buttonGravity = gravity;
        return this;
    }

    private void applyButtonGravity(AlertDialog dialog) {
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Only acts when the positive button's parent is a LinearLayout; with any other layout,
        // nothing changes.
        if (buttonGravity != -1 && button != null && button.getParent() instanceof android.widget.LinearLayout) {
            android.widget.LinearLayout bar = (android.widget.LinearLayout) button.getParent();
            // The bar's spacer takes the free room and pushes the buttons right: drop it.
            for (int i = 0; i < bar.getChildCount(); i++) {
                // Every Space child is hidden, so with Gravity.LEFT the buttons pack to the left
                // rather than being pushed right.
                if (bar.getChildAt(i) instanceof Space) {
                    bar.getChildAt(i).setVisibility(View.GONE);
                }
            }
            // The gravity applies to the whole bar, so both buttons move together.
            bar.setGravity(buttonGravity);
        }
    }
}
