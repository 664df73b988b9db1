/*
 * Fetches the wallet record list from /v1/app/wallet/getPutForwardList with an empty parameter
 * map, building a new ApiRequest per call and handing the page result to the caller's callback.
 */
package com.core.app.network.api.user.wallet;

import java.util.HashMap;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.pay.PutForwardBean;

/**
 * The record list shown by AuthenticationRecordActivity, fetched whole (no paging parameters).
 */
public class PutForwardApi {

    public static void getPutForwardList(ResultCallback<PageResultBean<PutForwardBean>> callback) {
        new ApiRequest().request("/v1/app/wallet/getPutForwardList", new HashMap<String, Object>(), callback);
    }
}
