/*
 * Lets the user search points of interest with the AMap PoiSearch API and returns the tapped one
 * to the caller. Starting the screen, typing and picking a city all post message 1 to one Handler
 * after removing any pending one, so a burst of triggers becomes a single search once they stop.
 * searchPoi stores the newest query in lastQuery, and the asynchronous callback drops any result
 * whose query is no longer that one, so only the latest search fills the list.
 */
package com.soltatro.framework.location.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.soltatro.framework.cache.CityCache;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;
import com.soltatro.library.ui.thread.activity.SelectionCityActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ruking.frame.library.view.ToastUtil;
import com.ruking.frame.library.widget.adapter.DividerLineDecoration;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.autolayout.AutoRecyclerView;

import app.ui.poi.PoiSearchAdapter;
import core.base.app.util.ClickGuard;
import core.base.app.util.CollectionUtil;

import java.util.ArrayList;

/**
 * 搜索地址
 */
public class SearchAddressActivity extends BaseThreadActivity {

    private TextView cityView;

    private ClearWriteEditText searchEdit;

    private PoiSearchAdapter adapter;

    private AVLoadingIndicatorView bar;

    /**
     * Category filter passed to each query; it is empty unless the intent's type extra is 1.
     */
    private String poiType = ""; //poi类别

    /**
     * Search region passed to each query; it comes from CityCache or from the city picker's reply.
     */
    private String cityName = "";//搜索地区

    /**
     * Newest query built by searchPoi; callbacks compare their own query to it by reference to
     * discard stale results.
     */
    private PoiSearch.Query lastQuery;

    /**
     * Any message runs a search with the edit's current text. Callers always use what 1, so
     * removeMessages(1) cancels a pending search.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String text = searchEdit.getText().toString();
            searchPoi(text);
        }
    };

    /**
     * Reads the type extra, which defaults to 0. Type 1 sets the category list, a hint and the
     * cached city, keeping the current city when the cache has none. Any other value clears the
     * category and the hint.
     */
    private void setText() {
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            poiType = "小区|餐饮服务|购物服务|生活服务|住宿服务|商务住宅|交通设施服务|公司企业|地名地址信息|公共设施";
            searchEdit.setHint("搜索小区 如:时代倾城");
            CityBean cityBean = CityCache.getInstance().getCityBean();
            if (cityBean != null) {
                cityName = cityBean.getCityName();
                cityView.setText(cityName);
            }
        } else {
            poiType = "";
            searchEdit.setHint("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1021 matches the request code the city button uses. The picker returns the city as JSON
        // under "data", and the new city is searched 500 ms later.
        if (requestCode == 1021 && resultCode == Activity.RESULT_OK) {
            Gson gson = new Gson();
            CityBean cityBean = gson.fromJson(data.getStringExtra(
                    "data"), new TypeToken<CityBean>() {
            }.getType());
            cityName = cityBean.getCityName();
            cityView.setText(cityName);
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 500);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        initViews();
        // Must follow initViews because it writes to searchEdit and cityView.
        setText();      //设置文字
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit restarts a 1000 ms wait. For example, three keystrokes 300 ms apart
                // give one search 1000 ms after the third.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        });
        // The first search runs 500 ms after creation with whatever text and city are set by then.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    protected void onDestroy() {
        // Dropping pending messages stops a delayed search from running after the activity is
        // gone.
        handler.removeMessages(1);
        super.onDestroy();
    }

    protected void initViews() {
        cityView = findViewById(R.id.city_tv);
        searchEdit = findViewById(R.id.search);
        AutoRecyclerView locationRv = findViewById(R.id.lv_location_position);
        bar = findViewById(R.id.pb_location_load_bar);

        ImageView backIv = findViewById(R.id.back);
        TextView titleTv = findViewById(R.id.title);
        backIv.setImageResource(R.mipmap.artisan_03);
        View city_but = findViewById(R.id.city_but);
        backIv.setOnClickListener(v ->{
            if (!ClickGuard.canClick()) {
                return;
            }
            onBackPressed();
        });

        titleTv.setText("");
        titleTv.setVisibility(View.VISIBLE);
        city_but.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            // Opens the city picker with type 1; its reply reaches onActivityResult under request
            // code 1021.
            readyGoForResult(SelectionCityActivity.class, 1021, bundle);
        });
        adapter = new PoiSearchAdapter(activity) {
            @Override
            protected void onItemClick(PoiItem item) {
                Intent intent = new Intent();
                intent.putExtra("", item);
                // Hands the tapped PoiItem back with result code 6 and closes the screen.
                SearchAddressActivity.this.setResult(6, intent);
                SearchAddressActivity.this.finish();
            }
        };
        locationRv.setLayoutManager(new LinearLayoutManager(activity));
        locationRv.addItemDecoration(new DividerLineDecoration(activity));
        // A zero change duration replaces items without a change animation.
        locationRv.getItemAnimator().setChangeDuration(0L);
        locationRv.setAdapter(adapter);

    }

    private void searchPoi(String keyword) {
        bar.setVisibility(View.VISIBLE);
        // Asks for page 0 with up to 100 items; setCityLimit(false) makes cityName a preference
        // rather than a strict limit.
        PoiSearch.Query query = new PoiSearch.Query(keyword, poiType, cityName);
        query.setPageSize(100);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        query.setCityLimit(false);
        // Stored before the asynchronous call, so a later searchPoi replaces it and this query's
        // callback is then ignored.
        lastQuery = query;

        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }

                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    if (query != lastQuery) return;
                    handleSearchResult(result, rCode, query);
                }
            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
            bar.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the bar first so every exit clears it. A non-success code leaves the list unchanged. A
     * missing result or a mismatched query shows a toast. Otherwise the returned items replace the
     * list, and an empty or absent list clears it.
     */
    private void handleSearchResult(PoiResult result, int rCode, PoiSearch.Query query) {
        bar.setVisibility(View.GONE);
        //rCode搜索返回码，1000为查询成功
        if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            return;
        }
        if (result == null || result.getQuery() == null) {
            ToastUtil.show(activity, "");
            return;
        }
        // A value check on top of the reference check in the callback; a result whose query
        // differs from the one sent is not shown.
        if (!result.getQuery().equals(query)) {
            ToastUtil.show(activity, "");
            return;
        }
        ArrayList<PoiItem> poiItems = result.getPois();

        if (CollectionUtil.isEmpty(poiItems)) {
            adapter.setItems(new ArrayList<>());
            return;
        }
        adapter.setItems(poiItems);
    }


}
