/*
 * Fetches a goods detail from the staff path with goodsId as the only key, parsed into the same
 * GoodDetailBean that the owner and shop detail calls return.
 */
package base.common.core.network.api.staff.goods;

import com.soltatro.framework.network.bean.eshop.GoodDetailBean;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Goods detail for app type 4 (this merchant app).
 */
public class GoodsDetailApi {

    public static void getStaffGoodsDetail(String goodsId, ResultCallback<GoodDetailBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        new ApiRequest().request("/v1/staff/goods/getGoodsDetail", params, callback);
    }
}
