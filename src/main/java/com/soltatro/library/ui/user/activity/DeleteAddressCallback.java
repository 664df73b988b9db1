package com.soltatro.library.ui.user.activity;

import android.app.Activity;

import app.base.core.dialog.LoadingDialog;
import core.base.app.network.callback.result.ResultCallback;

import com.ruking.frame.library.view.ToastUtil;
import com.soltatro.framework.network.bean.common.ResultBean;

/**
 * Ends the delete started in EditAddressActivity: on success the editor closes with RESULT_OK so
 * the list reloads; on failure the message is shown.
 */
class DeleteAddressCallback extends ResultCallback<Object> {
    private final EditAddressActivity owner;

    DeleteAddressCallback(EditAddressActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResultBean<Object> resultBean) {
        LoadingDialog.dismiss();
        ToastUtil.show(owner, "删除成功");
        owner.setResult(Activity.RESULT_OK);
        owner.finish();
    }

    @Override
    public void onFailed(String code, String msg, Object data) {
        LoadingDialog.dismiss();
        ToastUtil.show(owner, msg);
    }
}
