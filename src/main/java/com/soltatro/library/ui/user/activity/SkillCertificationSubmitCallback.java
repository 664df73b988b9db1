package com.soltatro.library.ui.user.activity;

import android.app.Activity;

import app.base.core.dialog.LoadingDialog;
import core.base.app.network.callback.result.ResultCallback;

import com.ruking.frame.library.view.ToastUtil;
import com.soltatro.framework.network.bean.common.ResultBean;

/**
 * Ends the certification submit: on success the screen closes with RESULT_OK (request code
 * 4377); on failure the message is shown.
 */
class SkillCertificationSubmitCallback extends ResultCallback<Object> {
    private final CertificationWorkerTypeActivity owner;

    SkillCertificationSubmitCallback(CertificationWorkerTypeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResultBean<Object> resultBean) {
        LoadingDialog.dismiss();
        ToastUtil.show(owner, "提交成功");
        owner.setResult(Activity.RESULT_OK);
        owner.finish();
    }

    @Override
    public void onFailed(String code, String msg, Object data) {
        LoadingDialog.dismiss();
        ToastUtil.show(owner, msg);
    }
}
