/*
 * Sends the user-info and logout requests with empty parameter maps, and passes login and password
 * reset straight to PrimaryUserApi. This app type therefore uses the /v1/app/user paths shared
 * with types 1 and 5, and any change there applies here too.
 */
package common.base.app.network.api.quaternary.user;

import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.framework.network.bean.user.UserBean;

import java.util.HashMap;

import app.network.request.ApiRequest;
import common.base.app.network.api.primary.user.PrimaryUserApi;
import core.base.app.network.callback.result.ResultCallback;

/**
 * The logged-in user.
 */
public class UserInfoRequest {

    public static void getUserInfo(ResultCallback<UserBean> callback) {
        // A new empty map is sent each time; the callback receives the UserBean.
        new ApiRequest().request("/v1/app/user/getUserInfo", new HashMap<String, Object>(), callback);
    }

    public static void logout(ResultCallback<Object> callback) {
        // Only sends the request; no stored login state is cleared in this class.
        new ApiRequest().request("/v1/app/user/logout", new HashMap<String, Object>(), callback);
    }

    /** 密码登录: the same request as app types 1 and 5 */
    public static void loginByPassword(String mobile, String password, ResultCallback<AccessTokenBean> callback) {
        // Delegates instead of building its own map, so the field names and path are defined once.
        PrimaryUserApi.loginByPassword(mobile, password, callback);
    }

    /** 获取找回密码验证码，返回发送编号 */
    public static void getResetPasswordCode(String mobile, ResultCallback<ReturnString> callback) {
        PrimaryUserApi.getResetPasswordCode(mobile, callback);
    }

    /** 重置密码 */
    public static void resetPassword(String mobile, String checkCode, String sendId, String password, ResultCallback<Object> callback) {
        PrimaryUserApi.resetPassword(mobile, checkCode, sendId, password, callback);
    }
}
