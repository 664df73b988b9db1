/*
 * Posts the change object as the JSON body, as ActuaryApi.confirmChange does but to the match
 * path, and answers on the main thread with a list of ActuaryMatchingGoodsBean.
 */
package base.common.core.network.api.owner.match;

import com.soltatro.framework.network.bean.actuary.ActuaryMatchingGoodsBean;
import com.soltatro.framework.network.bean.actuary.po.ActuaryConfirmChangePo;
import com.soltatro.framework.network.bean.common.ReturnList;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

/**
 * Confirms a goods change in a supplier-matched actuary list (owner app).
 */
public class ActuaryMatchApi {

    public static void confirmMatchChange(ActuaryConfirmChangePo po, ResultCallback<ReturnList<ActuaryMatchingGoodsBean>> callback) {
        new ApiRequest().request("/v1/app/actuary/match/confirmMatchChange", po, callback);
    }
}
