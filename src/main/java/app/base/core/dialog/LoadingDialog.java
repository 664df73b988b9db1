/*
 * Keeps at most one progress dialog alive in a static field: show first dismisses any earlier one,
 * then builds a vertical spinner-and-text layout, and dismiss clears the field so the next show
 * starts fresh. Both calls create or close views, so they belong on the main thread.
 */
package app.base.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one "please wait" dialog of the app: show replaces the one showing, dismiss closes it.
 */
public final class LoadingDialog {
    /**
     * Holds the dialog, and through it the showing screen's Context, until dismiss; null when
     * nothing is showing.
     */
    private static Dialog dialog;

    private LoadingDialog() {
    }

    public static void show(Context context, int textRes) {
        show(context, context.getString(textRes));
    }

    public static void show(Context context, String text) {
        dismiss();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels: at a density of 3.0 the padding is 48 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText(text);
        layout.addView(textView);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        // The back key and outside touches cannot close it; only dismiss does.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the screen that showed it is gone
            }
            // Cleared even when dismiss threw, so a dialog whose screen is gone is never tried
            // again.
            dialog = null;
        }
    }
}
