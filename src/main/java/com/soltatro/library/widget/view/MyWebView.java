/*
 * A WebView that forwards each scroll change to at most one listener after the framework has
 * handled it. The listener is set through setOnCustomScroolChangeListener or the public field, and
 * a null listener turns forwarding off.
 */
package com.soltatro.library.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyWebView extends WebView{
    /**
     * 回调接口
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
    public OnScrollChangedListener scrollListener;

    public MyWebView(Context context) {
        super(context);
    }
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the view has applied the new offsets before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != scrollListener) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
    /**
     * 提供一个设置聆听的方法
     */
    public void setOnCustomScroolChangeListener(OnScrollChangedListener listener) {
        // Replaces any earlier listener; passing null stops forwarding.
        this.scrollListener = listener;
    }
}
