/*
 * Reads a point from the intent, picks the store API that matches the running app type and fills
 * the list adapter with page 1. An empty result, a request failure and an unsupported app type all
 * end in the same state text. All of this runs in onCreate, so the list loads once each time the
 * screen is created.
 */
package com.soltatro.library.ui.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.StoreListBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.recycler.CommonRecyclerAdapter;

import base.common.core.network.api.owner.goods.GoodsApi;
import base.common.core.network.api.shop.goods.ShopGoodsApi;
import core.base.app.config.AppTypeUtil;
import core.base.app.network.callback.result.ResultCallback;
import core.base.app.util.NumberUtil;

/**
 * The stores nearest to a point (shop app: shop stores; owner apps: goods stores).
 */
public class StoreListActivity extends BaseThreadActivity {

    /**
     * Latitude and longitude travel as double extras. Missing extras read back as 0.
     */
    public static void startActivity(Activity activity, double latitude, double longitude) {
        Intent intent = new Intent(activity, StoreListActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        activity.startActivity(intent);
    }

    private TextView stateText;
    private CommonRecyclerAdapter<StoreListBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_store_list);
        ((TextView) findViewById(R.id.title)).setText(R.string.goods_store_list);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        stateText = findViewById(R.id.store_state);
        ViewGroup box = findViewById(R.id.store_box);
        // The adapter starts with no data; items arrive later through setData.
        adapter = new CommonRecyclerAdapter<StoreListBean>(null, (CommonRecyclerView) findViewById(R.id.store_list), box, 1, 0) {
            @Override
            protected int getLayoutId() {
                return R.layout.item_goods_store;
            }

            @Override
            protected void bindData(ViewHolder holder, StoreListBean item, int position) {
                TextView name = holder.getView(R.id.store_name);
                TextView address = holder.getView(R.id.store_address);
                // The distance is divided by 1000 for the km label. For example, 2350 reaches
                // NumberUtil.format as 2.35.
                name.setText(item.getName() + " " + NumberUtil.format(item.getDistance() / 1000.0) + "km");
                address.setText(item.getAddress());
            }
        };
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        ResultCallback<PageResultBean<StoreListBean>> callback = new ResultCallback<PageResultBean<StoreListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<StoreListBean>> result) {
                PageResultBean<StoreListBean> data = result.getData();
                if (data == null || data.getList() == null || data.getList().isEmpty()) {
                    // An empty page is routed into onFailed, so the no-store text and a real error
                    // share one display path.
                    onFailed("00009999", "附近暂无门店", null);
                    return;
                }
                // The state text is hidden only on a success that has data.
                stateText.setVisibility(View.GONE);
                adapter.setData(data.getList());
            }

            @Override
            public void onFailed(String code, String msg, Object data) {
                // The list is not cleared on failure; only the state text shows the message.
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(msg);
            }
        };
        // App type 2 uses the shop API, and types 1 and 5 use the goods API, both for page 1. Any
        // other type gets the no-store message without a request.
        switch (AppTypeUtil.getAppType()) {
            case 2:
                ShopGoodsApi.getStoreList(1, latitude, longitude, callback);
                break;
            case 1:
            case 5:
                GoodsApi.getStoreList(1, latitude, longitude, callback);
                break;
            default:
                callback.onFailed("00009999", "附近暂无门店", null);
                break;
        }
    }
}
