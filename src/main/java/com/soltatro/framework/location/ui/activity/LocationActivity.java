/*
 * Lets the user pick a place on an AMap 2D map and returns it to the caller. At start the map
 * centres on the device location once a fix arrives. After that, each of these runs a nearby POI
 * search around a point and fills the list adapter with the results: lifting a finger off the map,
 * picking from the search page, or tapping the back-origin button. The confirm button returns the
 * adapter's selected PoiBean under the key "data" with RESULT_OK. The views and searches share two
 * fields: poiType picks the categories searched, and lastQuery marks which search answer is still
 * current.
 */
package com.soltatro.framework.location.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.soltatro.framework.location.bean.PoiBean;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;
import com.ruking.frame.library.view.ToastUtil;
import com.ruking.frame.library.widget.adapter.DividerLineDecoration;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.autolayout.AutoRecyclerView;

import app.map.LocationHelper;
import app.ui.poi.PoiPositionAdapter;
import core.base.app.util.ClickGuard;
import core.base.app.util.CollectionUtil;
import com.permission.request.PermissionRequester;

import java.util.ArrayList;
import java.util.List;


public class LocationActivity extends BaseThreadActivity {

    /**
     * Request code for the search page; its answer is handled in onActivityResult.
     */
    private static final int SEARCH_REQUEST_CODE = 1;
    /**
     * A '|'-separated category list passed to every search; it stays empty until initSearchHint
     * sets it from type at the end of initViews.
     */
    private String poiType = "";
    /**
     * The query of the newest search; a callback whose query is not this exact object is dropped,
     * so only the latest search reaches the list.
     */
    private PoiSearch.Query lastQuery;

    /**
     * 地图
     */
    private MapView mapView;

    /**
     * 地图对象
     */
    private AMap aMap;

    /**
     * 回到当前定位点
     */
    private ImageView backOriginView;
    /**
     * Mode read from the launch intent. A value of 1 picks the narrower category set and hint, and
     * any other value picks the broader one. It is also passed on to the search page.
     */
    private int type;

    /**
     * 加载进度条
     */
    private AVLoadingIndicatorView loadingIndicator;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The search page reports a pick with result code 6 and the item under the key "". A missing
        // intent or item throws inside the try and is only logged, so the map stays where it was.
        if (requestCode == SEARCH_REQUEST_CODE && resultCode == 6) {
            try {
                // Switching the icon to its normal state shows that the map no longer sits on the
                // device location.
                backOriginView.setImageResource(R.mipmap.back_origin_normal);
                PoiItem item = data.getParcelableExtra("");

                LatLonPoint p = item.getLatLonPoint();
                moveCameraTo(p.getLatitude(), p.getLongitude());

                // The camera moves first, then a search runs around the picked point, so the list
                // matches what is shown.
                searchPoi(p.getLatitude(), p.getLongitude());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        // Read before initViews, because initSearchHint there picks the categories from it; a
        // missing extra gives 0 and so the broad set.
        type = getIntent().getIntExtra("type", 0);
        initViews(savedInstanceState);

        // Runs after initViews so that the map, indicator and adapter exist before a location
        // answer arrives.
        loadCurrentLocation();
    }

    /**
     * The MapView needs the activity's lifecycle calls forwarded to it; this and the two overrides
     * below do that.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    private void loadCurrentLocation() {
        // Only handleSearchResult (or a search that cannot start) hides the indicator, so it stays
        // visible until a search answers.
        loadingIndicator.setVisibility(View.VISIBLE);
        // The helper reports a fix through onLocationResult, which starts a search around it and
        // centres the map there.
        new LocationHelper(activity) {

            @Override
            public void onLocationResult(@NonNull MapLocationBean mapLocationBean) {
                showLocation(mapLocationBean);
            }
        };
    }

    /**
     * 打开位置选择页，并接收回调
     */
    public static void launch(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, LocationActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the overload above but with the fixed request code 1099; the caller's
     * onActivityResult gets the pick under the key "data".
     */
    public static void launch(Activity activity, int type) {
        Intent intent = new Intent(activity, LocationActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 1099);
    }

    /**
     * Fragment variant; the result comes back through the fragment's onActivityResult with request
     * code 1099.
     */
    public static void launch(Fragment fragment, int type) {
        Intent intent = new Intent(fragment.getContext(), LocationActivity.class);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, 1099);
    }

    /**
     * Moves without animation to the point at zoom level 14. The move is not a touch, so the touch
     * listener does not fire and no search follows from it alone.
     */
    protected void moveCameraTo(double latitude, double longitude) {
        LatLng cameraPosition = new LatLng(
                latitude,
                longitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraPosition, 14));
    }

    /**
     * Converts the pixel centre of the map view to a map coordinate; used after a drag to know
     * where to search.
     */
    public LatLng getCenterLatLng() {

        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();
        // The projection takes points inside the map view, so the centre is half its size, with
        // integer halving. Example: width 1080, height 801 gives the point (540, 400).
        int x = (right - left) / 2;
        int y = (bottom - top) / 2;
        return aMap.getProjection().fromScreenLocation(new Point(x, y));
    }

    private void initSearchHint(TextView searchHint) {
        // Called at the end of initViews; until then poiType is empty, so a search started earlier
        // would use no category filter.
        if (type == 1) {
            searchHint.setText("搜索小区 如:时代倾城");
            poiType = "小区|餐饮服务|购物服务|生活服务|住宿服务|商务住宅|交通设施服务|公司企业|地名地址信息|公共设施";
        } else {
            searchHint.setText("搜索");
            poiType = "小区|汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
        }
    }

    @SuppressLint("CheckResult")
    protected void initViews(Bundle savedInstanceState) {

        /**
         * 判断是否获取权限，没有获取，就提示授权
         */
        new PermissionRequester(activity)
                .request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    // 授权结果无需处理
                });

        mapView = findViewById(R.id.map);
        backOriginView = findViewById(R.id.img_location_back_origin);
        AutoRecyclerView recyclerView = findViewById(R.id.lv_location_position);
        loadingIndicator = findViewById(R.id.pb_location_load_bar);
        // MapView must get onCreate with the saved state before getMap is used below.
        mapView.onCreate(savedInstanceState);

        ImageView back = findViewById(R.id.back);
        TextView title = findViewById(R.id.title);
        TextView searchHint = findViewById(R.id.search);
        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(view -> {
            // When ClickGuard.canClick returns false the tap is dropped, which stops rapid
            // repeats; the same guard wraps each click handler here.
            if (!ClickGuard.canClick()) return;
            onBackPressed();
        });
        title.setText("位置");
        title.setVisibility(View.VISIBLE);
        TextView tvRight = findViewById(R.id.menuText);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");

        tvRight.setOnClickListener(view -> {
            if (!ClickGuard.canClick()) return;
            // Nothing is returned until a row has been selected; the user gets a toast instead.
            if (poiAdapter.getSelectedPoi() == null) {
                ToastUtil.show(activity, "请选择地址");
                return;
            }

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The selected PoiBean goes back in the extras under "data" with RESULT_OK, and the
            // page then closes.
            bundle.putParcelable("data", poiAdapter.getSelectedPoi());
            intent.putExtras(bundle);
            this.setResult(Activity.RESULT_OK, intent);
            finish();
        });

        // aMap is null here only on first setup, so the map settings and touch listener are set
        // once.
        if (aMap == null) {
            aMap = mapView.getMap();
            // 关闭默认的缩放视图
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
                @Override
                public void onTouch(MotionEvent event) {
                    // Only the lift of the finger searches, so a drag triggers one search for the
                    // place where it ends rather than one per move event.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        backOriginView.setImageResource(R.mipmap.back_origin_normal);
                        LatLng latLng = getCenterLatLng();
                        searchPoi(latLng.latitude, latLng.longitude);
                    }
                }
            });
        }

        poiAdapter = new PoiPositionAdapter(activity) {
            @Override
            public void onPoiClick(PoiBean poi) {
                // Tapping a row only moves the camera; no new search runs, so the list stays as it
                // was.
                LatLonPoint p = poi.getPoint();
                moveCameraTo(p.getLatitude(), p.getLongitude());
                backOriginView.setImageResource(R.mipmap.back_origin_normal);
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DividerLineDecoration(activity));
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(poiAdapter);
        // Re-centring on the device location goes through showLocation, which marks the
        // back-origin icon as selected again and searches there.
        findViewById(R.id.img_location_back_origin).setOnClickListener(view -> {
            if (!ClickGuard.canClick()) return;
            loadCurrentLocation();
        });

        findViewById(R.id.ll_search).setOnClickListener(view -> {

            if (!ClickGuard.canClick()) return;
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            // Opens the search page with the same type; its pick comes back in onActivityResult
            // under SEARCH_REQUEST_CODE.
            readyGoForResult(SearchAddressActivity.class, SEARCH_REQUEST_CODE, bundle);
        });

        initSearchHint(searchHint);
    }

    /**
     * Starts the search and then moves the camera; the selected icon shows that the map now sits
     * on the device location.
     */
    private void showLocation(MapLocationBean location) {
        searchPoi(location.getLatitude(), location.getLongitude());
        backOriginView.setImageResource(R.mipmap.back_origin_select);
        moveCameraTo(location.getLatitude(), location.getLongitude());
    }

    protected void searchPoi(double latitude, double longitude) {
        // Shown for every search. handleSearchResult hides it when the latest answer arrives, or
        // the catch below hides it if the search cannot be built.
        loadingIndicator.setVisibility(View.VISIBLE);

        // Empty keyword and city with poiType as the categories: one page of up to 100 results
        // from page 0, limited by the bound set below.
        PoiSearch.Query query = new PoiSearch.Query(
                "", poiType, "");
        query.setPageSize(100);
        query.setPageNum(0);
        // Saved before the asynchronous call, so a late answer to an older search is already stale
        // when it arrives.
        lastQuery = query;
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);

            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode) {
                    // Queries for different spots are equal, so an answer to a search that a
                    // newer one replaced is told apart by identity and dropped.
                    if (query != lastQuery) return;
                    handleSearchResult(poiResult, rCode, query);
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });

            // A circle of radius 1000 around the given point; the search runs asynchronously and
            // answers through the listener above.
            PoiSearch.SearchBound bound = new PoiSearch.SearchBound(
                    new LatLonPoint(latitude, longitude), 1000, true);
            poiSearch.setBound(bound);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
            loadingIndicator.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the indicator for any code. A non-success code shows nothing more and leaves the list
     * unchanged. A success with no query, or with a query that is not equal to the one sent, shows
     * a failure toast.
     */
    private void handleSearchResult(PoiResult poiResult, int rCode, PoiSearch.Query query) {
        loadingIndicator.setVisibility(View.GONE);
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    List<PoiBean> lists = new ArrayList<>();
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    // An empty or missing page clears the list instead of keeping the results from
                    // the previous area.
                    if (CollectionUtil.isEmpty(poiItems)) {
                        poiAdapter.setPois(lists);
                        return;
                    }
                    for (PoiItem item : poiItems) {
                        lists.add(toPoiBean(item));
                    }
                    poiAdapter.setPois(lists);
                } else {
                    ToastUtil.show(activity, "搜索失败");
                }
            } else {
                ToastUtil.show(activity, "搜索失败");
            }
        }
    }

    /**
     * Created in initViews; each search result replaces its list, and the confirm button reads the
     * selected entry from it.
     */
    private PoiPositionAdapter poiAdapter;

    @NonNull
    private PoiBean toPoiBean(PoiItem poiItem) {
        PoiBean poi = new PoiBean();
        poi.setTitleName(poiItem.getTitle());
        poi.setCityName(poiItem.getCityName());
        poi.setAd(poiItem.getAdName());
        poi.setSnippet(poiItem.getSnippet());
        poi.setPoint(poiItem.getLatLonPoint());
        poi.setLocAddress(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
        return poi;
    }
}
