/*
 * Sends a change of a matched goods to another SKU, and exposes its parameter builder so
 * ActuaryConfirmApi posts exactly the same five keys to its own paths. Any key renamed in
 * changeParams changes all three requests at once.
 */
package base.common.core.network.api.owner.goods;

import com.soltatro.framework.network.bean.actuary.ActuaryMatchingGoodsBean;
import com.soltatro.framework.network.bean.common.ReturnList;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes a matched goods for another SKU (owner app).
 */
public class GoodsMatchApi {

    public static void changeMatchGoods(int forceChange, String goodsSkuId, String matchGoodsId, String goodsId, int goodsNum,
                                        ResultCallback<ReturnList<ActuaryMatchingGoodsBean>> callback) {
        new ApiRequest().request("/v1/app/goods/match/changeMatchGoods",
                changeParams(forceChange, goodsSkuId, matchGoodsId, goodsId, goodsNum), callback);
    }

    /**
     * forceChange and goodsNum go as JSON numbers, the three ids as strings; a null id is left out
     * of the body.
     */
    public static Map<String, Object> changeParams(int forceChange, String goodsSkuId, String matchGoodsId, String goodsId, int goodsNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("forceChange", forceChange);
        params.put("goodsSkuId", goodsSkuId);
        params.put("matchGoodsId", matchGoodsId);
        params.put("goodsId", goodsId);
        params.put("goodsNum", goodsNum);
        return params;
    }
}
