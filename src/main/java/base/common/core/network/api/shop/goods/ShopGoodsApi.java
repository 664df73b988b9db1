/*
 * Shop-side counterparts of the goods and store calls under the shop paths: goods detail by id,
 * one page of stores around a coordinate, and one store's detail. Each builds a fresh map and
 * posts it through ApiRequest, with the answer on the main thread.
 */
package base.common.core.network.api.shop.goods;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.framework.network.bean.eshop.StoreListBean;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Goods requests of the shop app (app type 2).
 */
public class ShopGoodsApi {

    public static void getShopGoodsDetail(String goodsId, ResultCallback<GoodDetailBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        new ApiRequest().request("/v1/shop/goods/getGoodsDetail", params, callback);
    }

    public static void getStoreList(int pageNum, double latitude, double longitude,
                                    ResultCallback<PageResultBean<StoreListBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // The same fixed page size of 20 as the owner store list, so paging written for one fits
        // the other.
        params.put("pageSize", 20);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        new ApiRequest().request("/v1/shop/store/getStoreList", params, callback);
    }

    /**
     * The detail is parsed into StoreListBean, the same type as a list entry.
     */
    public static void getStoreDetail(String storeId, ResultCallback<StoreListBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        new ApiRequest().request("/v1/shop/store/getStoreDetail", params, callback);
    }
}
