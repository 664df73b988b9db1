/*
 * Wraps the server's bidding ("call") endpoints. Each method either builds a fresh HashMap of
 * parameters or takes a ready parameter object, then passes it to a new ApiRequest together with a
 * fixed relative path and the caller's ResultCallback. No state is kept between calls. The only
 * shared input is the city code, which is read from CityCache while a request is being built, so a
 * change of city shows up in the next call. A few optional values are left out of the map instead
 * of being sent empty, and the paged record query fixes the page size at 10. Each endpoint uses
 * either an older path or a ver2 path, so each method's path must stay exactly as written.
 */
package app.api.call;

import android.text.TextUtils;

import com.soltatro.framework.cache.CityCache;
import com.soltatro.framework.network.bean.call.CallAppointmentDateBean;
import com.soltatro.framework.network.bean.call.CallArtisanHouseBean;
import com.soltatro.framework.network.bean.call.CallCancelReasonAllBean;
import com.soltatro.framework.network.bean.call.CallConstructionPlanBean;
import com.soltatro.framework.network.bean.call.CallEntryBean;
import com.soltatro.framework.network.bean.call.CallPanelAndSptBean;
import com.soltatro.framework.network.bean.call.CallPanelAndSptNewBean;
import com.soltatro.framework.network.bean.call.CallPanelArtisanBean;
import com.soltatro.framework.network.bean.call.CallPanelBean;
import com.soltatro.framework.network.bean.call.CallRecordBean;
import com.soltatro.framework.network.bean.call.CallRecordEvaluateBean;
import com.soltatro.framework.network.bean.call.CallRecordEvaluatePo;
import com.soltatro.framework.network.bean.call.NearArtisanBean;
import com.soltatro.framework.network.bean.call.NearArtisanPo;
import com.soltatro.framework.network.bean.call.SpaceSubjectBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.common.ReturnLong;

import core.base.app.network.callback.result.ResultCallback;
import app.network.request.ApiRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields and only static methods, so callers never create or share an instance, and every
 * request gets its own ApiRequest object.
 */
public class CallApi {

    /**
     * 功能描述: 竞价入口
     *
     * @param callback
     * @return : void
     */
    public static void getCallButton(ResultCallback<CallEntryBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The city code is looked up when this method runs and is not stored here, so the entry
        // button returned reflects whichever city is current at call time.
        params.put("cityCode", CityCache.getInstance().getCityCode());
        // The callback is passed straight through without wrapping, so any handling of success or
        // failure stays with the caller's ResultCallback.
        new ApiRequest().request("/v1/app/call/getCallButton", params, callback);
    }

    /**
     * 功能描述: 获取工匠面板和工匠列表
     *
     * @param id
     * @param callback
     * @return : void
     */
    public static void getCallPanelAndArtisanList(String id, ResultCallback<CallPanelAndSptNewBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The id is put into the map as given, even when null or empty, unlike getCallPanel, which
        // leaves an empty id out.
        params.put("id", id);
        new ApiRequest().request("/v1/app/call/getCallPanelAndArtisanList", params, callback);
    }

    /**
     * 功能描述: 查询最近联系工匠
     *
     * @param callback
     * @return : void
     */
    public static void getRecentlyCallRecord(ResultCallback<ReturnList<String>> callback) {
        Map<String, Object> params = new HashMap<>();
        // The map stays empty, so this request carries no parameters and nothing here narrows
        // which recent records come back.
        new ApiRequest().request("/v1/app/call/getRecentlyCallRecord", params, callback);
    }

    /**
     * 功能描述: 存储用户输入信息选中的缓存数据
     *
     * @param addressId:
     * @param callback
     * @return : void
     */
    public static void setCallSelectedCacheMsg(String addressId, ResultCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // Only addressId is sent. A null addressId is still stored as a key with a null value,
        // because HashMap accepts null values.
        params.put("addressId", addressId);
        new ApiRequest().request("/v1/app/call/setCallSelectedCacheMsg", params, callback);
    }

    /**
     * 功能描述: 查询用户对工匠评价信息(通过竞价记录id)
     *
     * @param id:
     * @param callback
     * @return : void
     */
    public static void getEvaluateInformationByOrderId(Long id, ResultCallback<CallRecordEvaluateBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The id is the bidding record id. getDecCallRecordEvaluateByOrderId sends the same key
        // and gets the same bean type, and differs only in its path.
        params.put("id", id);
        new ApiRequest().request("/v1/app/call/getEvaluateInformationByOrderId", params, callback);
    }

    /**
     * 功能描述: 查询施工计划单
     *
     * @param houseId:
     * @param callback
     * @return : void
     */
    public static void getHouseConstructionPlan(Long houseId, ResultCallback<CallConstructionPlanBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // Looks the plan up by house id. getConstructionPlan returns the same
        // CallConstructionPlanBean but looks it up by callOrderId, so choose the method by which
        // id the caller holds.
        params.put("houseId", houseId);
        new ApiRequest().request("/v1/app/call/getHouseConstructionPlan", params, callback);
    }

    /**
     * 功能描述: 获取用户输入信息id对应工地信息 以及报价单列表
     *
     * @param id
     * @param callback
     * @return : void
     */
    public static void queryCallArtisanList(Long id, ResultCallback<CallArtisanHouseBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent under the plain key "id" as a Long, and a null value is put into the map
        // rather than dropped.
        params.put("id", id);
        new ApiRequest().request("/v1/app/call/queryCallArtisanList", params, callback);
    }

    /**
     * 功能描述: 获取竞价面板与标签列表
     *
     * @return : void
     */
    public static void getCallPanelAndSpt(String id, ResultCallback<CallPanelAndSptBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // Unlike getCallPanel, this id is sent even when null or empty, so the key is always
        // present in the request.
        params.put("id", id);
        new ApiRequest().request("/v1/app/call/getCallPanelAndSpt", params, callback);
    }

    /**
     * 功能描述: 获取竞价面板（id为空时不传）
     *
     * @param id
     * @return : void
     */
    public static void getCallPanel(String id, ResultCallback<CallPanelBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so either one leaves the id key out. For
        // example, getCallPanel(null, cb) and getCallPanel("", cb) both send an empty map, while
        // getCallPanel("7", cb) sends id=7.
        if(!TextUtils.isEmpty(id)){
            params.put("id", id);
        }
        new ApiRequest().request("/v1/app/call/getCallPanel", params, callback);
    }

    /**
     * 获取一键取消全部竞价的原因
     */
    public static void getCallCancelReasonList(ResultCallback<CallCancelReasonAllBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // Takes no parameters and uses the ver2 path, while both cancel methods in this class post
        // to the older /v1/app/call path.
        new ApiRequest().request("/v1/app/ver2/call/getCallCancelReasonList", params, callback);
    }

    /**
     * 功能描述: 获取需求搜集信息列表
     *
     * @return : void
     */
    public static void getDemandCollection(Long grabOrderItemId, ResultCallback<ReturnList<SpaceSubjectBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", CityCache.getInstance().getCityCode());
        // grabOrderItemId is sent together with the current city code, and a null id is still put
        // into the map rather than omitted.
        params.put("grabOrderItemId", grabOrderItemId);
        new ApiRequest().request("/v1/app/ver2/call/getDemandCollection", params, callback);
    }

    /**
     * 功能描述: 查询施工计划单（竞价订单ID）
     *
     * @param callOrderId：竞价订单ID
     * @return : void
     */
    public static void getConstructionPlan(Long callOrderId, ResultCallback<CallConstructionPlanBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // Looks the plan up by the bidding order id instead of the house id used by
        // getHouseConstructionPlan.
        params.put("callOrderId", callOrderId);
        new ApiRequest().request("/v1/app/call/getConstructionPlan", params, callback);
    }

    /**
     * 功能描述: 查询用户对工长/管家评价信息(通过竞价记录id)
     *
     * @param id：id
     * @return : void
     */
    public static void getDecCallRecordEvaluateByOrderId(Long id, ResultCallback<CallRecordEvaluateBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // Uses the same key and result type as getEvaluateInformationByOrderId; only the endpoint
        // path differs.
        params.put("id", id);
        new ApiRequest().request("/v1/app/call/getDecCallRecordEvaluateByOrderId", params, callback);
    }

    /**
     * 功能描述: 定位获取附近接口
     *
     * @param po:
     * @param callback
     */
    public static void getNearArtisan(NearArtisanPo po, ResultCallback<ReturnList<NearArtisanBean>> callback) {
        // The NearArtisanPo is passed whole in place of a map, so the request fields are whatever
        // that object carries; no city code is added here.
        new ApiRequest().request("/v1/app/call/getNearArtisan", po, callback);
    }

    /**
     * 功能描述: 选择标签实现立即竞价
     *
     * @param addressId:
     * @param appointmentVisitDate: 预约上门时间
     * @param sptId:        标签ID
     * @param callConfigId:
     * @param callback
     */
    public static void confirmCall(Long addressId, String appointmentVisitDate, Long sptId, Long callConfigId, ResultCallback<ReturnLong> callback) {
        Map<String, Object> params = new HashMap<>();
        // All four values are put unconditionally, so a null argument becomes a key with a null
        // value instead of being skipped.
        params.put("addressId", addressId);
        params.put("appointmentVisitDate", appointmentVisitDate);
        params.put("sptId", sptId);
        // callConfigId is always sent here, whereas getCallPanelAndArtisanInfo drops it when it
        // equals 0.
        params.put("callConfigId", callConfigId);
        new ApiRequest().request("/v1/app/ver2/call/confirmCall", params, callback);
    }

    /**
     * 功能描述: 获取预约上门时间
     *
     * @param sptId:    标签ID
     * @param callback
     */
    public static void getAppointmentDate(Long sptId, ResultCallback<ReturnList<CallAppointmentDateBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // The tag id is sent under the key "id", not "sptId" as in confirmCall, so the parameter
        // name and the request key differ here.
        params.put("id", sptId);
        new ApiRequest().request("/v1/app/ver2/call/getAppointmentDate", params, callback);
    }

    /**
     * 功能描述: 修改预约上门时间
     *
     * @param appointmentVisitDate: 预约上门时间
     * @param callOrderId:          竞价ID
     * @param callback
     */
    public static void editAppointmentVisitDate(String appointmentVisitDate, Long callOrderId, ResultCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // Both values are sent as given; the new date string is not parsed or checked before
        // sending.
        params.put("appointmentVisitDate", appointmentVisitDate);
        params.put("callOrderId", callOrderId);
        new ApiRequest().request("/v1/app/ver2/call/editAppointmentVisitDate", params, callback);
    }

    /**
     * 功能描述: 获取竞价页面(面板;工匠列表)信息
     *
     * @param addressId
     * @param callConfigId：为0时不传
     * @param sptId：标签ID
     * @param callback
     */
    public static void getCallPanelAndArtisanInfo(Long addressId, Long callConfigId, Long sptId, ResultCallback<CallPanelArtisanBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("addressId", addressId);
        // callConfigId must not be null, because equals is called on it. A value of 0 leaves the
        // key out: for example, (1L, 0L, 9L) sends only addressId and sptId, while (1L, 5L, 9L)
        // sends all three keys.
        if (!callConfigId.equals(0L)) {
            params.put("callConfigId", callConfigId);
        }
        params.put("sptId", sptId);
        new ApiRequest().request("/v1/app/ver2/call/getCallPanelAndArtisanInfo", params, callback);
    }

    /**
     * 获取竞价记录详情（分页）
     */
    public static void queryCallRecord(int pageNum, ResultCallback<PageResultBean<CallRecordBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // pageSize is fixed at 10, so queryCallRecord(2, cb) sends pageNum=2 and pageSize=10, and
        // the caller only moves pageNum forward.
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        new ApiRequest().request("/v1/app/call/queryCallRecord", params, callback);
    }

    /**
     * 功能描述: 取消单个工匠的竞价
     *
     * @param callOrderId:           竞价记录表ID
     * @param reasonConfigItemId：原因主键ID
     * @param callback
     */
    public static void cancelSingleArtisan(Long callOrderId, Long reasonConfigItemId, ResultCallback<ReturnLong> callback) {
        Map<String, Object> params = new HashMap<>();
        // One record id and one reason id are sent; both are put into the map even when null.
        params.put("callOrderId", callOrderId);
        params.put("reasonConfigItemId", reasonConfigItemId);
        new ApiRequest().request("/v1/app/call/cancelSingleArtisan", params, callback);
    }

    /**
     * 功能描述: 一键取消所有工匠竞价
     *
     * @param callOrderIds:         竞价记录表ID集合
     * @param reasonConfigItemId：原因主键ID
     * @param callback
     */
    public static void cancelAllArtisan(List<Long> callOrderIds, Long reasonConfigItemId, ResultCallback<ReturnLong> callback) {
        Map<String, Object> params = new HashMap<>();
        // The whole id list goes in as one value under callOrderIds, and a single reason applies
        // to every record in it. The list is not copied or checked for emptiness here.
        params.put("callOrderIds", callOrderIds);
        params.put("reasonConfigItemId", reasonConfigItemId);
        new ApiRequest().request("/v1/app/call/cancelAllArtisan", params, callback);
    }

    /**
     * 功能描述: 对管家和工长评价
     *
     * @param recordEvaluatePo
     * @param callback
     * @return : void
     */
    public static void insertDecCallRecordEvaluate(CallRecordEvaluatePo recordEvaluatePo, ResultCallback<Object> callback) {
        // As in getNearArtisan, the parameter object itself is handed to request in place of a
        // map, so the fields sent are whatever the object holds.
        new ApiRequest().request("/v1/app/call/insertDecCallRecordEvaluate", recordEvaluatePo, callback);
    }
}
