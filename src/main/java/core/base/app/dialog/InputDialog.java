/*
 * Holds one single-line EditText and builds an AlertDialog around it in showDialog. The setters
 * only store the title or change the field, so they must be called before showDialog; a title set
 * later is not shown. Because the confirm button gets its listener only after show, taps go to
 * onConfirm instead of closing the dialog automatically, so a subclass can keep it open.
 */
package core.base.app.dialog;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.soltatro.library.R;

/**
 * A dialog with a title and one text field. "确定" hands the text to {@link #onConfirm(String)},
 * which closes the dialog unless a subclass does otherwise; "取消" closes it.
 */
public class InputDialog {
    private final Context context;
    private final EditText input;
    private String title;
    private AlertDialog dialog;

    public InputDialog(Context context) {
        this.context = context;
        input = new EditText(context);
        input.setId(R.id.input_dialog_text);
        input.setSingleLine(true);
    }

    public InputDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    public InputDialog setHintText(String hint) {
        input.setHint(hint);
        return this;
    }

    /**
     * Fills the field and moves the cursor to the end of the text.
     */
    public InputDialog setInputText(String text) {
        input.setText(text);
        input.setSelection(input.length());
        return this;
    }

    public void showDialog() {
        // A new AlertDialog is built on each call and replaces the stored one; the title is read
        // at this point.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", (d, which) -> dismissDialog())
                .create();
        dialog.show();
        // Set after show so the dialog stays open until onConfirm decides.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> onConfirm(input.getText().toString()));
    }

    /**
     * By default it just closes; subclasses that override it must call dismissDialog themselves
     * when done.
     */
    protected void onConfirm(String text) {
        dismissDialog();
    }

    /**
     * Does nothing before showDialog or once the dialog is already closed.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
