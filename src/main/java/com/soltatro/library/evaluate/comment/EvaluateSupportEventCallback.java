/*
 * Applies the same like-response update as EvaluateSupportCallback, but for GoodsSpecAdapter. On
 * success it sets the row's like state and count at the stored position and refreshes the adapter,
 * then posts the row on the default EventBus under code 4372 only when the adapter's type is 3.
 * Failures dismiss the dialog and toast the message.
 */
package com.soltatro.library.evaluate.comment;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.evaluate.ReturnValueBean;
import com.ruking.frame.library.view.ToastUtil;

import app.base.core.dialog.LoadingDialog;
import core.base.app.network.callback.result.ResultCallback;
import app.base.core.util.MessageFactory;

import org.greenrobot.eventbus.EventBus;

class EvaluateSupportEventCallback
        extends ResultCallback<ReturnValueBean> {

    final GoodsSpecAdapter adapter;
    final int position;
    final long supportCount;

    EvaluateSupportEventCallback(GoodsSpecAdapter adapter, int position, long supportCount) {
        this.adapter = adapter;
        this.position = position;
        this.supportCount = supportCount;
    }

    @Override
    public void onSuccess(ResultBean<ReturnValueBean> s) {
        LoadingDialog.dismiss();
        ReturnValueBean returnValueBean = s.getData();
        // Missing data is passed to onError with a fixed code, and no row or event is touched.
        if (returnValueBean == null) {
            onError("00009999");
            return;
        }
        adapter.getDataList().get(position).setIsSupport(returnValueBean.getIsSupport());
        // With a captured count of 4, isSupport 1 gives 5 and any other value gives 3.
        adapter.getDataList().get(position).setSupportCount(supportCount + (returnValueBean.getIsSupport() == 1 ? 1 : -1));
        adapter.notifyDataSetChanged();
        if (adapter.type == 3)
            EventBus.getDefault().post(MessageFactory.create(4372, adapter.getDataList().get(position)));
    }

    @Override
    public void onFailed(String code, String msg, Object e) {
        LoadingDialog.dismiss();
        ToastUtil.show(adapter.context, msg);
    }
}
