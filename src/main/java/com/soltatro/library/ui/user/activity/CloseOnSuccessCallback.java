package com.soltatro.library.ui.user.activity;

import android.app.Activity;

import app.base.core.dialog.LoadingDialog;
import core.base.app.network.callback.result.ResultCallback;

import com.ruking.frame.library.view.ToastUtil;
import com.soltatro.framework.network.bean.common.ResultBean;

/**
 * Ends a request that closes its screen: on success the done text is shown and the screen closes
 * with RESULT_OK; on failure the message is shown.
 */
class CloseOnSuccessCallback extends ResultCallback<Object> {
    private final Activity owner;
    private final String doneText;

    CloseOnSuccessCallback(Activity owner, String doneText) {
        this.owner = owner;
        this.doneText = doneText;
    }

    @Override
    public void onSuccess(ResultBean<Object> resultBean) {
        LoadingDialog.dismiss();
        ToastUtil.show(owner, doneText);
        owner.setResult(Activity.RESULT_OK);
        owner.finish();
    }

    @Override
    public void onFailed(String code, String msg, Object data) {
        LoadingDialog.dismiss();
        ToastUtil.show(owner, msg);
    }
}
