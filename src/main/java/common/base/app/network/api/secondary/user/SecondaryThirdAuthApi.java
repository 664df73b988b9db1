/*
 * Sends the third-party union id and type to the artisan third-auth path in a new request and
 * returns the token through the callback, with the same fields as the app types 1 and 5 version.
 */
package common.base.app.network.api.secondary.user;

import com.soltatro.framework.network.bean.user.AccessTokenBean;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Third-party login of app type 2.
 */
public class SecondaryThirdAuthApi {

    /**
     * 第三方授权登录；未绑定账号时返回 10302002
     */
    public static void loginByThirdAuth(String unionId, String thirdType, ResultCallback<AccessTokenBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("unionId", unionId);
        map.put("thirdType", thirdType);
        // Only the path prefix differs from the type 1 and 5 request.
        new ApiRequest().request("/v1/artisan/user/thirdAuth/loginByThirdAuth", map, callback);
    }
}
