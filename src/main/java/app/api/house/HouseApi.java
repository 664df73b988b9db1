/*
 * Wraps the house-related server endpoints as static calls: the new-house listing, home page
 * settings and images, villages, memos and reminders, contacts, images and privacy state. Every
 * method follows one pattern. It builds a fresh HashMap of request fields from its arguments and
 * adds a fixed page size where the endpoint is paged. It then hands the path, the map and the
 * caller's callback to a new ApiRequest. No state is kept between calls, so the methods can be
 * called in any order. All of them return void, and the result reaches the caller only through the
 * callback, which is typed with the expected bean.
 */
package app.api.house;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.house.HouseHomePageBean;
import com.soltatro.framework.network.bean.house.HouseListBean;
import com.soltatro.framework.network.bean.house.HouseResultDeliveryListBean;
import com.soltatro.framework.network.bean.house.MailListBean;
import com.soltatro.framework.network.bean.house.MemoBean;
import com.soltatro.framework.network.bean.house.VillageInfoBean;
import com.soltatro.framework.network.bean.house.po.UidBean;

import core.base.app.network.callback.result.ResultCallback;
import app.network.request.ApiRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房子相关
 **/
public class HouseApi {
    /**
     * 查询新房列表
     */
    public static void queryHouseList(int sort,int squareType, int type, String lng, String lat, int pageNum, ResultCallback<PageResultBean<HouseListBean>> callback) {
        // Keys are passed to request exactly as written, so each must match the field name the
        // endpoint expects. Renaming a key here changes the request.
        Map<String, Object> map = new HashMap<>();
        // lng and lat are sent as the strings the caller supplies, with no parsing or check, and a
        // null argument is still put into the map under its key. pageSize is fixed at 10, so a
        // caller moving through results changes only pageNum and can never ask for a different
        // page size.
        map.put("sort", sort);
        map.put("squareType", squareType);
        map.put("type", type);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new ApiRequest().request("/v1/app/house/queryHouseList", map, callback);
    }

    /**
     * 更新房屋主页是否授权
     */
    public static void updateHouseHomePageIsAuthorization(Long id,ResultCallback<Object> callback) {
        // Each updateHouseHomePageIs... method sends only the house id, with no true/false value,
        // so the request itself does not carry the state to be set. The three methods differ only
        // in path.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new ApiRequest().request("/v1/app/house/updateHouseHomePageIsAuthorization", map, callback);
    }

    /**
     * 更新房屋主页是否展示精算
     */
    public static void updateHouseHomePageIsShowActuary(Long id,ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new ApiRequest().request("/v1/app/house/updateHouseHomePageIsShowActuary", map, callback);
    }

    /**
     * 更新房屋主页是否展示建材
     */
    public static void updateHouseHomePageIsShowBuild(Long id,ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new ApiRequest().request("/v1/app/house/updateHouseHomePageIsShowBuild", map, callback);
    }

    /**
     * 查询房屋成果交付
     */
    public static void queryHouseResultDelivery(String id, ResultCallback<HouseResultDeliveryListBean> callback) {
        // Here the id is a String, while the home page methods take a Long. The map holds whatever
        // object each method receives, so callers must pass the form that each method declares.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new ApiRequest().request("/v1/app/house/queryHouseResultDelivery", map, callback);
    }

    /**
     * 更新背景墙
     */
    public static void updateHouseHomeBackImages(Long houseId, FileBean images,ResultCallback<Object> callback) {
        // updateHouseHomeBackImages and updateHouseHomeImages build identical maps, a houseId plus
        // one FileBean under "images". Only the path tells a background update apart from a cover
        // update.
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("images", images);
        new ApiRequest().request("/v1/app/house/updateHouseHomeBackImages", map, callback);
    }

    /**
     * 修改新房的主页封面
     */
    public static void updateHouseHomeImages(Long houseId, FileBean images,ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("images", images);
        new ApiRequest().request("/v1/app/house/updateHouseHomeImages", map, callback);
    }

    /**
     * 查询全部小区不分页列表
     */
    public static void searchAllVillageNoPagingList(String cityCode,ResultCallback<VillageInfoBean> callback) {
        // cityCode is the only field sent, with no pageNum or pageSize, and the whole answer is
        // decoded into a single VillageInfoBean.
        Map<String, Object> map = new HashMap<>();
        map.put("cityCode", cityCode);
        new ApiRequest().request("/v1/app/village/searchAllVillageNoPagingList", map, callback);
    }

    /**
     * 查询备忘录提醒数量
     */
    public static void queryMemoRemindSize(String houseId,ResultCallback<MemoBean> callback) {
        // Most memo calls are keyed by houseId, while getMemo and deleteMemo are keyed by a single
        // memo id. Both kinds of key are Strings here.
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        new ApiRequest().request("/v1/app/house/memo/queryMemoRemindSize", map, callback);
    }

    /**
     * 分页查询备忘录提醒
     */
    public static void queryMemoRemindPage(String houseId, int pageNum,ResultCallback<PageResultBean<MemoBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("pageNum", pageNum);
        // Reminder pages and full memo pages both fix pageSize at 10, so the two lists page in the
        // same steps.
        map.put("pageSize", 10);
        new ApiRequest().request("/v1/app/house/memo/queryMemoRemindPage", map, callback);
    }

    /**
     * 清除备忘录提醒
     */
    public static void clearMemoRemind(String houseId,ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        new ApiRequest().request("/v1/app/house/memo/clearMemoRemind", map, callback);
    }

    /**
     * 查询全部备忘录
     */
    public static void queryMemoPage(String houseId, int pageNum,ResultCallback<PageResultBean<MemoBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new ApiRequest().request("/v1/app/house/memo/queryMemoPage", map, callback);
    }

    /**
     * 添加备忘录
     */
    public static void addMemo(String content, String houseId, List<FileBean> imageList, int memoType, String reminderTime, List<UidBean> remindUserList,ResultCallback<Object> callback) {
        // reminderTime is a caller-formatted String passed unchanged, and memoType is an int sent
        // without a range check. The imageList and remindUserList objects are put into the map as
        // given, null or empty included.
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("houseId", houseId);
        map.put("imageList", imageList);
        map.put("memoType", memoType);
        map.put("reminderTime", reminderTime);
        map.put("remindUserList", remindUserList);
        new ApiRequest().request("/v1/app/house/memo/addMemo", map, callback);
    }

    /**
     * 备忘录详情
     */
    public static void getMemo(String id,ResultCallback<MemoBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new ApiRequest().request("/v1/app/house/memo/getMemo", map, callback);
    }

    /**
     * 删除备忘录
     */
    public static void deleteMemo(String id,ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new ApiRequest().request("/v1/app/house/memo/deleteMemo", map, callback);
    }

    /**
     * 查询通讯录
     */
    public static void getMailList(String houseId,ResultCallback<PageResultBean<MailListBean>> callback) {
        // The callback expects a PageResultBean, yet no pageNum or pageSize is sent, so how the
        // result is split into pages is not controlled by this call.
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        new ApiRequest().request("/v1/app/house/user/getMailList", map, callback);
    }


    /**
     * 获取新房的图片列表
     */
    public static void getNewsHouseImageList(Long id, int pageNum, ResultCallback<PageResultBean<FileBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("pageNum", pageNum);
        // Image pages use pageSize 20, twice the 10 used by the other paged calls in this class.
        // For example, pageNum 2 here covers a different range of items than pageNum 2 of a memo
        // list.
        map.put("pageSize", 20);
        new ApiRequest().request("/v1/app/house/user/getNewsHouseImageList", map, callback);
    }

    /**
     * 查询房屋详情
     */
    public static void getHouseHomePage(Long id,ResultCallback<HouseHomePageBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new ApiRequest().request("/v1/app/house/getHouseHomePage", map, callback);
    }

    /**
     * 查询隐私权限
     */
    public static void getHousePrivacyState(Long id,ResultCallback<HouseHomePageBean> callback) {
        // Sends the same single id as getHouseHomePage and decodes into the same HouseHomePageBean
        // type, so the two calls share one model class.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new ApiRequest().request("/v1/app/house/getHousePrivacyState", map, callback);
    }

}
