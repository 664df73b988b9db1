/*
 * Switches a screen among three exclusive states: content, a failure or empty panel with retry,
 * and an optional extra view. It also tracks the page number for paged loading. The failure
 * panel's image, texts and retry button are looked up by id inside failedLayout at construction,
 * so that layout must contain them, and construction ends by showing the content. Subclasses
 * supply onRetry, which the retry button calls once ClickGuard lets the click through.
 */
package com.soltatro.framework.component;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltatro.library.R;
import com.ruking.frame.library.utils.RKNetworkUtil;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

import core.base.app.util.ClickGuard;

/**
 * 加载holder抽象类
 *
 */

public abstract class LoadStateHolder {
    private final AutoLinearLayout contentLayout;
    private final AutoLinearLayout failedLayout;
    private final View extraView;
    private final ImageView failedImage;
    private final TextView failedText;
    private final TextView failedSubText;
    public final RKAnimationButton retryButton;
    /**
     * Starts at 1; only advancePage, previousPage and resetPage change it.
     */
    private int page=1;

    /**
     * 1 重置到第一页，2 返回第一页但不重置页码，3 翻到下一页，其它值返回当前页
     */
    public int advancePage(int nextRefresh) {
        // Example: with page at 3, advancePage(2) returns 1 but leaves page at 3, while
        // advancePage(3) makes it 4 and returns 4.
        switch (nextRefresh) {
            case 1:
                page = 1;
                return 1;
            case 2:
                return 1;
            case 3:
                page++;
                return page;
            default:
                return page;
        }
    }

    public void previousPage(){
        page--;
    }

    public void resetPage(){
        page=1;
    }

    public int getPage(){
        return page;
    }

    public LoadStateHolder(@NonNull AutoLinearLayout contentLayout, @NonNull AutoLinearLayout failedLayout) {
        this(contentLayout, failedLayout, null);
    }

    public LoadStateHolder(@NonNull AutoLinearLayout contentLayout, @NonNull AutoLinearLayout failedLayout, View extraView) {
        this.contentLayout = contentLayout;
        this.failedLayout = failedLayout;
        this.extraView = extraView;
        failedImage = failedLayout.findViewById(R.id.load_failed_image);
        failedText=failedLayout.findViewById(R.id.load_failed_tv);
        failedSubText=failedLayout.findViewById(R.id.load_failed_tv2);
        retryButton=failedLayout.findViewById(R.id.load_failed_but);
        showContent();
    }

    /**
     * 显示内容布局，并隐藏失败和额外布局
     */
    public void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        if (extraView != null) {
            extraView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示失败重试布局，并隐藏内容和额外布局
     *
     * @param code 错误码
     */
    public void showError(@NonNull String code) {
        // Passes an empty message. With code 00009999 the default empty text is shown; with other
        // codes the text view is set to empty.
        showErrorMessage(code, "");
    }

    public void showErrorMessage(@NonNull String code, @NonNull String message) {
        showErrorDetail(code, message, 0);
    }

    public void showErrorImage(@NonNull String code, int image) {
        showErrorDetail(code, "", image);
    }

    /**
     * Checks run in this order: no network connection wins over any code, then code 00009999 shows
     * an empty-state panel without retry, and every other code shows the message with one of two
     * images.
     */
    public void showErrorDetail(@NonNull String code, @NonNull String message,int image) {
        contentLayout.setVisibility(View.GONE);
        if (extraView != null) {
            extraView.setVisibility(View.GONE);
        }
        failedLayout.setVisibility(View.VISIBLE);
        // Set again on each call; the new listener replaces the old one, so only one handler is
        // kept.
        retryButton.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            onRetry();
        });
        // Retry and the sub text are reset first because an earlier call may have hidden retry or
        // shown the sub text.
        retryButton.setVisibility(View.VISIBLE);
        failedSubText.setVisibility(View.GONE);
        if(!new RKNetworkUtil().isHaveInternet(failedLayout.getContext())){
            failedText.setText("网络请求失败");
            failedSubText.setVisibility(View.VISIBLE);
            failedSubText.setText("请检查您的网络\n重新加载吧");
            failedImage.setImageResource(R.mipmap.img_wanglocuowu);
        }else if(code.equals("00009999")){
            failedText.setText(TextUtils.isEmpty(message)?"咦～这里什么都没有～":message);
            // An image of 0 means the default empty image; a nonzero value is used as a drawable
            // resource id.
            failedImage.setImageResource(image==0?R.mipmap.img_zanwushuju:image);
            retryButton.setVisibility(View.GONE);
        }else {
            failedText.setText(message);
            // Code 99999999 reuses the empty-data image; all other codes get the other error
            // image.
            failedImage.setImageResource(code.equals("99999999") ?R.mipmap.img_zanwushuju:R.mipmap.img_xitongfanmang);
        }
    }

    /**
     * If no extra view was given, this hides both layouts and shows nothing.
     */
    public void showExtraView() {
        contentLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        if (extraView != null) {
            extraView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击重试回调
     */
    protected abstract void onRetry();
}
