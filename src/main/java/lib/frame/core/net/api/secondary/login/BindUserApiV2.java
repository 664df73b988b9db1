/*
 * Binds a new user by verification code after third-party authorisation on the /v1/artisan path,
 * sending the request object and expecting an access token.
 */
package lib.frame.core.net.api.secondary.login;

import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.framework.network.bean.user.po.BindNewUserByCodePo;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

/**
 * Binding a new user after a third-party authorisation, app type 2.
 */
public class BindUserApiV2 {

    /**
     * 第三方授权后以验证码绑定新用户
     */
    public static void bindNewUser(BindNewUserByCodePo po, ResultCallback<AccessTokenBean> callback) {
        // A new ApiRequest is made for each call, and the answer reaches the caller only through
        // the callback.
        new ApiRequest().request("/v1/artisan/login/bindNewUser", po, callback);
    }
}
