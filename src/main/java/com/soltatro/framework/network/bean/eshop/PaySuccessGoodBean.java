/*
 * Carries the result data for a successful payment: the order id, an activity group and the list
 * of coupons, each stored and returned as given, with no checks.
 */
package com.soltatro.framework.network.bean.eshop;

import java.util.List;

public class PaySuccessGoodBean {
    private AppActivityGroupBean appActivityGroup;

    /**
     * The list is neither copied nor defaulted, so it is null until it is set.
     */
    private List<CouponBean> couponPay;
    private String orderId;

    public AppActivityGroupBean getAppActivityGroup() {
        return appActivityGroup;
    }

    public List<CouponBean> getCouponPay() {
        return couponPay;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setAppActivityGroup(AppActivityGroupBean appActivityGroup) {
        this.appActivityGroup = appActivityGroup;
    }

    public void setCouponPay(List<CouponBean> couponPay) {
        this.couponPay = couponPay;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
