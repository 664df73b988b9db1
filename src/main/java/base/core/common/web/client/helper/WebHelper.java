/*
 * init installs the settings, the bridge and the two platform clients; after that, page events
 * flow to the WebCallback given to setCallback, which can be set or replaced at any time because
 * the clients read the field on every event. Full-screen video swaps the page view, and the title
 * view when given, for the custom view inside videoLayout and back again. The back flag is set by
 * page script through the bridge and cleared whenever a new page starts loading, so each page must
 * ask again. The hosting screen forwards pause, resume and release here.
 */
package base.core.common.web.client.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * Sets up a page view: settings, page and title events for a {@link WebCallback}, file inputs,
 * full-screen video, and the page's bridge ({@code android.setBackHandler(true)} makes the back key
 * call the page's {@code goBack()}).
 */
public class WebHelper {
    /**
     * Cast in the constructor, so a view that is not a WebView fails there with
     * ClassCastException.
     */
    private final WebView webView;
    /** Calls into the page with evaluateJavascript rather than a javascript: address. */
    private final boolean newApi;
    /**
     * Null until setCallback; every event checks it, so events before then are dropped and file
     * inputs are refused.
     */
    private WebCallback callback;
    /**
     * Both layouts come from init and may be null; the full-screen code skips a null one.
     */
    private FrameLayout videoLayout;
    private View titleLayout;
    /**
     * The full-screen view now shown, or null; it refuses a second show and ignores an unmatched
     * hide.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Written on the bridge's background thread and read on the UI thread, hence volatile.
     */
    private volatile boolean backHandler;

    public WebHelper(Activity activity, View webView) {
        // Defaults to running callJs through a javascript: address.
        this(activity, webView, false);
    }

    public WebHelper(Activity activity, View webView, boolean newApi) {
        this.webView = (WebView) webView;
        this.newApi = newApi;
    }

    /** Sets the page view up; full-screen video is shown in videoLayout with titleLayout hidden. */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void init(FrameLayout videoLayout, View titleLayout) {
        this.videoLayout = videoLayout;
        this.titleLayout = titleLayout;
        WebSettings settings = webView.getSettings();
        // Script is needed for the bridge and for callJs; DOM storage lets pages keep localStorage
        // and sessionStorage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Annotated public methods of Bridge become callable from script in any page loaded in
        // this view, under the name android.
        webView.addJavascriptInterface(new Bridge(), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared before every load so a flag set by the previous page does not carry into
                // the next one.
                backHandler = false;
                if (callback != null) callback.onStateChanged(WebCallback.STATE_STARTED);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (callback != null) callback.onStateChanged(WebCallback.STATE_FINISHED);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failed main page reports STATE_ERROR; this overload is called on API 23
                // and later.
                if (request.isForMainFrame() && callback != null) {
                    callback.onStateChanged(WebCallback.STATE_ERROR);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (callback != null) callback.onPageLoaded(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning false lets the platform cancel the input; returning true leaves the
                // answer to the screen, and until filePathCallback is called, even with null,
                // later inputs on the page do not open.
                if (callback == null) return false;
                callback.onShowFileChooser(filePathCallback);
                return true;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback cb) {
                // A second full-screen request while one is showing is refused at once through its
                // own callback.
                if (customView != null) {
                    cb.onCustomViewHidden();
                    return;
                }
                customView = view;
                customViewCallback = cb;
                // Either layout may be null; the page view is hidden in every case.
                if (WebHelper.this.videoLayout != null) {
                    WebHelper.this.videoLayout.addView(view);
                    WebHelper.this.videoLayout.setVisibility(View.VISIBLE);
                }
                if (WebHelper.this.titleLayout != null) WebHelper.this.titleLayout.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onHideCustomView() {
                // A hide with nothing shown is ignored, so a stale callback is never called twice.
                if (customView == null) return;
                if (WebHelper.this.videoLayout != null) {
                    WebHelper.this.videoLayout.removeView(customView);
                    WebHelper.this.videoLayout.setVisibility(View.GONE);
                }
                if (WebHelper.this.titleLayout != null) WebHelper.this.titleLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.VISIBLE);
                customView = null;
                // The platform is told the custom view is gone only after the page view is visible
                // again and the field cleared.
                customViewCallback.onCustomViewHidden();
            }
        });
    }

    public void setCallback(WebCallback callback) {
        // Can be called before or after init, since the clients read the field on each event.
        this.callback = callback;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public WebView getWebView() {
        return webView;
    }

    /** Whether the page asked to handle the back key itself. */
    public boolean hasBackHandler() {
        // The latest value the page set; false after each page start until the page sets it again.
        return backHandler;
    }

    /** Calls the page's function fn with no arguments. */
    public void callJs(String fn) {
        // fn goes in as-is, so "goBack" runs "goBack()"; evaluateJavascript needs API 19 or later.
        if (newApi) {
            webView.evaluateJavascript(fn + "()", null);
        } else {
            webView.loadUrl("javascript:" + fn + "()");
        }
    }

    /** The helper starts no screen of its own: results for it are none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onPause() {
        // Pauses what the view can pause, such as animations and geolocation; script timers keep
        // running.
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void release() {
        // The view is detached from its parent first, because a WebView is meant to be out of the
        // view tree before destroy.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        // After this, every other method of the helper would touch a destroyed view.
        webView.destroy();
    }

    /** The bridge pages reach as {@code android}. */
    private class Bridge {
        @JavascriptInterface
        public void setBackHandler(boolean handles) {
            // Called from script on a WebView background thread, not on the UI thread.
            backHandler = handles;
        }
    }
}
