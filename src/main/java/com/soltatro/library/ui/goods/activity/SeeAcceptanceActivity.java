/*
 * Shows a two-column grid of acceptance items that are handed in as one JSON string, so no data is
 * fetched here. start puts the JSON into the intent, onCreate reads it before initView, and
 * initView ends by calling loadData. loadData parses the text into a list of TechnologyInfo,
 * copies each item's image, id and name into an ImageAttr and passes the list to the adapter; a
 * missing string or an empty list shows the failed view instead. Pull-to-refresh and retry only
 * run the same parsing again on the same string, and the message icon's red badge is refreshed
 * each time the screen resumes.
 */
package com.soltatro.library.ui.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.app.message.redpoint.RedPointHelper;
import core.base.app.util.ClickGuard;
import core.base.app.util.CollectionUtil;
import com.soltatro.framework.component.LoadStateController;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.eshop.TechnologyInfo;
import com.soltatro.library.R;
import com.soltatro.library.common.ui.adapter.AcceptanceAdapter;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.photolibrary.bean.ImageAttr;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 功能描述：验收节点列表
 */
public class SeeAcceptanceActivity extends BaseThreadActivity {

    /**
     * 动画图片
     */
    private GifImageView loadingGif;
    /**
     * 加载动画界面
     */
    private AutoLinearLayout loadingLayout;
    /**
     * 加载失败界面
     */
    private AutoLinearLayout loadFailedLayout;
    /**
     * 刷新布局
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Switches between the loading, failed and content layouts; its onRetry callback calls
     * loadData again.
     */
    private LoadStateController loadStateHelper;
    /**
     * 适配器
     */
    private AcceptanceAdapter adapter;
    /**
     * 数据
     */
    private String json;

    /**
     * Red-dot badge next to the message icon, updated in onResume.
     */
    private View redImage;

    /**
     * Needs setContentView and the json field set first, because it ends by calling loadData.
     */
    private void initView() {
        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        loadingGif = findViewById(R.id.gifImageView);
        refreshLayout = findViewById(R.id.refreshLayout);

        ImageView back = findViewById(R.id.back);
        TextView title = findViewById(R.id.title);
        ImageView menu = findViewById(R.id.menu01);
        redImage = findViewById(R.id.red_image);
        //----------------------------------------------------------------------------------
        RecyclerView recyclerView = findViewById(R.id.autoRecyclerView);

        back.setImageResource(R.mipmap.artisan_03);
        title.setText("交付验收项");
        title.setVisibility(View.VISIBLE);
        menu.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menu.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> {
            // Taps that ClickGuard rejects are dropped, so the handler runs only when canClick
            // allows it.
            if (!ClickGuard.canClick()) {
                return;
            }
            onBackPressed();
        });
        menu.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            NewsActivity.start(activity);
        });

        adapter = new AcceptanceAdapter(activity);
        adapter.setType(1);
        // A zero change duration turns off the animation when an item changes.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(adapter);

        // 动画设置
        loadingGif.setImageResource(R.mipmap.loading1);
        // 下拉刷新
        refreshLayout.setEnableLoadMore(false);//禁用上拉加载更多
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh ends at once, because there is nothing to fetch again.
                SeeAcceptanceActivity.this.refreshLayout.finishRefresh();//刷新完成
            }

            @Override
            public void onHeaderStartAnimator(com.scwang.smart.refresh.layout.api.RefreshHeader header, int headerHeight, int maxDragHeight) {
                // The header swaps the gif to R.mipmap.loading while it animates, and
                // onHeaderFinish restores loading1, the image set during setup.
                loadingGif.setImageResource(R.mipmap.loading);
            }

            @Override
            public void onHeaderFinish(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean success) {
                loadingGif.setImageResource(R.mipmap.loading1);
            }


        });
        loadStateHelper = new LoadStateController(loadingLayout, loadFailedLayout, refreshLayout) {

            @Override
            protected void onRetry() {
                loadData();
            }
        };
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_acceptance);
        // Read before initView, because loadData there reads this field.
        json = getIntent().getStringExtra("extra");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RedPointHelper.refresh(redImage);
    }

    /**
     * extra is the JSON text of a TechnologyInfo list, stored under the "extra" key that onCreate
     * reads back.
     */
    public static void start(Activity activity, String extra) {
        Intent intent = new Intent(activity, SeeAcceptanceActivity.class);
        intent.putExtra("extra", extra);
        activity.startActivity(intent);
    }


    private void loadData() {
        // Stops any refresh still showing, including when loadData runs from onRetry.
        refreshLayout.finishRefresh();
        if (!TextUtils.isEmpty(json)) {
            loadStateHelper.showContent();
            // The anonymous TypeToken keeps the generic type, so Gson builds TechnologyInfo
            // elements instead of plain maps.
            List<TechnologyInfo> technologyInfos = new Gson().fromJson(json, new TypeToken<List<TechnologyInfo>>() {
            }.getType());

            if (!CollectionUtil.isEmpty(technologyInfos)) {
                List<ImageAttr> listPic = new ArrayList<>();
                for (TechnologyInfo info : technologyInfos) {
                    // Null elements are skipped, so the text "[null, {...}]" gives one ImageAttr.
                    if (info == null)
                        continue;
                    ImageAttr attr = new ImageAttr();
                    attr.url=info.getImage();
                    attr.imageId=info.getId();
                    attr.name=info.getName();
                    listPic.add(attr);
                }
                adapter.setData(listPic);
            } else {
                // Reached when the text parses to an empty list, for example "[]"; showContent
                // above is then replaced by the failed view.
                loadStateHelper.showError("00009999", "");
            }
        } else {
            // Reached when the intent has no "extra" or it is an empty string.
            loadStateHelper.showError("00009999", "");
        }
    }
}
