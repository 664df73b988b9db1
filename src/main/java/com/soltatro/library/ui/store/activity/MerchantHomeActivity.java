/*
 * Shows one store's name and address. start passes the store id as the "storeId" extra. onCreate
 * reads it back, sets the title and the back button, then asks ShopGoodsApi for the store detail
 * and fills the two text views when it arrives.
 */
package com.soltatro.library.ui.store.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ruking.frame.library.view.ToastUtil;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.StoreListBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;

import base.common.core.network.api.shop.goods.ShopGoodsApi;
import core.base.app.network.callback.result.ResultCallback;

/**
 * A store's home page: its name and address.
 */
public class MerchantHomeActivity extends BaseThreadActivity {

    public static void start(Activity activity, String storeId) {
        Intent intent = new Intent(activity, MerchantHomeActivity.class);
        intent.putExtra("storeId", storeId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_merchant_home);
        ((TextView) findViewById(R.id.title)).setText(R.string.goods_merchant_home);
        // Goes through BaseThreadActivity.onBackPressed, so the button closes the screen only
        // where isBackEnabled allows it.
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        TextView name = findViewById(R.id.merchant_name);
        TextView address = findViewById(R.id.merchant_address);
        ShopGoodsApi.getStoreDetail(getIntent().getStringExtra("storeId"), new ResultCallback<StoreListBean>() {
            @Override
            public void onSuccess(ResultBean<StoreListBean> result) {
                StoreListBean store = result.getData();
                if (store == null) {
                    // A successful answer without data is handed to the callback's onError with
                    // the empty-list code "00009999" instead of filling the views.
                    onError("00009999");
                    return;
                }
                name.setText(store.getName());
                address.setText(store.getAddress());
            }

            @Override
            public void onFailed(String code, String msg, Object data) {
                // A failure only shows the server message as a toast through `activity`, which
                // BaseThreadActivity sets to this screen. The text views keep their layout text.
                ToastUtil.show(activity, msg);
            }
        });
    }
}
