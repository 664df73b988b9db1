/*
 * Static wrappers, each sending one request for the call-order billing flow. A method copies its
 * arguments into a new HashMap under fixed string keys. Some add a constant field or the cached
 * city code. The map, a literal endpoint path and the caller's callback then go to a new
 * ApiRequest. The methods keep no state and do not call one another, so nothing here imposes a
 * call order. The only shared input is the city code read from the CityCache singleton. Every
 * method is void, so any result reaches the caller only through the callback.
 */
package artisan.call.api;

import com.soltatro.framework.cache.CityCache;
import com.soltatro.framework.network.bean.actuary.CategoryBrandBean;
import com.soltatro.framework.network.bean.actuary.SaveBrandBean;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.billing.po.SubmitBillBean;
import com.soltatro.framework.network.bean.call.CallStewardBillingInventoryBean;
import com.soltatro.framework.network.bean.call2.CallAuxiliaryListBean;
import com.soltatro.framework.network.bean.call2.CallConfiguredStageBean;
import com.soltatro.framework.network.bean.call2.CallHouseTypeBean;
import com.soltatro.framework.network.bean.call2.CallMaterialBean;
import com.soltatro.framework.network.bean.call2.CallMaterialListBean;
import com.soltatro.framework.network.bean.call2.CallSeeMaterialBean;
import com.soltatro.framework.network.bean.call2.CallServiceBean;
import com.soltatro.framework.network.bean.call2.CallServiceDetailBean;
import com.soltatro.framework.network.bean.call2.CallStage2Bean;
import com.soltatro.framework.network.bean.call2.po.CallViewFeeBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.eshop.GroupGoodsBean;

import core.base.app.network.callback.result.ResultCallback;
import app.network.request.ApiRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has only static methods and no fields; each call builds its own map and request, so no data
 * carries over from one call to the next.
 */
public class CallBillApi {
    //c端改变房屋装修业务类型
    static public void changeHouseDecorateType(Long grabOrderItemId, String houseDecorateTypeId, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // The map keys are string literals, so renaming a Java parameter does not change what is
        // sent; the key text itself must be edited to change the request.
        map.put("grabOrderItemId", grabOrderItemId);
        map.put("houseDecorateTypeId", houseDecorateTypeId);
        // The callback is typed Object, so this wrapper gives the caller no specific result type.
        new ApiRequest().request("/v1/artisan/ver2/call/changeHouseDecorateType", map,callback);
    }

    //c端修改上门时间
    static public void editAppointmentDate(Long grabOrderItemId, String artisanVisitDate, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // artisanVisitDate is put in as the caller's String, with no parsing or formatting here,
        // so the caller must already have it in the form the endpoint takes.
        map.put("artisanVisitDate", artisanVisitDate);
        new ApiRequest().request("/v1/artisan/ver2/call/editAppointmentDate", map,callback);
    }

    //c端回单放弃
    static public void giveUpService(Long grabOrderItemId, String reasonConfigItemId, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        map.put("reasonConfigItemId", reasonConfigItemId);
        new ApiRequest().request("/v1/artisan/ver2/call/giveUpService", map,callback);
    }

    // 清单生成
    static public void generateInventory(Long grabOrderItemId, ResultCallback<CallStewardBillingInventoryBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // This path has no ver2 segment, unlike most of the grabOrderItemId calls in this class,
        // so the two path styles must not be merged when editing.
        new ApiRequest().request("/v1/artisan/call/generateInventory", map,callback);
    }

    //c端跟单过程列表
    static public void getCallServiceProcessPage(Long grabOrderItemId, ResultCallback<CallServiceBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        new ApiRequest().request("/v1/artisan/ver2/call/getCallServiceProcessPage", map,callback);
    }

    //c端房屋装修业务类型
    public static void getHouseDecorateTypeList(Long grabOrderItemId, ResultCallback<PageResultBean<CallHouseTypeBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        new ApiRequest().request("/v1/artisan/ver2/call/getHouseDecorateTypeList", map, callback);
    }

    //c端查看主材辅材
    static public void getStageItem(Long grabOrderItemId, ResultCallback<CallSeeMaterialBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        new ApiRequest().request("/v1/artisan/ver2/call/getStageItem", map,callback);
    }

    //c端获取阶段主材材料
    static public void getStageList(Long grabOrderItemId, ResultCallback<CallStage2Bean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        new ApiRequest().request("/v1/artisan/ver2/call/getStageList", map,callback);
    }

    //根据填写辅材/水电p平米数匹配商品
    static public void queryMatchGoodsList(String matchGoodsGroupId, ResultCallback<GroupGoodsBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchGoodsGroupId", matchGoodsGroupId);
        // updateChoose is always sent as 1; callers cannot set it, so sending another value needs
        // a new parameter.
        map.put("updateChoose", 1);
        new ApiRequest().request("/v1/artisan/bill/view/queryMatchGoodsList", map,callback);
    }

    //清除所有匹配
    static public void resetBrandPreference(String matchGoodsGroupId, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // queryMatchGoodsList, resetBrandPreference, matchGoods, getBrandPreference and
        // saveBrandPreference all key on the same matchGoodsGroupId under the bill/view paths.
        map.put("matchGoodsGroupId", matchGoodsGroupId);
        new ApiRequest().request("/v1/artisan/bill/view/resetBrandPreference", map,callback);
    }

    //完成跟单过程
    static public void finishCallService(Long grabOrderItemId, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        new ApiRequest().request("/v1/artisan/ver2/call/finishCallService", map,callback);
    }

    //完成主材清单
    static public void finishMainMaterial(Long grabOrderItemId, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        new ApiRequest().request("/v1/artisan/ver2/call/finishMainMaterial", map,callback);
    }

    //订单的出库信息
    public static  void orderRecordItemByBillCategory(String billId, ResultCallback<PageResultBean<CallAuxiliaryListBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        // billId is a String here, unlike the Long grabOrderItemId used by most methods, and the
        // result comes back as a PageResultBean.
        map.put("billId", billId);
        new ApiRequest().request("/v1/artisan/call/bill/orderRecordItemByBillCategory", map, callback);
    }

    //获取回单详情
    static public void getCallServiceDetails(Long grabOrderItemId, double lng, double lat, ResultCallback<CallServiceDetailBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // lng and lat are primitive doubles, so they can never be null and are autoboxed to Double
        // in the map; a caller with no location must still pass some number.
        map.put("lng", lng);
        map.put("lat", lat);
        new ApiRequest().request("/v1/artisan/ver2/call/getCallServiceDetails", map, callback);
    }

    //选择的辅材
    public static void queryCallBillSelectedArtGoodsInfo(String billStageId, String orderId, ResultCallback<PageResultBean<BillGoodsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("billStageId", billStageId);
        map.put("orderId", orderId);
        // goodsType is fixed at 1 here, as it is in updateCallBillStageInfo and
        // finishArtisanBillArtificial.
        map.put("goodsType", 1);
        new ApiRequest().request("/v1/artisan/call/bill/queryCallBillSelectedArtGoodsInfo", map, callback);
    }

    //完成管家清单
    static public void finishStewardBillArtificial(Long grabOrderItemId, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        new ApiRequest().request("/v1/artisan/ver2/call/finishStewardBillArtificial", map, callback);
    }

    //排序阶段
    static public void sortStage(List<String> stageIds, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // stageIds goes into the map in the caller's order; nothing here sorts the list or removes
        // duplicates, so the list order is the order that is sent.
        map.put("stageIds", stageIds);
        new ApiRequest().request("/v1/artisan/call/sortStage", map, callback);
    }

    //匹配上清单长来直接匹配上
    static public void matchGoods(String matchGoodsGroupId, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchGoodsGroupId", matchGoodsGroupId);
        new ApiRequest().request("/v1/artisan/bill/view/matchGoods", map, callback);
    }

    //获取单个阶段信息
    public static void getSingleStage(String id, String stageId, ResultCallback<CallMaterialBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // id and stageId are the same pair that saveStageMaterial sends, so a stage read here can
        // be saved back with those two values.
        map.put("id",id);
        map.put("stageId",stageId);
        new ApiRequest().request("/v1/artisan/ver2/call/getSingleStage", map, callback);
    }

    //保存阶段主材材料清单
    public static  void  saveStageMaterial(Long grabOrderItemId, String id, List<CallMaterialListBean> materialList, String stageId, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // grabOrderItemId is sent next to id and stageId, which getSingleStage does not take; the
        // save needs all three.
        map.put("grabOrderItemId", grabOrderItemId);
        map.put("id", id);
        map.put("stageId", stageId);
        map.put("materialList", materialList);
        new ApiRequest().request("/v1/artisan/ver2/call/saveStageMaterial", map, callback);
    }

    //获取Call辅材下单列表
    public static void queryCallList(int billType, Long bizId, String houseDecorateTypeId, String sptId, ResultCallback<PageResultBean<CallConfiguredStageBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("billType", billType);
        map.put("bizId", bizId);
        // The city code is read from CityCache each time the method runs, not passed in, so the
        // request carries whichever city is cached at that moment.
        map.put("cityCode", CityCache.getInstance().getCityCode());
        map.put("houseDecorateTypeId", houseDecorateTypeId);
        // houseDecorateTypeId and sptId are Strings put in as given; a null goes into the HashMap
        // as a null value, because nothing here checks them.
        map.put("sptId", sptId);
        new ApiRequest().request("/v1/artisan/call/bill/queryCallList", map, callback);
    }

    //Call辅材-保存阶段中付款信息
    public static void updateCallBillStageInfo(String billStageId, String billingOrderId, int goodsTotalNum, Long goodsTotalPrice, String grabOrderItemId, String sptId, List<SubmitBillBean> vgoodsList, ResultCallback<Object> callback) {
        // grabOrderItemId is a String here and in finishArtisanBillArtificial, while most other
        // methods take a Long, so callers holding a Long must convert it.
        Map<String, Object> map = new HashMap<>();
        map.put("billStageId", billStageId);
        map.put("billingOrderId", billingOrderId);
        // goodsTotalNum and goodsTotalPrice come from the caller and are not checked against
        // vgoodsList, so they are sent even if they disagree with the list.
        map.put("goodsTotalNum", goodsTotalNum);
        map.put("goodsTotalPrice", goodsTotalPrice);
        map.put("goodsType", 1);
        map.put("grabOrderItemId", grabOrderItemId);
        map.put("sptId", sptId);
        map.put("vgoodsList", vgoodsList);
        new ApiRequest().request("/v1/artisan/call/bill/updateCallBillStageInfo", map, callback);
    }

    //完成辅材清单
    public static void finishArtisanBillArtificial(int goodsTotalNum, Long goodsTotalPrice, String grabOrderItemId, String sptId, List<SubmitBillBean> vgoodsList, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // Sends the same fields as updateCallBillStageInfo except billStageId and billingOrderId,
        // and posts to the ver2 finish endpoint instead of the bill update one.
        map.put("goodsTotalNum", goodsTotalNum);
        map.put("goodsTotalPrice", goodsTotalPrice);
        map.put("goodsType", 1);
        map.put("grabOrderItemId", grabOrderItemId);
        map.put("sptId", sptId);
        map.put("vgoodsList", vgoodsList);
        new ApiRequest().request("/v1/artisan/ver2/call/finishArtisanBillArtificial", map, callback);
    }

    //保存选择的辅材总价格
    public static void saveBillOrderTotalPrice(String billStageId, Long listTotalPrice, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("billStageId", billStageId);
        map.put("listTotalPrice", listTotalPrice);
        // billType is fixed at 2 here, whereas queryCallList takes billType from its caller.
        map.put("billType", 2);
        new ApiRequest().request("/v1/artisan/call/bill/saveBillOrderTotalPrice", map, callback);
    }

    //查看费用明细
    public static void viewFeeDetails(String houseId, String billId, int billingType, String sptId, List<CallViewFeeBean> virtualGoods, ResultCallback<ReturnString> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("billId", billId);
        // billingType is a primitive int and always has a value; houseId, billId and sptId are not
        // checked and may be put in as null.
        map.put("billingType", billingType);
        map.put("sptId", sptId);
        map.put("virtualGoods", virtualGoods);
        // The callback expects a ReturnString, unlike the Object callbacks of the save and finish
        // calls.
        new ApiRequest().request("/v1/artisan/bill/view/viewFeeDetails", map, callback);
    }

    //获取品牌优选
    public static void getBrandPreference(String matchGoodsGroupId, ResultCallback<ReturnList<CategoryBrandBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchGoodsGroupId", matchGoodsGroupId);
        new ApiRequest().request("/v1/artisan/bill/view/getBrandPreference", map, callback);
    }

    //保存品牌优选
    public static void saveBrandPreference(String matchGoodsGroupId, List<SaveBrandBean> brandPreferenceList, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchGoodsGroupId", matchGoodsGroupId);
        // brandPreferenceList is sent as a whole under one key, together with the group id that
        // getBrandPreference reads.
        map.put("brandPreferenceList", brandPreferenceList);
        new ApiRequest().request("/v1/artisan/bill/view/saveBrandPreference", map, callback);
    }
}
