/*
 * Sends the like toggle for one evaluation through ApiRequest with the evaluation id as the only
 * JSON key; the answer or failure reaches the callback on the main thread.
 */
package app.base.core.network.api.service.evaluate;

import com.soltatro.framework.network.bean.evaluate.ReturnValueBean;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Evaluation requests.
 */
public class HttpEvaluate {

    /**
     * Toggles the user's like on one evaluation; answers the new state (isSupport 1 liked).
     */
    public static void addEvaluateSupport(String evaluateId, ResultCallback<ReturnValueBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("evaluateId", evaluateId);
        new ApiRequest().request("/v1/app/evaluate/addEvaluateSupport", params, callback);
    }
}
