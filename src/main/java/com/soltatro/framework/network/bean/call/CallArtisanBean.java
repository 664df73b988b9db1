/*
 * Holds one artisan entry of a call: identity, skill display text and colour, contact details,
 * visit-date text, billing data and site coordinates, each behind a plain getter and setter pair.
 * No method checks or converts anything. Every getter returns exactly what the matching setter
 * last stored, and nothing links the fields to each other. Keeping the flags, status and ids
 * consistent is therefore up to whoever fills the object.
 */
package com.soltatro.framework.network.bean.call;

import java.util.List;

public class CallArtisanBean {
    private Long houseId;//房子id
    private String realName;//工匠姓名
    private String sptName;//技能包名称
    private String sptTitle;//技能包等级
    private String sptColor;//技能包字体颜色
    private String avatarUrl;//工匠头像
    private Long artisanId;//工匠ID
    private Long grabOrderItemId;//抢单信息ID
    private Long callOrderId;//呼单ID
    /**
     * Status code kept as a bare int with no constants here; an object whose setter was never
     * called reads 0, so a 0 status cannot be told apart from an unset one.
     */
    private int callStatus;
    /**
     * 按钮是否显示
     */
    private int isShowCallButton;//呼叫按钮
    private int isShowMsgButton;//消息按钮
    private int isShowArtisan;//放心选按钮
    private int isShowEvaluateButton;//评价按钮
    private int isShowBillButton;//账单按钮
    private int isShowPlanButton;//施工计划按钮
    private int isSteward;//是否是管家角色
    /**
     * Phone-button flag without a note, but it follows the same int convention as the other button
     * flags and defaults to 0.
     */
    private int isShowPhoneButton;
    private int isCancel;//是否可取消呼叫
    private String mobile;//工匠手机号码
    private String imAccount;
    /**
     * Visit dates arrive as ready-made display strings rather than date types, so this class does
     * no parsing or formatting.
     */
    private String artisanVisitDateDesc;
    private String appointmentVisitDateDesc;
    /**
     * Boxed Long, so it is null until set; unboxing it into a long without a null check throws
     * NullPointerException.
     */
    private Long billingId;
    /**
     * Nothing here ties this list to billingId, and it stays null until setBillingItemList is
     * called.
     */
    private List<BillItemBean> billingItemList;
    /**
     * Primitive doubles default to 0.0, so an object with no site coordinates set reports the
     * point 0,0 rather than null, unlike the boxed coordinates in CallPanelArtisanBean.
     */
    private double siteLat;//工地的经纬度
    private double siteLng;//工地的经纬度

    public Long getHouseId() {
        return houseId;
    }

    public String getRealName() {
        return realName;
    }

    public String getSptName() {
        return sptName;
    }

    public String getSptTitle() {
        return sptTitle;
    }

    public String getSptColor() {
        return sptColor;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Long getArtisanId() {
        return artisanId;
    }

    public Long getGrabOrderItemId() {
        return grabOrderItemId;
    }

    public Long getCallOrderId() {
        return callOrderId;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public int getIsShowCallButton() {
        return isShowCallButton;
    }

    public int getIsShowMsgButton() {
        return isShowMsgButton;
    }

    public int getIsShowArtisan() {
        return isShowArtisan;
    }

    public int getIsShowEvaluateButton() {
        return isShowEvaluateButton;
    }

    public int getIsShowBillButton() {
        return isShowBillButton;
    }

    public int getIsShowPlanButton() {
        return isShowPlanButton;
    }

    public int getIsSteward() {
        return isSteward;
    }

    public int getIsShowPhoneButton() {
        return isShowPhoneButton;
    }

    public int getIsCancel() {
        return isCancel;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImAccount() {
        return imAccount;
    }

    public String getArtisanVisitDateDesc() {
        return artisanVisitDateDesc;
    }

    public String getAppointmentVisitDateDesc() {
        return appointmentVisitDateDesc;
    }

    public Long getBillingId() {
        return billingId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<BillItemBean> getBillingItemList() {
        return billingItemList;
    }

    public double getSiteLat() {
        return siteLat;
    }

    public double getSiteLng() {
        return siteLng;
    }

    /**
     * Setters store their arguments as given, null included, with no range or format checks.
     */
    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSptName(String sptName) {
        this.sptName = sptName;
    }

    public void setSptTitle(String sptTitle) {
        this.sptTitle = sptTitle;
    }

    public void setSptColor(String sptColor) {
        this.sptColor = sptColor;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setArtisanId(Long artisanId) {
        this.artisanId = artisanId;
    }

    public void setGrabOrderItemId(Long grabOrderItemId) {
        this.grabOrderItemId = grabOrderItemId;
    }

    public void setCallOrderId(Long callOrderId) {
        this.callOrderId = callOrderId;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public void setIsShowCallButton(int isShowCallButton) {
        this.isShowCallButton = isShowCallButton;
    }

    public void setIsShowMsgButton(int isShowMsgButton) {
        this.isShowMsgButton = isShowMsgButton;
    }

    public void setIsShowArtisan(int isShowArtisan) {
        this.isShowArtisan = isShowArtisan;
    }

    public void setIsShowEvaluateButton(int isShowEvaluateButton) {
        this.isShowEvaluateButton = isShowEvaluateButton;
    }

    public void setIsShowBillButton(int isShowBillButton) {
        this.isShowBillButton = isShowBillButton;
    }

    public void setIsShowPlanButton(int isShowPlanButton) {
        this.isShowPlanButton = isShowPlanButton;
    }

    public void setIsSteward(int isSteward) {
        this.isSteward = isSteward;
    }

    public void setIsShowPhoneButton(int isShowPhoneButton) {
        this.isShowPhoneButton = isShowPhoneButton;
    }

    public void setIsCancel(int isCancel) {
        this.isCancel = isCancel;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public void setArtisanVisitDateDesc(String artisanVisitDateDesc) {
        this.artisanVisitDateDesc = artisanVisitDateDesc;
    }

    public void setAppointmentVisitDateDesc(String appointmentVisitDateDesc) {
        this.appointmentVisitDateDesc = appointmentVisitDateDesc;
    }

    public void setBillingId(Long billingId) {
        this.billingId = billingId;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are visible through
     * getBillingItemList.
     */
    public void setBillingItemList(List<BillItemBean> billingItemList) {
        this.billingItemList = billingItemList;
    }

    public void setSiteLat(double siteLat) {
        this.siteLat = siteLat;
    }

    public void setSiteLng(double siteLng) {
        this.siteLng = siteLng;
    }
}
