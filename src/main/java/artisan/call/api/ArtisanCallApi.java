/*
 * Static wrappers over the artisan call-order endpoints. Each method either packs its arguments
 * into a fresh parameter map or passes a request bean straight through. It then creates a new
 * ApiRequest and hands it the endpoint path, the parameters and the caller's ResultCallback, whose
 * type argument names the bean the response is delivered as. No state is kept between calls; the
 * only shared input is the city code, which some methods read from the CityCache singleton.
 * Several methods send an argument under a key that differs from its Java parameter name, and the
 * server sees only that key.
 */
package artisan.call.api;

import com.soltatro.framework.cache.CityCache;
import com.soltatro.framework.network.bean.call.ArtisanLocationPo;
import com.soltatro.framework.network.bean.call.CallArtisanBillingRecordBean;
import com.soltatro.framework.network.bean.call.CallArtisanConstructionPlanBean;
import com.soltatro.framework.network.bean.call.CallAttentionMattersBean;
import com.soltatro.framework.network.bean.call.CallCancelReasonBean;
import com.soltatro.framework.network.bean.call.CallDetailsBean;
import com.soltatro.framework.network.bean.call.CallHomeLearnBean;
import com.soltatro.framework.network.bean.call.CallLearnDetailBean;
import com.soltatro.framework.network.bean.call.CallOperateBean;
import com.soltatro.framework.network.bean.call.CallOrderForArtisanBean;
import com.soltatro.framework.network.bean.call.CallServiceListBean;
import com.soltatro.framework.network.bean.call.CallStewardBillingInventoryBean;
import com.soltatro.framework.network.bean.call.CallStewardBillingStageBean;
import com.soltatro.framework.network.bean.call.CallStewardStageBean;
import com.soltatro.framework.network.bean.call.InfoMatterBean;
import com.soltatro.framework.network.bean.call.RecentlyCallNoticeBean;
import com.soltatro.framework.network.bean.call.SpaceSubjectBean;
import com.soltatro.framework.network.bean.call.StudyVideoBean;
import com.soltatro.framework.network.bean.call.SubmitSpaceSubjectBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.common.ReturnLong;
import com.soltatro.framework.network.bean.house.po.LocationBean;

import core.base.app.network.callback.result.ResultCallback;
import app.network.request.ApiRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields, and every method is static and builds its own ApiRequest, so one call shares no
 * request object with another.
 */
public class ArtisanCallApi {

    /**
     * 开启接单
     */
    public static void enableReceiveOrder(ArtisanLocationPo artisanLocationPo, ResultCallback<Object> callback) {
        // Sends the location bean itself as the request body instead of a map; the next three
        // location methods use the same body type.
        new ApiRequest().request("/v1/artisan/call/online/enableReceiveOrder", artisanLocationPo, callback);
    }

    /**
     * 获取呼单列表
     */
    public static void queryCallList(ArtisanLocationPo artisanLocationPo, ResultCallback<ReturnList<CallOrderForArtisanBean>> callback) {
        new ApiRequest().request("/v1/artisan/call/queryCallList", artisanLocationPo, callback);
    }

    /**
     * 定位刷新更新坐标
     */
    public static void updateLocation(ArtisanLocationPo artisanLocationPo, ResultCallback<Boolean> callback) {
        new ApiRequest().request("/v1/artisan/call/online/updateLocation", artisanLocationPo, callback);
    }

    /**
     * 更新坐标并开启接单
     */
    public static void updateLocationAndEnableReceiveOrder(ArtisanLocationPo artisanLocationPo, ResultCallback<Object> callback) {
        new ApiRequest().request("/v1/artisan/call/online/updateLocationAndEnableReceiveOrder", artisanLocationPo, callback);
    }

    /**
     * 获取呼单签到照片
     */
    public static void getCallSignInImage(ResultCallback<FileBean> callback) {
        // No arguments are needed, so an empty map goes out as the parameters; each no-argument
        // method below follows the same pattern.
        Map<String, Object> params = new HashMap<>();

        new ApiRequest().request("/v1/artisan/call/getCallSignInImage", params, callback);
    }

    /**
     * 获取最近的呼单通知
     */
    public static void getRecentlyCallNotice(ResultCallback<ReturnList<RecentlyCallNoticeBean>> callback) {
        Map<String, Object> params = new HashMap<>();

        new ApiRequest().request("/v1/artisan/call/getRecentlyCallNotice", params, callback);
    }

    /**
     * Despite the parameter name, the id is sent under grabOrderItemId, the key most methods here
     * use to identify one call order item; the plan comes back as CallArtisanConstructionPlanBean.
     */
    public static void getStewardConstructionPlan(Long houseId, ResultCallback<CallArtisanConstructionPlanBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("grabOrderItemId", houseId);

        new ApiRequest().request("/v1/artisan/call/getStewardConstructionPlan", params, callback);
    }

    public static void querySpaceSubjectList(Long stewardId, ResultCallback<ReturnList<SpaceSubjectBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // The city code is read from the CityCache singleton at call time, so the request carries
        // whatever city the cache holds at that moment.
        params.put("cityCode", CityCache.getInstance().getCityCode());
        // The stewardId argument goes out under the houseDecorateTypeId key, not under a steward
        // key.
        params.put("houseDecorateTypeId", stewardId);

        new ApiRequest().request("/v1/artisan/space/querySpaceSubjectList", params, callback);
    }

    /**
     * 删除分期
     */
    public static void removeStage(Long stageId, ResultCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // The stage is identified by a plain id key here, while getSingleStage sends its stage
        // under stageId.
        params.put("id", stageId);

        new ApiRequest().request("/v1/artisan/call/removeStage", params, callback);
    }

    /**
     * Fetches the inform-matter list for one call order item, sent as grabOrderItemId, from a path
     * under informMatter/business rather than call.
     */
    public static void searchCallInformMatterList(Long houseId, ResultCallback<ReturnList<InfoMatterBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("grabOrderItemId", houseId);

        new ApiRequest().request("/v1/artisan/informMatter/business/searchCallInformMatterList", params, callback);
    }

    /**
     * Confirms the steward bill for the order item; the reply is unwrapped as a ReturnLong.
     */
    public static void stewardConfirmBill(Long houseId, ResultCallback<ReturnLong> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("grabOrderItemId", houseId);

        new ApiRequest().request("/v1/artisan/call/stewardConfirmBill", params, callback);
    }

    /**
     * Sends the exam paper id under id to the paper lookVideo path; the callback is typed Object,
     * so no specific result bean is expected.
     */
    public static void lookPaperVideo(Long paperId, ResultCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", paperId);

        new ApiRequest().request("/v1/artisan/exam/paper/lookVideo", params, callback);
    }
    /**
     * 关闭接单
     */
    public static void disableReceiveOrder(ResultCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();

        // Unlike enableReceiveOrder, no location is sent when turning order reception off, only an
        // empty map.
        new ApiRequest().request("/v1/artisan/call/online/disableReceiveOrder", params, callback);
    }

    /**
     * 获取待知晓事项
     */
    public static void getCallAttentionMatters(ResultCallback<CallAttentionMattersBean> callback) {
        Map<String, Object> params = new HashMap<>();

        new ApiRequest().request("/v1/artisan/call/getCallAttentionMatters", params, callback);
    }

    /**
     * 获取呼单账单页
     */
    public static void getCallBillingPage(Long houseId, ResultCallback<CallOperateBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("grabOrderItemId", houseId);

        new ApiRequest().request("/v1/artisan/call/getCallBillingPage", params, callback);

    }

    /**
     * 获取呼单学习课程列表
     */
    public static void searchFrontCallStudyList(ResultCallback<ReturnList<CallHomeLearnBean>> callback) {
        Map<String, Object> params = new HashMap<>();

        new ApiRequest().request("/v1/artisan/call/study/searchFrontCallStudyList", params, callback);
    }


    /**
     * 获取需求收集配置
     */
    public static void getDemandCollection(Long houseId, ResultCallback<ReturnList<SpaceSubjectBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Returns the same SpaceSubjectBean list type as querySpaceSubjectList, but is keyed by
        // the order item plus the cached city code and served from the ver2 path.
        params.put("cityCode", CityCache.getInstance().getCityCode());
        params.put("grabOrderItemId", houseId);

        new ApiRequest().request("/v1/artisan/ver2/call/getDemandCollection", params, callback);
    }

    /***
     * 获取分期列表
     */
    public static void getStageList(Long houseId, ResultCallback<CallStewardStageBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("grabOrderItemId", houseId);

        new ApiRequest().request("/v1/artisan/call/getStageList", params, callback);
    }

    /**
     * Paged search: pageNum and pageSize are passed through without checks, and a null keyWord is
     * stored as a null value under keyWord, which HashMap permits.
     */
    public static void queryCallServiceList(String keyWord, int pageNum, int pageSize, ResultCallback<PageResultBean<CallServiceListBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", CityCache.getInstance().getCityCode());
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("keyWord", keyWord);

        new ApiRequest().request("/v1/artisan/call/queryCallServiceList", params, callback);
    }

    /**
     * 获取清单明细
     */
    public static void generateInventory(Long houseId, ResultCallback<CallStewardBillingInventoryBean> callback) {
        // Requests the inventory detail for one order item and delivers it as
        // CallStewardBillingInventoryBean.
        Map<String, Object> params = new HashMap<>();
        params.put("grabOrderItemId", houseId);

        new ApiRequest().request("/v1/artisan/call/generateInventory", params, callback);
    }

    public static void getCallStudyDetail(Long courseId, ResultCallback<CallLearnDetailBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The course id goes out under skillPackageTypeId.
        params.put("skillPackageTypeId", courseId);

        new ApiRequest().request("/v1/artisan/call/study/getCallStudyDetail", params, callback);

    }

    /**
     * 呼单放弃原因列表查询
     */
    public static void getCallCancelReasonList(ResultCallback<ReturnList<CallCancelReasonBean>> callback) {
        Map<String, Object> params = new HashMap<>();

        new ApiRequest().request("/v1/artisan/call/getCallCancelReasonList", params, callback);

    }

    /**
     * 呼单接单
     */
    public static void acceptCall(Long houseId, LocationBean locationBean, String address, ResultCallback<ReturnLong> callback) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent as dispatchOrderId here, not grabOrderItemId as in the other order-item
        // methods; the location bean and address string are put into the map as they are.
        params.put("dispatchOrderId", houseId);
        params.put("receivingLocation", locationBean);
        params.put("receivingAddress", address);

        new ApiRequest().request("/v1/artisan/call/acceptCall", params, callback);
    }

    /**
     * 获取呼单明细数据
     */
    public static void getCallDetails(Long houseId, double mLng, double mLat, ResultCallback<CallDetailsBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("grabOrderItemId", houseId);
        // Longitude and latitude are autoboxed to Double values in the map and sent alongside the
        // order item id.
        params.put("lng", mLng);
        params.put("lat", mLat);

        new ApiRequest().request("/v1/artisan/call/getCallDetails", params, callback);

    }

    /**
     * 呼单放弃
     */
    public static void giveUpCall(Long houseId, Long cancelReasonId, ResultCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("grabOrderItemId", houseId);
        // The chosen reason goes under reasonConfigItemId; getCallCancelReasonList supplies the
        // reasons to choose from.
        params.put("reasonConfigItemId", cancelReasonId);

        new ApiRequest().request("/v1/artisan/call/giveUpCall", params, callback);
    }

    /**
     * 呼单签到
     */
    public static void callSignIn(Long houseId, double mLng, double mLat, FileBean fileBean, ResultCallback<ReturnLong> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("grabOrderItemId", houseId);
        params.put("lng", mLng);
        params.put("lat", mLat);
        // A single FileBean is sent under the plural signInImages key; getCallSignInImage returns
        // the same FileBean type.
        params.put("signInImages", fileBean);

        new ApiRequest().request("/v1/artisan/call/callSignIn", params, callback);
    }

    /**
     * 获取单个分期信息
     */
    public static void getSingleStage(Long houseId, int stageType, ResultCallback<CallStewardBillingStageBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The first argument is sent as stageId even though it is named houseId, and the int
        // stageType goes out under isConfigured.
        params.put("stageId", houseId);
        params.put("isConfigured", stageType);

        new ApiRequest().request("/v1/artisan/call/getSingleStage", params, callback);
    }

    /**
     * 新增/更新
     */
    public static void saveStage(CallStewardBillingStageBean callStewardBillingStageBean, ResultCallback<ReturnLong> callback) {
        // The whole stage bean is the body, so one path serves both adding and updating; the
        // resulting id comes back as ReturnLong.
        new ApiRequest().request("/v1/artisan/call/saveStage", callStewardBillingStageBean, callback);
    }

    /**
     * 排序
     */
    public static void sortStage(List<Long> stageIds, ResultCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // The list is sent in the order given, so callers pass the stage ids already arranged in
        // the sequence they want.
        params.put("stageIds", stageIds);

        new ApiRequest().request("/v1/artisan/call/sortStage", params, callback);

    }

    /***
     * 获取账单记录
     */
    public static void getArtisanBillingRecord(int type, Long houseId, ResultCallback<CallArtisanBillingRecordBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The int type is sent unchanged as billType, with no range check on this side.
        params.put("billType", type);
        params.put("grabOrderItemId", houseId);

        new ApiRequest().request("/v1/artisan/call/getArtisanBillingRecord", params, callback);
    }

    //获取呼单的学习视频数据
    public static void getCallStudyContentByNumber(String number, ResultCallback<StudyVideoBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The number string is sent as given to look up the study video content.
        params.put("number", number);

        new ApiRequest().request("/v1/artisan/call/study/getCallStudyContentByNumber", params, callback);
    }

    public static void finishDemandCollection(Long houseId, List<SubmitSpaceSubjectBean> spaceCollectInstances, ResultCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("grabOrderItemId", houseId);
        // The space answers go as a list under spaceCollectInstances to the same ver2 path family
        // as getDemandCollection.
        params.put("spaceCollectInstances", spaceCollectInstances);

        new ApiRequest().request("/v1/artisan/ver2/call/finishDemandCollection", params, callback);
    }

    public static void finishMatterInform(Long houseId, ResultCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("grabOrderItemId", houseId);

        // Only the order item id is sent to the ver2 finishMatterInform path.
        new ApiRequest().request("/v1/artisan/ver2/call/finishMatterInform", params, callback);
    }


}
