/*
 * Holds the state shown when verifying an actuary's work: the accept form and order ids, the
 * actuary's profile and contact fields, a button state with a nested button, a replacement status,
 * a skill package type label with its color, and a tip text. Every value is stored and returned as
 * given by plain accessors, with no checks and nothing derived. Most flags are primitive ints that
 * read as 0 when unset, while replacementStatus is a boxed Integer that can also be null.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.common.ButtonBean;

public class VerifyActuaryBean {
    private String acceptFormId;
    private String actuaryUid;
    private String avatarUrl;
    /**
     * A plain int with no range check; this class does not tie it to faceButton or to
     * customerAcceptState.
     */
    private int buttonState;
    //用户是否已验收
    private int customerAcceptState;
    /**
     * Stored by reference and null until set, so callers must check for null before reading its
     * fields.
     */
    private ButtonBean faceButton;
    private String grabOrderId;
    private String imAccount;
    //是否有概算清单
    private  int isHasActuaryTable;
    private String mobile;
    private String nickname;
    private String realName;
    /**
     * May be null, unlike the int flags; assigning it to an int unboxes it and throws
     * NullPointerException on null.
     */
    private  Integer replacementStatus;
    /**
     * Stored as raw text, and nothing here checks its format.
     */
    private String skillPackageTypeColor;
    /**
     * DispatchSkillPackageBean has a field with the same name, but nothing in this class links the
     * two.
     */
    private String skillPackageTypeName;
    private String tips;

    public String getAcceptFormId() {
        return acceptFormId;
    }

    public String getActuaryUid() {
        return actuaryUid;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getButtonState() {
        return buttonState;
    }

    public int getCustomerAcceptState() {
        return customerAcceptState;
    }

    public ButtonBean getFaceButton() {
        return faceButton;
    }

    public String getGrabOrderId() {
        return grabOrderId;
    }

    public String getImAccount() {
        return imAccount;
    }

    public int getIsHasActuaryTable() {
        return isHasActuaryTable;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Returns the boxed value as stored, so null can come back here.
     */
    public Integer getReplacementStatus() {
        return replacementStatus;
    }

    public String getSkillPackageTypeColor() {
        return skillPackageTypeColor;
    }

    public String getSkillPackageTypeName() {
        return skillPackageTypeName;
    }

    public String getTips() {
        return tips;
    }

    public void setAcceptFormId(String acceptFormId) {
        this.acceptFormId = acceptFormId;
    }

    public void setActuaryUid(String actuaryUid) {
        this.actuaryUid = actuaryUid;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setButtonState(int buttonState) {
        this.buttonState = buttonState;
    }

    public void setCustomerAcceptState(int customerAcceptState) {
        this.customerAcceptState = customerAcceptState;
    }

    public void setFaceButton(ButtonBean faceButton) {
        this.faceButton = faceButton;
    }

    public void setGrabOrderId(String grabOrderId) {
        this.grabOrderId = grabOrderId;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public void setIsHasActuaryTable(int isHasActuaryTable) {
        this.isHasActuaryTable = isHasActuaryTable;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setReplacementStatus(Integer replacementStatus) {
        this.replacementStatus = replacementStatus;
    }

    public void setSkillPackageTypeColor(String skillPackageTypeColor) {
        this.skillPackageTypeColor = skillPackageTypeColor;
    }

    public void setSkillPackageTypeName(String skillPackageTypeName) {
        this.skillPackageTypeName = skillPackageTypeName;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
