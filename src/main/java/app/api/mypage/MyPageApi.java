/*
 * Groups the current user's page calls: followed houses and artisans, recommended artisans,
 * favourite goods and stores, and a help-centre question search. Each method creates a fresh
 * HashMap and adds an id, a list, a search title or paging fields. It then passes the path, the
 * map and the callback to a new ApiRequest. Nothing is returned directly and no state is shared
 * between calls. Store favourite calls all live under the favoritesStore path, while goods
 * favourite calls sit directly under myPage, so the two families must not be swapped.
 */
package app.api.mypage;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnInt;
import com.soltatro.framework.network.bean.mypage.AttentionArtisanBean;
import com.soltatro.framework.network.bean.mypage.AttentionHouseBean;
import com.soltatro.framework.network.bean.mypage.GoodsIdList;
import com.soltatro.framework.network.bean.mypage.MyCollectionBean;
import com.soltatro.framework.network.bean.mypage.MyCollectionStoreBean;
import com.soltatro.framework.network.bean.mypage.ProblemDataBean;
import com.soltatro.framework.network.bean.mypage.StoreIdList;

import core.base.app.network.callback.result.ResultCallback;
import app.network.request.ApiRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的页面相关
 */
public class MyPageApi {

    /**
     * 更新关注的房子
     */
    public static void updateAttentionHouse(Long id,ResultCallback<Object> callback) {
        // Only the house id is sent, with no follow or unfollow flag, so the call itself does not
        // state which way the follow changes.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new ApiRequest().request("/v1/app/myPage/updateAttentionHouse", map, callback);
    }

    /**
     * 查询我关注的房子
     */
    public static void queryAttentionHousePage(int pageNum, ResultCallback<PageResultBean<AttentionHouseBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        // Every paged call in this class fixes pageSize at 10, so callers choose only pageNum.
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new ApiRequest().request("/v1/app/myPage/queryAttentionHousePage", map, callback);
    }

    /**
     * 查询我的收藏列表
     */
    public static void queryMyCollectGoodsList(int pageNum, ResultCallback<PageResultBean<MyCollectionBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new ApiRequest().request("/v1/app/myPage/queryMyCollectGoodsList", map, callback);
    }

    /**
     * 批量取消商品收藏
     */
    public static void cancelBatchFavorites(List<GoodsIdList> list, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // The whole list of GoodsIdList items goes under the single key "list". An empty or null
        // list is still put into the map, as nothing here checks it.
        map.put("list", list);
        new ApiRequest().request("/v1/app/myPage/cancelBatchFavorites", map, callback);
    }

    /**
     * 我的收藏，店铺列表
     */
    public static void queryMyCollectStoreList(int pageNum, ResultCallback<PageResultBean<MyCollectionStoreBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new ApiRequest().request("/v1/app/myPage/favoritesStore/queryMyCollectStoreList", map, callback);
    }

    /**
     * 收藏店铺
     */
    public static void addStoreFavorites(String storeId, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // Adding, cancelling and checking a store favourite all send the same single storeId key,
        // so the three calls differ only in path.
        map.put("storeId", storeId);
        new ApiRequest().request("/v1/app/myPage/favoritesStore/addFavorites", map, callback);
    }

    /**
     * 取消店铺收藏
     */
    public static void cancelStoreFavorites(String storeId, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        new ApiRequest().request("/v1/app/myPage/favoritesStore/cancelFavorites", map, callback);
    }

    /**
     * 查询店铺是否收藏
     */
    public static void getStoreIsFavorites(String storeId, ResultCallback<ReturnInt> callback) {
        // The answer is decoded into a ReturnInt, and this method does not interpret the number.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        new ApiRequest().request("/v1/app/myPage/favoritesStore/getStoreIsFavorites", map, callback);
    }

    /**
     * 批量取消店铺收藏
     */
    public static void cancelStoreBatchFavorites(List<StoreIdList> list, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // Uses the same "list" key as the goods batch cancel, but with StoreIdList elements and
        // the favoritesStore path. Passing goods ids here would send them to the store endpoint.
        map.put("list", list);
        new ApiRequest().request("/v1/app/myPage/favoritesStore/cancelBatchFavorites", map, callback);
    }


    /**
     * 取消商品收藏
     */
    public static void cancelFavorites(String goodsId, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // The single goods cancel sends goodsId directly, whereas the batch form wraps each id in
        // a GoodsIdList item.
        map.put("goodsId", goodsId);
        new ApiRequest().request("/v1/app/myPage/cancelFavorites", map, callback);
    }

    /**
     * 查询我关注的工匠列表
     */
    public static void queryMyFocusArtisanList(int pageNum, ResultCallback<PageResultBean<AttentionArtisanBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new ApiRequest().request("/v1/app/myPage/queryMyFocusArtisanList", map, callback);
    }

    /**
     * 查询推荐关注的工匠列表
     */
    public static void queryMyFocusRecommendArtisanList(int pageNum, ResultCallback<PageResultBean<AttentionArtisanBean>> callback) {
        // Shares the AttentionArtisanBean type and the paging with the followed-artisan list. Only
        // the path selects recommended artisans rather than followed ones.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new ApiRequest().request("/v1/app/myPage/queryMyFocusRecommendArtisanList", map, callback);
    }

    /**
     * 搜索问题列表
     */
    public static void searchQuestionList(String title,ResultCallback<PageResultBean<ProblemDataBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        // The title is sent as given, with no trimming or empty check. No paging fields are sent,
        // even though the callback expects a paged result.
        map.put("title", title);
        new ApiRequest().request("/v1/app/customerCenter/searchQuestionList", map, callback);
    }

}
