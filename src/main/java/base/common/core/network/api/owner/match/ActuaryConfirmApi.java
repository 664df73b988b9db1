/*
 * Two change calls for a confirmed actuary list, both built from GoodsMatchApi.changeParams, so
 * their bodies match a matched-goods change key for key and only the path differs. Each answer
 * arrives on the main thread as a list of ActuaryMatchingGoodsBean.
 */
package base.common.core.network.api.owner.match;

import com.soltatro.framework.network.bean.actuary.ActuaryMatchingGoodsBean;
import com.soltatro.framework.network.bean.common.ReturnList;

import app.network.request.ApiRequest;
import base.common.core.network.api.owner.goods.GoodsMatchApi;
import core.base.app.network.callback.result.ResultCallback;

/**
 * Changes goods of a confirmed actuary list (owner app).
 */
public class ActuaryConfirmApi {

    public static void changeActuaryGoods(int forceChange, String goodsSkuId, String matchGoodsId, String goodsId, int goodsNum,
                                          ResultCallback<ReturnList<ActuaryMatchingGoodsBean>> callback) {
        // Arguments pass through in the same order changeParams declares them.
        new ApiRequest().request("/v1/app/actuary/confirm/changeActuaryGoods",
                GoodsMatchApi.changeParams(forceChange, goodsSkuId, matchGoodsId, goodsId, goodsNum), callback);
    }

    public static void changeOtherGoods(int forceChange, String goodsSkuId, String matchGoodsId, String goodsId, int goodsNum,
                                        ResultCallback<ReturnList<ActuaryMatchingGoodsBean>> callback) {
        // Same body as changeActuaryGoods; the path alone selects the other endpoint.
        new ApiRequest().request("/v1/app/actuary/confirm/changeOtherGoods",
                GoodsMatchApi.changeParams(forceChange, goodsSkuId, matchGoodsId, goodsId, goodsNum), callback);
    }
}
