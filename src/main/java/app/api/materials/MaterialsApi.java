/*
 * Exposes two building-materials order queries as static calls. Each puts a single String id into
 * a fresh map and passes it, with its path and the caller's callback, to a new ApiRequest, so
 * results arrive only through the callback.
 */
package app.api.materials;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.eshop.DeliveryGoodsBean;
import com.soltatro.framework.network.bean.materials.CheckGoodsItemUserBean;

import core.base.app.network.callback.result.ResultCallback;
import app.network.request.ApiRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 建材相关
 */
public class MaterialsApi {

    /**
     * 查询退货商品列表
     */
    public static void queryCheckGoodsRetreat(String id, ResultCallback<PageResultBean<DeliveryGoodsBean>> callback) {
        // The returned-goods list comes back as a paged result, yet only the id is sent, with no
        // page number or page size.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new ApiRequest().request("/v1/app/materials/queryCheckGoodsRetreat", map, callback);
    }

    /**
     * 查询单个建材订单发货详情
     */
    public static void getDecCheckGoodsItemUser(String id, ResultCallback<CheckGoodsItemUserBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new ApiRequest().request("/v1/app/materials/getDecCheckGoodsItemUser", map, callback);
    }


}
