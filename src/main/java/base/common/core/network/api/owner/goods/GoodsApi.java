/*
 * Wraps each owner goods endpoint as a static call that builds a fresh parameter map and posts it
 * through a new ApiRequest, with the answer on the main thread. The detail calls differ only in
 * path and keys: the two actuary ones share actuaryParams and the three match ones share
 * matchParams, so the same ids reach several endpoints in one shape. Collection state, collect and
 * cancel each send only goodsId, and the store list asks for one page of 20 stores around a
 * coordinate.
 */
package base.common.core.network.api.owner.goods;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.framework.network.bean.eshop.StoreListBean;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Goods requests of the owner app (app types 1 and 5): detail by source, collection, stores.
 */
public class GoodsApi {

    public static void getGoodsDetail(String goodsId, ResultCallback<GoodDetailBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // Gson omits null map values, so a null goodsId posts an empty object.
        params.put("goodsId", goodsId);
        new ApiRequest().request("/v1/app/goods/getGoodsDetail", params, callback);
    }

    /**
     * Sends goodsId, actuaryMatchResultId and virtualGoodsId; any of them that is null is left out
     * of the JSON rather than sent as null.
     */
    public static void getActuaryMatchGoodsDetail(String goodsId, String actuaryMatchResultId, String virtualGoodsId,
                                                  ResultCallback<GoodDetailBean> callback) {
        new ApiRequest().request("/v1/app/goods/getActuaryMatchGoodsDetail",
                actuaryParams(goodsId, actuaryMatchResultId, virtualGoodsId), callback);
    }

    public static void getActuarySupplierGoodsDetail(String goodsId, String actuaryMatchResultId, String virtualGoodsId,
                                                     ResultCallback<GoodDetailBean> callback) {
        new ApiRequest().request("/v1/app/goods/getActuarySupplierGoodsDetail",
                actuaryParams(goodsId, actuaryMatchResultId, virtualGoodsId), callback);
    }

    /**
     * The three match detail calls send identical bodies; only the path decides which endpoint
     * answers.
     */
    public static void getMatchGoodsDetail(String goodsId, String matchGoodsId, ResultCallback<GoodDetailBean> callback) {
        new ApiRequest().request("/v1/app/goods/getMatchGoodsDetail", matchParams(goodsId, matchGoodsId), callback);
    }

    public static void getMatchActuaryGoodsDetail(String goodsId, String matchGoodsId, ResultCallback<GoodDetailBean> callback) {
        new ApiRequest().request("/v1/app/goods/getMatchActuaryGoodsDetail", matchParams(goodsId, matchGoodsId), callback);
    }

    public static void getOtherMatchGoodsDetail(String goodsId, String matchGoodsId, ResultCallback<GoodDetailBean> callback) {
        new ApiRequest().request("/v1/app/goods/getOtherMatchGoodsDetail", matchParams(goodsId, matchGoodsId), callback);
    }

    /**
     * Answers value "1" when the logged-in user has collected the goods.
     */
    public static void getCollectState(String goodsId, ResultCallback<ReturnString> callback) {
        // The answer's value is compared as a string by callers; the request itself carries only
        // goodsId.
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        new ApiRequest().request("/v1/app/goods/collect/getCollectState", params, callback);
    }

    /**
     * A ResultCallback<Object> makes Gson read the data without a target class, as plain maps,
     * lists, strings, numbers or booleans.
     */
    public static void collectGoods(String goodsId, ResultCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        new ApiRequest().request("/v1/app/goods/collect/collectGoods", params, callback);
    }

    /**
     * Same body as collectGoods; the path alone decides whether the goods is collected or
     * released.
     */
    public static void cancelCollect(String goodsId, ResultCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        new ApiRequest().request("/v1/app/goods/collect/cancelCollect", params, callback);
    }

    /**
     * Stores ordered by distance from the given point.
     */
    public static void getStoreList(int pageNum, double latitude, double longitude,
                                    ResultCallback<PageResultBean<StoreListBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // The page size is fixed here; callers choose only pageNum, and each page holds at most 20
        // stores.
        params.put("pageSize", 20);
        params.put("latitude", latitude);
        // Latitude and longitude go as JSON numbers, in the order the caller passed them.
        params.put("longitude", longitude);
        new ApiRequest().request("/v1/app/store/getStoreList", params, callback);
    }

    /**
     * Returns a new map on every call, so one request's parameters never leak into another's.
     */
    private static Map<String, Object> actuaryParams(String goodsId, String actuaryMatchResultId, String virtualGoodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("actuaryMatchResultId", actuaryMatchResultId);
        params.put("virtualGoodsId", virtualGoodsId);
        return params;
    }

    /**
     * Same fresh-map rule as actuaryParams, with the two keys of the match detail calls.
     */
    private static Map<String, Object> matchParams(String goodsId, String matchGoodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("matchGoodsId", matchGoodsId);
        return params;
    }
}
