/*
 * Wraps the home page, channel, advert and goods endpoints. Each method fills a new HashMap and
 * passes it to a new ApiRequest, together with a fixed relative path and the caller's
 * ResultCallback. Most requests add the city code from CityCache, read while the map is built, so
 * results follow the city selected at call time. getImage, clickFlow, getCurrentHouseInfo, the two
 * flash-sale reminder calls and queryAppChannelPreferredGoodsPage do not send it. Some optional
 * ids and lists are left out when empty, and every method that takes pageNum fixes pageSize at 10.
 * No state is shared between calls.
 */
package app.api.home;

import android.text.TextUtils;

import com.soltatro.framework.cache.CityCache;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.config.AdvertPlaceBean;
import com.soltatro.framework.network.bean.config.CallConfigBean;
import com.soltatro.framework.network.bean.config.GoodsBean;
import com.soltatro.framework.network.bean.config.GroupGoodsMoreBean;
import com.soltatro.framework.network.bean.config.HomeConfigBean;
import com.soltatro.framework.network.bean.config.HomePageDataBean;
import com.soltatro.framework.network.bean.config.HomePageRecommendListBean;
import com.soltatro.framework.network.bean.config.HomePageSecondDataBean;
import com.soltatro.framework.network.bean.config.HomePageThirdDataBean;
import com.soltatro.framework.network.bean.config.MyCurrentHouseBean;
import com.soltatro.framework.network.bean.config.SecondCategoryBean;
import com.soltatro.framework.network.bean.config.ThirdConfigBean;
import com.soltatro.framework.network.bean.mypage.SkillPackageBean;

import core.base.app.network.callback.result.ResultCallback;
import app.network.request.ApiRequest;
import core.base.app.util.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields and only static methods, so each call is independent and builds its own
 * parameter map and ApiRequest.
 */
public class HomeApi {

    /**
     * 功能描述: 获取首页频道列表
     *
     * @return : void
     */
    public static void getAppHomeChannelList(List<String> codeList, ResultCallback<PageResultBean<HomeConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // codeList goes in as a single list value and is not checked for null or emptiness. The
        // city code is added after it.
        params.put("codeList", codeList);
        params.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/app/home/channel/getAppHomeChannelList", params, callback);
    }

    /**
     * 功能描述: 获取广告位信息
     *
     * @return : void
     */
    public static void getAdvertsPlace(String placeCode, ResultCallback<AdvertPlaceBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", CityCache.getInstance().getCityCode());
        // appType is fixed to the string "3" for every advert-place request, so only placeCode and
        // the city vary between calls.
        params.put("appType", "3");
        params.put("placeCode", placeCode);
        new ApiRequest().request("/v1/app/marketing/adverts/getAdvertsPlace", params, callback);
    }

    /**
     * 功能描述: 获取首页活动列表
     *
     * @param channelCode
     * @return : void
     */
    public static void getApcChannelActivityList(String channelCode, ResultCallback<ReturnList<HomeConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // This method and the four channel list methods after it send the same two keys,
        // channelCode and cityCode, and differ only in path and result type. Only this one returns
        // a ReturnList; the others return a PageResultBean even though none of them sends paging
        // keys.
        params.put("channelCode", channelCode);
        params.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/app/home/channel/getApcChannelActivityList", params, callback);
    }

    /**
     * 功能描述: 获取首页素材列表
     *
     * @param channelCode
     * @return : void
     */
    public static void getApcChannelMaterialList(String channelCode, ResultCallback<PageResultBean<HomeConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Parameters match getApcChannelActivityList. The result is a PageResultBean although no
        // pageNum or pageSize is sent, so the page returned is whatever the server picks by
        // default.
        params.put("channelCode", channelCode);
        params.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/app/home/channel/getApcChannelMaterialList", params, callback);
    }

    /**
     * 功能描述: 获取首页优选列表
     *
     * @param channelCode
     * @return : void
     */
    public static void getApcChannelPreferredList(String channelCode, ResultCallback<PageResultBean<HomeConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Same two keys as the other channel list methods; only the path selects the preferred
        // list.
        params.put("channelCode", channelCode);
        params.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/app/home/channel/getApcChannelPreferredList", params, callback);
    }

    /**
     * 功能描述: 获取首页作品列表
     *
     * @param channelCode
     * @return : void
     */
    public static void getApcChannelWorksList(String channelCode, ResultCallback<PageResultBean<HomeConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Same two keys again; the works list is chosen by path alone.
        params.put("channelCode", channelCode);
        params.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/app/home/channel/getApcChannelWorksList", params, callback);
    }

    /**
     * 功能描述: 获取首页作品技能包列表
     * <p>
     * @return : void
     */
    public static void getApcChannelWorksSkillPackageList(String channelCode, ResultCallback<PageResultBean<SkillPackageBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Parameters match getApcChannelWorksList, but the result type is SkillPackageBean instead
        // of HomeConfigBean. The path and the generic type therefore have to change together.
        params.put("channelCode", channelCode);
        params.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/app/home/channel/getApcChannelWorksSkillPackageList", params, callback);
    }

    /**
     * 功能描述: 获取首页全部服务列表
     *
     * @param code
     * @return : void
     */
    public static void queryApcServiceConfigItemList(String code, ResultCallback<HomePageSecondDataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // code and the city code are sent as given, and a null code is kept as a key. The result
        // type here is HomePageSecondDataBean.
        params.put("cityCode", CityCache.getInstance().getCityCode());
        params.put("code", code);
        new ApiRequest().request("/v1/app/config/queryApcServiceConfigItemList", params, callback);
    }

    /**
     * 功能描述: 获取首页细分服务列表
     *
     * @param configId
     * @return : void
     */
    public static void getAppServiceConfig(String configId, ResultCallback<HomePageThirdDataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // configId is sent as a String next to the city code, and the result type here is
        // HomePageThirdDataBean.
        params.put("cityCode", CityCache.getInstance().getCityCode());
        params.put("configId", configId);
        new ApiRequest().request("/v1/app/config/getAppServiceConfig", params, callback);
    }

    /**
     * 功能描述: 获取后台图片
     *
     * @return : void
     */
    public static void getImage(String dictKey, ResultCallback<FileBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // Only the dictionary key is sent; unlike most methods here, no city code is added.
        params.put("dictKey", dictKey);
        new ApiRequest().request("/v1/app/dict/getImage", params, callback);
    }

    /**
     * 功能描述: 查询首页渠道推荐品类列表
     *
     * @param channelCode
     * @return : void
     */
    public static void queryChannelRecommendCategory(String channelCode, ResultCallback<PageResultBean<SecondCategoryBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Same channelCode and cityCode pair as the channel list methods, with a category-typed
        // page as the result.
        params.put("channelCode", channelCode);
        params.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/app/home/channel/queryChannelRecommendCategory", params, callback);
    }

    /**
     * 功能描述: 获取频道品牌列表
     *
     * @param channelCode     频道编码
     * @param channelWorksId  品牌所属作品，为空时不传
     * @return : void
     */
    public static void getApcChannelBrandList(String channelCode, String channelWorksId, ResultCallback<PageResultBean<HomeConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelCode", channelCode);
        // TextUtils.isEmpty treats null and "" alike, so either one drops channelWorksId. For
        // example, getApcChannelBrandList("c1", null, cb) sends only channelCode and cityCode,
        // while a non-empty id adds a third key.
        if(!TextUtils.isEmpty(channelWorksId)){
            params.put("channelWorksId", channelWorksId);
        }
        params.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/app/home/channel/getApcChannelBrandList", params, callback);
    }

    /**
     * 功能描述: 获取频道服务列表
     *
     * @param channelCode     频道编码
     * @param channelWorksId  服务所属作品，为空时不传
     * @return : void
     */
    public static void getApcChannelServiceList(String channelCode, String channelWorksId, ResultCallback<PageResultBean<HomeConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelCode", channelCode);
        // Same omission rule as getApcChannelBrandList: an empty or null channelWorksId sends no
        // key at all.
        if(!TextUtils.isEmpty(channelWorksId)){
            params.put("channelWorksId", channelWorksId);
        }
        params.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/app/home/channel/getApcChannelServiceList", params, callback);
    }

    /**
     * 功能描述: 首页顶部配置项
     *
     * @return : void
     */
    public static void getHomePageCallConfig(ResultCallback<PageResultBean<CallConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Only the city code is sent. The path sits under ver2/call, the same prefix as the newer
        // endpoints in CallApi, even though this method lives in HomeApi.
        params.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/app/ver2/call/getHomePageCallConfig", params, callback);
    }

    /**
     * 功能描述: 获取首页频道热门推荐列表
     *
     * @param channelCode：频道编码
     * @param channelWorksId：所属作品，为空时不传
     * @param callback
     */
    public static void getApcChannelHotList(String channelCode, String channelWorksId, ResultCallback<PageResultBean<HomeConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelCode", channelCode);
        // Same rule as the brand and service lists: channelWorksId is dropped when null or empty,
        // and channelCode and cityCode are always sent.
        if(!TextUtils.isEmpty(channelWorksId)){
            params.put("channelWorksId", channelWorksId);
        }
        params.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/app/home/channel/getApcChannelHotList", params, callback);
    }

    /**
     * 功能描述:广告点击流水
     *
     * @return : void
     */
    public static void clickFlow(String id, ResultCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // Sends only the advert id; no city code or other field is added to the click record here.
        params.put("id", id);
        new ApiRequest().request("/v1/app/marketing/adverts/clickFlow", params, callback);
    }

    /**
     * 功能描述:查询首页活动更多商品
     *
     * @return : void
     */
    public static void getAppHomeActivityMore(List<Long> channelActivityIds, ResultCallback<GroupGoodsMoreBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The activity ids go in as one list value under channelActivityIds, together with the
        // city code. The list is neither copied nor checked.
        params.put("channelActivityIds", channelActivityIds);
        params.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/app/config/getAppHomeActivityMore", params, callback);
    }

    /**
     * 查询用户当前房屋信息
     */
    public static void getCurrentHouseInfo(ResultCallback<MyCurrentHouseBean> callback){
        Map<String, Object> params = new HashMap<>();
        // An empty map is sent, so nothing in this method chooses which house comes back.
        new ApiRequest().request("/v1/app/billing/match/getCurrentHouseInfo", params, callback);
    }

    /**
     * 功能描述:首页商品简版（分页）
     *
     * @return : void
     */
    public static void queryAppHomeActivityPage(List<Long> channelActivityIds, int pageNum, ResultCallback<PageResultBean<GoodsBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Only channelActivityIds and pageNum vary; isShow is fixed to the Integer 1 and pageSize
        // to 10. For example, queryAppHomeActivityPage(ids, 3, cb) asks for page 3 with 10 items
        // per page.
        params.put("channelActivityIds", channelActivityIds);
        params.put("pageNum", pageNum);
        params.put("isShow", 1);
        params.put("pageSize", 10);
        params.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/app/config/queryAppHomeActivityPage", params, callback);
    }

    /**
     * 功能描述: 获取首页服务列表
     *
     * @return : void
     */
    public static void getAppServiceConfigGoods(ResultCallback<HomePageDataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", CityCache.getInstance().getCityCode());
        // isShow is the Integer 1, the same value the activity page queries send, and the city
        // code is the only other key.
        params.put("isShow", 1);
        new ApiRequest().request("/v1/app/config/getAppServiceConfigGoods", params, callback);
    }

    /**
     * 功能描述: 获取商品推荐列表
     *
     * @param pageNum
     * @return : void
     */
    public static void queryAppRecommendGoodsList(int pageNum, ResultCallback<PageResultBean<GoodsBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", CityCache.getInstance().getCityCode());
        // pageSize is fixed at 10, so moving through the recommendations means calling again with
        // pageNum raised by one.
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        new ApiRequest().request("/v1/app/config/queryAppRecommendGoodsList", params, callback);
    }

    /**
     * 功能描述: 作品一级品类查询
     *
     * @param channelServiceId  服务一级ID
     * @param skillPackageTypeId 二级品类ID
     * @param channelCode 频道编码
     * @return : void
     */
    public static void queryAppChannelWorkCategory(String channelServiceId, String skillPackageTypeId, String channelCode, ResultCallback<PageResultBean<ThirdConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // All three ids are put as given, including null, so none of them is optional here. This
        // differs from queryAppChannelServiceGoodsPage, which drops an empty category list.
        params.put("channelServiceId", channelServiceId);
        params.put("skillPackageTypeId", skillPackageTypeId);
        params.put("channelCode", channelCode);
        params.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/app/home/channel/queryAppChannelWorkCategory", params, callback);
    }

    /**
     * 功能描述: 首页秒杀商品简版（分页）
     *
     * @return : void
     */
    public static void queryAppHomeActivityFlashSalePage(List<Long> channelActivityIds, int pageNum, ResultCallback<PageResultBean<GoodsBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Uses the same keys and constants as queryAppHomeActivityPage (isShow 1, pageSize 10);
        // only the path differs, selecting flash-sale goods.
        params.put("channelActivityIds", channelActivityIds);
        params.put("pageNum", pageNum);
        params.put("isShow", 1);
        params.put("pageSize", 10);
        params.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/app/config/queryAppHomeActivityFlashSalePage", params, callback);
    }

    /**
     * 功能描述: 首页秒杀更多
     *
     * @return : void
     */
    public static void getAppHomeFlashSaleActivityMore(List<Long> channelActivityIds, ResultCallback<GroupGoodsMoreBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // Mirrors getAppHomeActivityMore: the same two keys are sent to the flash-sale path.
        params.put("channelActivityIds", channelActivityIds);
        params.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/app/config/getAppHomeFlashSaleActivityMore", params, callback);
    }

    /**
     *功能描述:新增秒杀提醒
     *@param activityGoodsId 商品秒杀提醒id
     *@param activityId 商品活动id
     *@param goodsId 商品id
     *@return : void
     */
    public static void insertEspActivityRemind(String activityGoodsId, String activityId, String goodsId, ResultCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // All three ids are sent unconditionally and no city code is added.
        // deleteEspActivityRemind sends the same three keys to its own path.
        params.put("activityGoodsId", activityGoodsId);
        params.put("activityId", activityId);
        params.put("goodsId", goodsId);
        new ApiRequest().request("/v1/app/activity/insertEspActivityRemind", params, callback);
    }

    /**
     * 功能描述: 按配置项和标签查询推荐商品（分页）
     */
    public static void matchGoodsByVirtualGoodsIds(String configId, List<String> tagIds, int pageNum, ResultCallback<HomePageRecommendListBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // tagIds is put as one list value even when empty or null, unlike the category lists in
        // the service and channel goods queries, which are dropped when empty. pageSize is fixed
        // at 10.
        params.put("cityCode", CityCache.getInstance().getCityCode());
        params.put("configId", configId);
        params.put("tagIds", tagIds);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        new ApiRequest().request("/v1/app/config/matchGoodsByVirtualGoodsIds", params,callback);
    }

    /**
     * 功能描述: 品类服务商品接口（包含ChannelServiceId,品类查询参数）
     *
     * @param channelServiceId
     * @param channelCode
     * @param categoryIdList 为空时不传
     * @return : void
     */
    public static void queryAppChannelServiceGoodsPage(String channelServiceId, String channelCode, List<String> categoryIdList, int pageNum, ResultCallback<PageResultBean<GoodsBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelServiceId", channelServiceId);
        params.put("channelCode", channelCode);
        // CollectionUtil.isEmpty decides whether categoryIdList is sent. When it reports the list
        // empty, the request carries no categoryIdList key at all rather than an empty list.
        if (!CollectionUtil.isEmpty(categoryIdList)) {
            params.put("categoryIdList", categoryIdList);
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/app/home/channel/queryAppChannelServiceGoodsPage", params,callback);
    }

    /**
     *功能描述: 删除秒杀提醒
     *@param activityGoodsId 商品秒杀提醒id
     *@param activityId 商品活动id
     *@param goodsId 商品id
     *@return : void
     */
    public static void deleteEspActivityRemind(String activityGoodsId, String activityId, String goodsId, ResultCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // Same three keys as insertEspActivityRemind, sent to the delete path without a city code.
        params.put("activityGoodsId", activityGoodsId);
        params.put("activityId", activityId);
        params.put("goodsId", goodsId);
        new ApiRequest().request("/v1/app/activity/deleteEspActivityRemind", params, callback);
    }

    /**
     * 功能描述: 获取频道商品列表
     *  @param channelCode 频道编码
     *  @param channelWorksId 商品所属作品
     *  @param categoryIds 品类ids，为空时不传
     *  @param pageNum        页码
     */
    public static void queryAppChannelRecommendGoodsList(String channelCode, String channelWorksId, List<String> categoryIds, int pageNum, ResultCallback<PageResultBean<GoodsBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelCode", channelCode);
        // channelWorksId is put here even when null or empty, unlike the brand, service and hot
        // list methods, which drop it.
        params.put("channelWorksId", channelWorksId);
        if (!CollectionUtil.isEmpty(categoryIds)) {
            // The categoryIds argument is sent under the key categoryIdList, the same key
            // queryAppChannelServiceGoodsPage uses, and only when CollectionUtil reports it
            // non-empty.
            params.put("categoryIdList", categoryIds);
        }
        params.put("cityCode", CityCache.getInstance().getCityCode());
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        new ApiRequest().request("/v1/app/home/channel/queryAppChannelRecommendGoodsList", params, callback);
    }

    /**
     * 功能描述: 固定精选载体商品分页
     *
     * @param channelCode 频道编码
     * @param id          频道商品所属的作品id
     * @param pageNum     页码
     * @param callback
     */
    public static void queryAppChannelPreferredGoodsPage(String channelCode, String id, int pageNum, ResultCallback<PageResultBean<GoodsBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // This paged query sends no city code. The works id is sent under the plain key "id", and
        // pageSize is fixed at 10.
        params.put("channelCode", channelCode);
        params.put("id", id);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        new ApiRequest().request("/v1/app/home/channel/queryAppChannelPreferredGoodsPage", params, callback);
    }

    /**
     *功能描述: 获取频道作品服务商品列表
     *
     * @param channelServiceId 服务所属作品
     * @param channelCode 频道编码
     * @param categoryId 品类id
     * @param skillPackageTypeId 技能包分类id
     * @return : void
     */
    public static void queryAppChannelWorkGoodsPage(String channelServiceId, String channelCode, String categoryId, String skillPackageTypeId, int pageNum, ResultCallback<PageResultBean<GoodsBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // categoryId and skillPackageTypeId are single String ids here, not lists, and are put
        // even when null. pageSize is 10 and the city code is added last.
        params.put("channelServiceId", channelServiceId);
        params.put("channelCode", channelCode);
        params.put("categoryId", categoryId);
        params.put("skillPackageTypeId", skillPackageTypeId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/app/home/channel/queryAppChannelWorkGoodsPage", params,callback);
    }
}
