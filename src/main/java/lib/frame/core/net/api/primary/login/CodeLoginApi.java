/*
 * Two steps of SMS-code login on the /v1/app paths. sendCode sends the mobile number and gets back
 * a string result, then checkCodeLogin sends the code form and gets the access token.
 */
package lib.frame.core.net.api.primary.login;

import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.framework.network.bean.user.po.ShareBindAccCheckCodeLoginPo;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * SMS-code login of app types 1 and 5.
 */
public class CodeLoginApi {

    /**
     * 发送登录验证码，返回发送编号
     */
    public static void sendCode(String mobile, ResultCallback<ReturnString> callback) {
        Map<String, Object> map = new HashMap<>();
        // The number is sent as given, with no trimming or format check.
        map.put("mobile", mobile);
        new ApiRequest().request("/v1/app/login/sendCode", map, callback);
    }

    /**
     * 验证码登录
     */
    public static void checkCodeLogin(ShareBindAccCheckCodeLoginPo po, ResultCallback<AccessTokenBean> callback) {
        // The login form is sent whole as the request body.
        new ApiRequest().request("/v1/app/login/checkCodeLogin", po, callback);
    }
}
