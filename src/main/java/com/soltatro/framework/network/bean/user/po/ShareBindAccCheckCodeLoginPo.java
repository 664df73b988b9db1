/*
 * Setter-only body for the code, mobile, sendId and city fields. It has the same five fields as
 * BindNewUserByCodePo but no parent class.
 */
package com.soltatro.framework.network.bean.user.po;

/**
 * Body of the SMS-code login request.
 */
public class ShareBindAccCheckCodeLoginPo {

    private String checkCode;
    private String mobile;
    private String sendId;
    private String cityCode;
    private String cityName;

    /**
     * Every setter stores its value as given, with no trimming or checks.
     */
    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
