/*
 * Carries one third-party login's identity and profile fields as plain mutable state that callers
 * fill through setters before sending it on. Only unionId and thirdType can be read back through
 * getters in this class.
 */
package com.soltatro.framework.network.bean.user.po;

/**
 * Data of a third-party authorisation (WeChat through UMeng), sent to the third-auth login and,
 * through {@link BindNewUserByCodePo}, to the bind-new-user request.
 */
public class ThirdAuthPo {

    private String unionId;
    private String openId;
    private String thirdType;
    private String nickName;
    private String headUrl;
    private String gender;

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getThirdType() {
        return thirdType;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
