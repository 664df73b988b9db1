/*
 * Shows a single list of authentication records fetched through PutForwardApi, with
 * pull-to-refresh and a load state view for loading, failure and retry. The first load, refresh,
 * retry and a return to the screen all go through loadPage, which replaces the whole adapter list
 * on success. The type argument only decides whether the loading state is shown, because the
 * request sends no page parameters and load more is never enabled.
 */
package com.soltatro.library.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.app.message.redpoint.RedPointHelper;
import com.core.app.network.api.user.wallet.PutForwardApi;

import core.base.app.network.callback.result.ResultCallback;
import core.base.app.util.ClickGuard;
import core.base.app.util.CollectionUtil;

import com.soltatro.framework.component.LoadStateController;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.pay.PutForwardBean;
import com.soltatro.library.R;
import com.soltatro.library.module.user.adapter.PutForwardRecordAdapter;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

public class AuthenticationRecordActivity extends BaseThreadActivity {

    private PutForwardRecordAdapter adapter;

    private View redImage;

    private AutoLinearLayout loadingLayout;

    private AutoLinearLayout loadFailedLayout;

    private GifImageView loadingGif;

    private SmartRefreshLayout refreshLayout;

    /**
     * Switches between the loading, failed and content views and runs onRetry from the failed
     * view.
     */
    private LoadStateController loadState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_forward_list);
        initView();
    }


    private void initView() {
        ImageView backView = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.title);
        ImageView menuView = findViewById(R.id.menu01);
        redImage = findViewById(R.id.red_image);
        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        loadingGif = findViewById(R.id.gifImageView);
        // Local only: the list is never touched after setup, and later data goes through the
        // adapter.
        AutoRecyclerView listView = findViewById(R.id.autoRecyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);

        backView.setImageResource(R.mipmap.artisan_03);
        titleView.setText("认证记录");
        titleView.setVisibility(View.VISIBLE);
        menuView.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menuView.setVisibility(View.VISIBLE);

        backView.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            onBackPressed();
        });

        menuView.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            NewsActivity.start(activity);
        });

        adapter = new PutForwardRecordAdapter(activity);
        adapter.setType(2);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        Objects.requireNonNull(listView.getItemAnimator()).setChangeDuration(0);
        listView.setAdapter(adapter);

        loadingGif.setImageResource(R.mipmap.loading1);
        // Load more is switched off here and nothing in this class switches it on again.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The request has no page parameters, so this path would fetch the same full list
                // again.
                loadPage(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadPage(2);
            }

            @Override
            public void onHeaderFinish(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean success) {
                AuthenticationRecordActivity.this.loadingGif
                        .setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderStartAnimator(com.scwang.smart.refresh.layout.api.RefreshHeader header, int headerHeight, int maxDragHeight) {
                AuthenticationRecordActivity.this.loadingGif
                        .setImageResource(R.mipmap.loading);
            }
        });

        // Retry repeats the first load, so the loading state is shown again.
        loadState = new LoadStateController(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                loadPage(1);
            }
        };
        loadPage(1);

    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, AuthenticationRecordActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        RedPointHelper.refresh(redImage);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another activity refreshes the list as type 2, without the loading
        // state, so records changed elsewhere appear.
        loadPage(2);
    }

    // type: 1 first load, 2 refresh, 3 load more
    private void loadPage(final int type) {
        // Only the first load and retry show the full-screen loading state.
        if (type == 1) {
            loadState.showLoading();
        }
        PutForwardApi.getPutForwardList(new ResultCallback<PageResultBean<PutForwardBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<PutForwardBean>> resultBean) {
                PageResultBean<PutForwardBean> pageResultBean = resultBean.getData();
                // A missing or empty list goes to onError with the code 00009999 instead of
                // showing an empty list.
                if (pageResultBean != null && !CollectionUtil.isEmpty(pageResultBean.getList())) {
                    refreshLayout.finishRefresh();
                    loadState.showContent();
                    // The whole list is replaced each time because every request returns all
                    // records at once.
                    adapter.setList(pageResultBean.getList());
                } else {
                    onError("00009999");
                }
            }

            @Override
            public void onFailed(String code, String msg, Object o) {
                // Any failure, including one during a pull-to-refresh, ends the refresh and
                // replaces the list with the error view.
                refreshLayout.finishRefresh();
                loadState.showError(code, msg);
            }
        });
    }

}
