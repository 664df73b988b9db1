/*
 * Two coupon calls on ApiRequest: one lists the coupons for a goods and a type, the other receives
 * one coupon batch by its id. Each posts a fresh map as JSON and answers on the main thread.
 */
package base.common.core.network.api.owner.coupon;

import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.eshop.CouponBean;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Coupons that can be received for a goods.
 */
public class CouponApi {

    public static void getGoodsCouponList(int type, String goodsId, ResultCallback<ReturnList<CouponBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // type goes as a JSON number; Gson leaves out map entries whose value is null, so a null
        // goodsId sends no goodsId key.
        params.put("type", type);
        params.put("goodsId", goodsId);
        new ApiRequest().request("/v1/app/coupon/getGoodsCouponList", params, callback);
    }

    public static void receiveCoupon(String couponBatchId, ResultCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("couponBatchId", couponBatchId);
        new ApiRequest().request("/v1/app/coupon/receiveCoupon", params, callback);
    }
}
