package com.soltatro.library.ui.thread.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ruking.frame.library.view.ToastUtil;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.library.R;

import java.util.ArrayList;
import java.util.List;

import common.core.app.http.api.impl.city.CityApi;
import core.base.app.network.callback.result.ResultCallback;
import core.base.app.util.ClickGuard;

/**
 * 选择城市：列出后台的城市，点中一个即返回（RESULT_OK，"data" 为该城市的 JSON）。
 */
public class SelectionCityActivity extends BaseThreadActivity {

    private final List<CityBean> cities = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_city);
        ImageView back = findViewById(R.id.back);
        TextView title = findViewById(R.id.title);
        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            onBackPressed();
        });
        title.setText("选择城市");
        title.setVisibility(View.VISIBLE);

        ListView listView = findViewById(R.id.city_list);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("data", new Gson().toJson(cities.get(position)));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        loadCities();
    }

    private void loadCities() {
        CityApi.getCityList(new ResultCallback<ReturnList<CityBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<CityBean>> result) {
                cities.clear();
                adapter.clear();
                if (result.getData() == null || result.getData().getList() == null) return;
                for (CityBean city : result.getData().getList()) {
                    cities.add(city);
                    adapter.add(city.getCityName());
                }
            }

            @Override
            public void onFailed(String code, String msg, Object data) {
                ToastUtil.show(activity, msg);
            }
        });
    }
}
