package base.common.core.network.api.owner.match;

import com.soltatro.framework.network.bean.actuary.ActuaryMatchingGoodsBean;
import com.soltatro.framework.network.bean.common.ReturnList;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes goods of a confirmed actuary list (owner app).
 */
public class ActuaryConfirmApi {

    public static void changeActuaryGoods(int forceChange, String goodsSkuId, String matchGoodsId, String goodsId, int goodsNum,
                                          ResultCallback<ReturnList<ActuaryMatchingGoodsBean>> callback) {
        new ApiRequest().request("/v1/app/actuary/confirm/changeActuaryGoods",
                params(forceChange, goodsSkuId, matchGoodsId, goodsId, goodsNum), callback);
    }

    public static void changeOtherGoods(int forceChange, String goodsSkuId, String matchGoodsId, String goodsId, int goodsNum,
                                        ResultCallback<ReturnList<ActuaryMatchingGoodsBean>> callback) {
        new ApiRequest().request("/v1/app/actuary/confirm/changeOtherGoods",
                params(forceChange, goodsSkuId, matchGoodsId, goodsId, goodsNum), callback);
    }

    private static Map<String, Object> params(int forceChange, String goodsSkuId, String matchGoodsId, String goodsId, int goodsNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("forceChange", forceChange);
        params.put("goodsSkuId", goodsSkuId);
        params.put("matchGoodsId", matchGoodsId);
        params.put("goodsId", goodsId);
        params.put("goodsNum", goodsNum);
        return params;
    }
}
