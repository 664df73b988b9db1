/*
 * Handles the like response for EvaluateListAdapter: on success it writes the server's like state
 * into the row at the stored position, shifts the stored count by one, posts the changed row on
 * the default EventBus under code 4372 and refreshes the adapter; on failure it shows the message
 * as a toast.
 */
package com.soltatro.library.evaluate.comment;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.evaluate.ReturnValueBean;
import com.ruking.frame.library.view.ToastUtil;

import app.base.core.dialog.LoadingDialog;
import core.base.app.network.callback.result.ResultCallback;
import app.base.core.util.MessageFactory;

import org.greenrobot.eventbus.EventBus;

class EvaluateSupportCallback
        extends ResultCallback<ReturnValueBean> {

    /**
     * Position and count are the values from the bind that set the listener, so the update targets
     * that index in dataList.
     */
    final EvaluateListAdapter adapter;
    final int position;
    final long supportCount;

    EvaluateSupportCallback(EvaluateListAdapter adapter, int position, long supportCount) {
        this.adapter = adapter;
        this.position = position;
        this.supportCount = supportCount;
    }

    @Override
    public void onSuccess(ResultBean<ReturnValueBean> s) {
        LoadingDialog.dismiss();
        ReturnValueBean returnValueBean = s.getData();
        // A response without data goes to onError with a fixed code and returns, leaving the row
        // unchanged.
        if (returnValueBean == null) {
            onError("00009999");
            return;
        }
        adapter.getDataList().get(position).setIsSupport(returnValueBean.getIsSupport());
        // The count is rebuilt from the captured value: with 10 captured, isSupport 1 gives 11 and
        // any other value gives 9.
        adapter.getDataList().get(position).setSupportCount(supportCount + (returnValueBean.getIsSupport() == 1 ? 1 : -1));
        EventBus.getDefault().post(MessageFactory.create(4372, adapter.getDataList().get(position)));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed(String code, String msg, Object e) {
        LoadingDialog.dismiss();
        ToastUtil.show(adapter.context, msg);
    }
}
