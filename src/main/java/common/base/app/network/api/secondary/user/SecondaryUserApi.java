/*
 * Each method packs its arguments into a fresh map under fixed parameter names and sends it with a
 * new ApiRequest under /v1/artisan/user, with results arriving only through the callback. The
 * calls and fields match PrimaryUserApi one for one, so a field change there usually has to be
 * repeated here.
 */
package common.base.app.network.api.secondary.user;

import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.user.AccessTokenBean;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * User login requests of app type 2.
 */
public class SecondaryUserApi {

    /**
     * 密码登录
     */
    public static void loginByPassword(String mobile, String password, ResultCallback<AccessTokenBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // Values go in unchecked; a null becomes a null map value.
        map.put("password", password);
        new ApiRequest().request("/v1/artisan/user/loginByPassword", map, callback);
    }

    /**
     * 获取找回密码验证码，返回发送编号
     */
    public static void getResetPasswordCode(String mobile, ResultCallback<ReturnString> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        new ApiRequest().request("/v1/artisan/user/getResetPasswordCode", map, callback);
    }

    /**
     * 重置密码
     */
    public static void resetPassword(String mobile, String checkCode, String sendId, String password, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("checkCode", checkCode);
        map.put("sendId", sendId);
        map.put("password", password);
        // checkCode and sendId travel with the new password in a single request.
        new ApiRequest().request("/v1/artisan/user/resetPassword", map, callback);
    }

    /**
     * 获取登录验证码，返回发送编号
     */
    public static void getLoginCode(String mobile, ResultCallback<ReturnString> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // The map has the same shape as getResetPasswordCode's; only the path differs.
        new ApiRequest().request("/v1/artisan/user/getLoginCode", map, callback);
    }
}
