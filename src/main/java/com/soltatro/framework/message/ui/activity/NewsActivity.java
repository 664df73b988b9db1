/*
 * Shows a paged list of system messages in a RecyclerView inside a SmartRefreshLayout. A
 * LoadStateController switches between the loading, error and content views. Every request goes
 * through load with a type code. Its callbacks decide whether rows are replaced or appended, which
 * indicator to finish, and whether another page may be loaded. pageNum is the only state kept
 * between requests.
 */
package com.soltatro.framework.message.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivia.store.R;
import com.ruking.frame.library.view.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soltatro.framework.component.LoadStateController;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.message.SystemMessageBean;
import com.soltatro.library.message.adapter.SystemMessageAdapter;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;

import java.util.List;

import app.api.message.MessageApi;
import core.base.app.network.callback.result.ResultCallback;
import core.base.app.util.CollectionUtil;

/**
 * The message centre: the system messages page by page, pull to refresh and load more; a message
 * with a command opens its page through MessageJumper.
 */
public class NewsActivity extends BaseThreadActivity {

    private SmartRefreshLayout refreshLayout;
    private SystemMessageAdapter adapter;
    private LoadStateController loadState;
    /**
     * Last page accepted. Load more asks for pageNum + 1, and an accepted first load or refresh
     * sets it back to 1.
     */
    private int pageNum = 1;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NewsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.title);
        title.setText(R.string.msgme_news_title);
        title.setVisibility(View.VISIBLE);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemMessageAdapter(activity);
        recyclerView.setAdapter(adapter);

        refreshLayout = findViewById(R.id.refreshLayout);
        // Load more stays off until an accepted page reports that more pages exist.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> load(2));
        refreshLayout.setOnLoadMoreListener(layout -> load(3));
        // Retry from the error view runs a full first load again, loading view included.
        loadState = new LoadStateController(findViewById(R.id.loading), findViewById(R.id.load_failed), refreshLayout) {
            @Override
            protected void onRetry() {
                load(1);
            }
        };
        load(1);
    }

    /** type: 1 first load, 2 refresh, 3 load more. */
    private void load(int type) {
        // Only the first load shows the full-screen loading view; refresh and load more use the
        // layout's own indicators.
        if (type == 1) {
            loadState.showLoading();
        }
        // Example: after pages 1 and 2, pageNum is 2, so load more asks for page 3 while refresh
        // asks for page 1.
        int page = type == 3 ? pageNum + 1 : 1;
        MessageApi.querySysMsg(page, new ResultCallback<PageResultBean<SystemMessageBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<SystemMessageBean>> result) {
                PageResultBean<SystemMessageBean> data = result.getData();
                List<SystemMessageBean> list = data == null ? null : data.getList();
                // An empty first page or refresh ends in the error view with the empty text. An
                // empty load-more page is not caught here, and it still advances pageNum.
                if (type != 3 && CollectionUtil.isEmpty(list)) {
                    refreshLayout.finishRefresh();
                    loadState.showError("00009999", getString(R.string.msgme_news_empty));
                    return;
                }
                // pageNum moves only once a page is accepted, so a failed load more leaves it
                // unchanged and the next attempt asks for the same page.
                pageNum = page;
                if (type == 3) {
                    adapter.addItems(list);
                    refreshLayout.finishLoadMore();
                } else {
                    adapter.replaceItems(list);
                    refreshLayout.finishRefresh();
                    loadState.showContent();
                }
                // A null data block turns load more off; otherwise the flag follows isLastPage.
                refreshLayout.setEnableLoadMore(data != null && !data.isLastPage());
            }

            @Override
            public void onFailed(String code, String msg, Object data) {
                if (type == 3) {
                    // The load-more attempt is marked failed. The rows stay, and only a toast,
                    // shown when msg is non-empty, tells the user.
                    refreshLayout.finishLoadMore(false);
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                } else {
                    // A failed first load or refresh passes code and msg to the error view, whose
                    // retry calls load(1).
                    refreshLayout.finishRefresh(false);
                    loadState.showError(code, msg);
                }
            }
        });
    }
}
