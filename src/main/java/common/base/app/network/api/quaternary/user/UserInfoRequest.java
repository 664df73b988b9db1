package common.base.app.network.api.quaternary.user;

import com.soltatro.framework.network.bean.user.UserBean;

import java.util.HashMap;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

/**
 * The logged-in user.
 */
public class UserInfoRequest {

    public static void getUserInfo(ResultCallback<UserBean> callback) {
        new ApiRequest().request("/v1/app/user/getUserInfo", new HashMap<String, Object>(), callback);
    }

    public static void logout(ResultCallback<Object> callback) {
        new ApiRequest().request("/v1/app/user/logout", new HashMap<String, Object>(), callback);
    }
}
