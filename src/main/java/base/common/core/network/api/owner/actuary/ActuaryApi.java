/*
 * Posts the change object itself as the JSON body, Gson serializing its fields, to the actuary
 * confirm-change path; the answer arrives on the main thread as a list of
 * ActuaryMatchingGoodsBean.
 */
package base.common.core.network.api.owner.actuary;

import com.soltatro.framework.network.bean.actuary.ActuaryMatchingGoodsBean;
import com.soltatro.framework.network.bean.actuary.po.ActuaryConfirmChangePo;
import com.soltatro.framework.network.bean.common.ReturnList;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

/**
 * Confirms a goods change in an actuary list (owner app).
 */
public class ActuaryApi {

    public static void confirmChange(ActuaryConfirmChangePo po, ResultCallback<ReturnList<ActuaryMatchingGoodsBean>> callback) {
        new ApiRequest().request("/v1/app/actuary/confirmChange", po, callback);
    }
}
