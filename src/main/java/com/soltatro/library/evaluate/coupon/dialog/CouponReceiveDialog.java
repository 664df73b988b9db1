/*
 * Fetches the coupons for one goods and shows their names in a system list dialog. Tapping a name
 * asks the backend to receive that coupon. show() starts the chain, receive() runs only from a
 * tap, and every outcome ends in a toast on the same activity.
 */
package com.soltatro.library.evaluate.coupon.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.ruking.frame.library.view.ToastUtil;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.eshop.CouponBean;

import java.util.List;

import base.common.core.network.api.owner.coupon.CouponApi;
import core.base.app.network.callback.result.ResultCallback;

/**
 * Lists the coupons of a goods; tapping one receives it.
 */
public class CouponReceiveDialog {
    private final Activity activity;
    private final int type;
    private final String goodsId;

    public CouponReceiveDialog(Activity activity, int type, String goodsId) {
        this.activity = activity;
        this.type = type;
        this.goodsId = goodsId;
    }

    public void show() {
        CouponApi.getGoodsCouponList(type, goodsId, new ResultCallback<ReturnList<CouponBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<CouponBean>> result) {
                ReturnList<CouponBean> data = result.getData();
                // A null data or a null list is treated like an empty one, so the user sees the
                // no-coupon toast rather than an empty dialog.
                List<CouponBean> coupons = data == null ? null : data.getList();
                if (coupons == null || coupons.isEmpty()) {
                    ToastUtil.show(activity, "暂无可领取的优惠券");
                    return;
                }
                // The names array keeps the order of coupons, so the tapped index which picks the
                // matching bean.
                String[] names = new String[coupons.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = coupons.get(i).getName();
                }
                new AlertDialog.Builder(activity).setTitle("领券")
                        .setItems(names, (dialog, which) -> receive(coupons.get(which)))
                        .show();
            }

            @Override
            public void onFailed(String code, String msg, Object data) {
                ToastUtil.show(activity, msg);
            }
        });
    }

    /**
     * Sends one request per tap and only toasts the result. The setItems list has already closed
     * on the tap, and nothing is refreshed afterwards.
     */
    private void receive(CouponBean coupon) {
        CouponApi.receiveCoupon(coupon.getId(), new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                ToastUtil.show(activity, "领取成功");
            }

            @Override
            public void onFailed(String code, String msg, Object data) {
                ToastUtil.show(activity, msg);
            }
        });
    }
}
