package com.soltatro.framework.component;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.library.R;

import java.util.HashMap;
import java.util.Map;

import core.base.app.util.ClickGuard;

/**
 * Switches a screen between its loading, failed and content views, and keeps the page number of a
 * paged list. The failed view holds load_failed_image, load_failed_tv, load_failed_tv2 and
 * load_failed_but (the retry button).
 */
public abstract class LoadStateController {
    public static final int PAGE_SIZE = 10;
    private final View loadingView;
    private final View failedView;
    private final View contentView;
    private int page = 1;

    public LoadStateController(View loadingView, View failedView, View contentView) {
        this.loadingView = loadingView;
        this.failedView = failedView;
        this.contentView = contentView;
        View retry = failedView.findViewById(R.id.load_failed_but);
        (retry != null ? retry : failedView).setOnClickListener(v -> {
            if (ClickGuard.canClick()) {
                onRetry();
            }
        });
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showContent() {
        show(contentView);
    }

    /** "00009999" is an empty list (no retry); any other code is a failure with its message. */
    public void showError(String code, String msg) {
        show(failedView);
        TextView text = failedView.findViewById(R.id.load_failed_tv);
        ImageView image = failedView.findViewById(R.id.load_failed_image);
        View retry = failedView.findViewById(R.id.load_failed_but);
        boolean empty = "00009999".equals(code);
        if (text != null) {
            text.setText(empty && TextUtils.isEmpty(msg) ? "咦～这里什么都没有～" : msg);
        }
        if (image != null) {
            image.setImageResource(empty ? R.mipmap.img_zanwushuju : R.mipmap.img_xitongfanmang);
        }
        if (retry != null) {
            retry.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The page parameters for a load: 1 first load (page 1), 2 refresh (page 1, the page is reset by
     * onRefreshed once it arrived), 3 load more (the next page).
     */
    public Map<String, Object> getPageParams(int type) {
        int pageNum;
        if (type == 3) {
            pageNum = ++page;
        } else {
            if (type == 1) {
                page = 1;
            }
            pageNum = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        return params;
    }

    public void onRefreshed() {
        page = 1;
    }

    public void onLoadMoreFailed() {
        page--;
    }

    private void show(View visible) {
        loadingView.setVisibility(visible == loadingView ? View.VISIBLE : View.GONE);
        failedView.setVisibility(visible == failedView ? View.VISIBLE : View.GONE);
        contentView.setVisibility(visible == contentView ? View.VISIBLE : View.GONE);
    }

    protected abstract void onRetry();
}
