/*
 * The cancel button opens a confirm dialog, and its confirm posts a request to the cancellation
 * endpoint. Success hands over to LoginManager.clearLogin, which clears the caches and moves to
 * the login screen. Failure leaves the user here with a toast.
 */
package com.soltatro.library.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrivia.store.R;
import com.ruking.frame.library.view.ToastUtil;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.module.login.manager.LoginManager;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;

import java.util.HashMap;

import app.network.request.ApiRequest;
import core.base.app.dialog.alert.AlertDialogBuilder;
import core.base.app.network.callback.result.ResultCallback;
import core.base.app.util.ClickGuard;

/**
 * Account cancellation: after a confirmation the request goes to the backend, and once it is
 * accepted the login on this device ends.
 */
public class CancellationUserActivity extends BaseThreadActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CancellationUserActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_user);
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.title);
        title.setText(R.string.msgme_cancellation);
        title.setVisibility(View.VISIBLE);
        findViewById(R.id.cancellation_but).setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            // cancelAccount runs only from the confirm listener, so closing the dialog any other
            // way sends nothing.
            new AlertDialogBuilder(activity)
                    .setTitle(getString(R.string.msgme_cancellation_confirm))
                    .setConfirmListener(dialogView -> cancelAccount())
                    .show();
        });
    }

    private void cancelAccount() {
        // The body is an empty map; nothing from this screen identifies the account.
        new ApiRequest().request("/v1/app/user/cancellationUser", new HashMap<String, Object>(), new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                // clearLogin closes the screens itself, so this activity is not finished here.
                LoginManager.clearLogin();
            }

            @Override
            public void onFailed(String code, String msg, Object data) {
                // A null or empty message falls back to the string resource, so the toast is never
                // blank.
                ToastUtil.show(activity, TextUtils.isEmpty(msg) ? getString(R.string.msgme_cancellation_failed) : msg);
            }
        });
    }
}
