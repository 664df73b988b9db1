/*
 * A static helper with no state. Each call builds and shows a fresh dialog with a string-resource
 * title and fixed text, and the caller's listener is its only link back.
 */
package com.soltatro.library.module.auth.dialog;

import android.app.Activity;
import android.view.View;

import com.soltatro.library.R;

import core.base.app.dialog.alert.AlertDialogBuilder;

/**
 * Asks before a WeChat authorisation starts; the confirm button runs the given listener.
 */
public class AuthConfirmDialog {

    public static void show(Activity activity, View.OnClickListener onConfirm) {
        new AlertDialogBuilder(activity)
                .setTitle(activity.getString(R.string.prompt_message))
                .setMessage("是否允许打开微信进行授权登录？")
                .setCancelText("取消")
                .setConfirmText("允许")
                .setConfirmListener(onConfirm)
                .show();
    }
}
