/*
 * Carries the state of one refund application: links to the order item, delivery item, checked
 * goods and an earlier refund, plus the chosen reason, remark, count, type, credential files,
 * batch items and picked images. Every setter stores the given reference as is and every getter
 * returns it, with no copying, validation or null handling. isCache is the only derived value; it
 * reads three of these fields to decide whether the form holds user input.
 */
package com.soltatro.framework.network.bean.eshop.po;

import android.text.TextUtils;

import com.soltatro.framework.network.bean.common.FileBean;
import com.photolibrary.bean.ImageAttr;

import core.base.app.util.CollectionUtil;

import java.math.BigDecimal;
import java.util.List;

public class RefundPageInfoBean {
    private String againRefundId;
    // 退款凭证
    private List<FileBean> applyCredentials;
    private String applyRemark;
    //批量退货申请
    private List<BatchRefundGoodsBean> batchApplyItemList;
    private String checkGoodsId;
    private String deliveryItemId;
    private Long fillMoney;
    /**
     * Exposed as getImageAttrs and setImageAttrs; the list is shared with whoever set it, so
     * changes the caller makes to it show up here and in isCache.
     */
    private List<ImageAttr> mImageAttrs;
    private String orderItemId;
    //退款数量
    private BigDecimal refundCount;
    private String refundReasonId;
    private int refundType;

    public String getAgainRefundId() {
        return this.againRefundId;
    }

    public List<FileBean> getApplyCredentials() {
        return this.applyCredentials;
    }

    public String getApplyRemark() {
        return this.applyRemark;
    }

    public List<BatchRefundGoodsBean> getBatchApplyItemList() {
        return this.batchApplyItemList;
    }

    public String getCheckGoodsId() {
        return this.checkGoodsId;
    }

    public String getDeliveryItemId() {
        return this.deliveryItemId;
    }

    public List<ImageAttr> getImageAttrs() {
        return this.mImageAttrs;
    }

    public String getOrderItemId() {
        return this.orderItemId;
    }

    public BigDecimal getRefundCount() {
        return this.refundCount;
    }

    public String getRefundReasonId() {
        return this.refundReasonId;
    }

    public int getRefundType() {
        return this.refundType;
    }

    /**
     * True as soon as any one of remark, reason id or image list has content; TextUtils.isEmpty
     * counts both null and zero-length text as empty. Example: an empty remark, a null reason and
     * a list with one image gives true through the image check alone. Credentials, batch items,
     * count, type and the ids play no part in the result.
     */
    public boolean isCache() {
        return (!TextUtils.isEmpty(this.applyRemark)) || (!CollectionUtil.isEmpty(mImageAttrs)) || (!TextUtils.isEmpty(this.refundReasonId));
    }

    public void setAgainRefundId(String againRefundId) {
        this.againRefundId = againRefundId;
    }

    public void setApplyCredentials(List<FileBean> applyCredentials) {
        this.applyCredentials = applyCredentials;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }

    public void setBatchApplyItemList(List<BatchRefundGoodsBean> batchApplyItemList) {
        this.batchApplyItemList = batchApplyItemList;
    }

    public void setCheckGoodsId(String checkGoodsId) {
        this.checkGoodsId = checkGoodsId;
    }

    public void setDeliveryItemId(String deliveryItemId) {
        this.deliveryItemId = deliveryItemId;
    }

    public void setFillMoney(Long fillMoney) {
        this.fillMoney = fillMoney;
    }

    public void setImageAttrs(List<ImageAttr> imageAttrs) {
        this.mImageAttrs = imageAttrs;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setRefundCount(BigDecimal refundCount) {
        this.refundCount = refundCount;
    }

    public void setRefundReasonId(String refundReasonId) {
        this.refundReasonId = refundReasonId;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }
}
