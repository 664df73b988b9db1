/*
 * Hosts a WebView page whose address comes from the intent's "url" extra, with a JSON "param"
 * query value holding the access token, city code and app type appended before loading. A
 * WebHelper drives the page, and its callback toggles the title bar, sets the title half a second
 * after a load, and hands file-chooser requests to a lazily built UploadHelper. Picked files come
 * back through onActivityResult or MessageBus messages into the UploadHelper, then out to the
 * page's pending ValueCallback through deliverFileResult. onResume reloads the URL when the login
 * state has changed since the last load, so the token in the address matches the session.
 */
package com.soltatro.framework.web.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.cache.CityCache;
import com.soltatro.framework.component.MessageDispatcher;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.library.R;
import com.soltatro.library.app.BaseApplication;
import com.soltatro.library.util.FileUriUtil;
import com.soltatro.library.util.UploadHelper;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;
import com.google.gson.Gson;
import com.ruking.frame.library.utils.RKWindowUtil;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import base.core.common.app.MessageBus;
import core.base.app.config.AppTypeUtil;
import com.core.app.message.redpoint.RedPointHelper;
import app.base.core.util.MessageFactory;
import core.base.app.util.ClickGuard;
import base.core.common.web.client.helper.WebCallback;
import base.core.common.web.client.helper.WebHelper;
import base.core.common.web.url.UrlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicWebActivity extends BaseThreadActivity {
    /**
     * Red-dot badge beside the message menu icon, refreshed by RedPointHelper on every onResume.
     */
    private View redImage;

    protected WebHelper webHelper;

    /**
     * Handed to the UploadHelper on every openFileChooser call; set through setFilePath.
     */
    protected String filePath;
    protected UploadHelper uploadHelper;
    /**
     * Pending file requests from the page; deliverFileResult answers each one once and then nulls
     * it.
     */
    protected ValueCallback<Uri> uploadCallback;
    protected ValueCallback<Uri[]> uploadCallbackArray;

    /**
     * Login state at the time of the last loadUrl; onResume compares it with the live state to
     * decide whether to reload.
     */
    private boolean loggedIn;
    /**
     * Full URL last loaded, param included; onBackPressed compares its part before '?' with the
     * current page to decide whether to use WebView history.
     */
    private String baseUrl;

    private AutoLinearLayout titleLayout;

    /**
     * False only when the URL's showTitleView parameter is "2"; in that case the title bar hides
     * while the page reports state 3.
     */
    private boolean showTitleBar = true;
    /**
     * Forwards every MessageBus message to the upload helper; messages that arrive before the
     * first file chooser creates it are dropped.
     */
    private MessageDispatcher.Callback messageCallback = new MessageDispatcher.Callback() {
        @Override
        public void onMessage(@NonNull  Message message) {
            UploadHelper uh = uploadHelper;

            if (uh != null) {
                uh.onMessage(message);
            }
        }
    };

    private TextView titleView;

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {

        // Sizes the placeholder view to the status bar height so the title bar starts below it.
        findViewById(R.id.state).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(this)));

        AutoFrameLayout flVideo = findViewById(R.id.fl_video);

        titleLayout = findViewById(R.id.titleLayout);
        ImageView mBack = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        ImageView mMenu = findViewById(R.id.menu01);
        redImage = findViewById(R.id.red_image);
        mMenu.setVisibility(View.VISIBLE);
        mMenu.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu.setOnClickListener(view -> {

            // Taps that ClickGuard rejects are ignored, so a quick double tap doesn't open
            // NewsActivity twice.
            if (!ClickGuard.canClick()) {

                return;
            }
            NewsActivity.start(activity);
        });
        mBack.setOnClickListener(view -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            onBackPressed();
        });

        mBack.setImageResource(R.mipmap.artisan_03);
        titleView.setVisibility(View.VISIBLE);
        // An "api" extra equal to "NewApi" selects the three-argument WebHelper constructor; any
        // other value, or no extra, uses the two-argument one.
        if (getIntent().getStringExtra("api") != null && getIntent().getStringExtra("api").equals("NewApi"))
            webHelper = new WebHelper(activity, findViewById(R.id.moduleWebView), true);
        else
            webHelper = new WebHelper(activity, findViewById(R.id.moduleWebView));
        webHelper.init(flVideo, titleLayout);
        webHelper.setCallback(new WebCallback() {
            @Override
            public void onStateChanged(int state) {

                // Only state 3 with the bar disabled hides it; every other state shows it again,
                // so the bar comes back when the page leaves state 3.
                if (state == 3 && !showTitleBar) {

                    titleLayout.setVisibility(View.GONE);
                } else {
                    titleLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFileChooser(ValueCallback<Uri> upload) {

                uploadCallback = upload;
                openFileChooser();
            }

            @Override
            public void onPageLoaded(WebView webView, String url) {

                // Dropping any queued message 1 means only the last load within 500 ms sets the
                // title, e.g. loads at 0 and 300 ms give one update at 800 ms carrying the second
                // URL.
                handler.removeMessages(1);
                handler.sendMessageDelayed(MessageFactory.create(1, url), 500);
            }

            @Override
            public void onShowFileChooser(ValueCallback<Uri[]> upload) {

                uploadCallbackArray = upload;
                openFileChooser();
            }

            @SuppressLint("HandlerLeak")
            private Handler handler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    // obj is the loaded URL passed from onPageLoaded.
                    String title = (String) msg.obj;

                    if (isFinishing() || titleView == null) {

                        return;
                    }
                    // A "title" parameter in the intent URL wins; otherwise the loaded URL is
                    // shown, unless it is empty or contains "error" in any letter case, e.g.
                    // ".../Error.html", which falls back to the app name.
                    Map params = UrlUtil.parseParams(getIntent().getStringExtra("url"));
                    String urlTitle = (String) params.get("title");

                    if (!TextUtils.isEmpty(urlTitle)) {

                        titleView.setText(urlTitle);
                    } else if (TextUtils.isEmpty(title) || title.toLowerCase().contains("error")) {

                        titleView.setText(activity.getString(R.string.app_name));
                    } else {
                        titleView.setText(title);
                    }
                }
            };
        });

        // Recording the state before the first load keeps onResume from reloading straight away.
        loggedIn = isLoggedIn();
        loadUrl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        UploadHelper uh = uploadHelper;
        // The upload helper gets the first chance at every result; only results it doesn't consume
        // reach the reload check and the WebHelper.
        boolean consumed = uh != null && uh.onActivityResult(requestCode, resultCode, intent);

        if (!consumed) {

            // A child screen returning data "reloadPreviousCloseThis" makes this page reload its
            // URL with fresh params.
            if (resultCode == RESULT_OK && intent != null && intent.getStringExtra("data") != null && intent.getStringExtra("data").equals("reloadPreviousCloseThis")) {
                loadUrl();
            }
            webHelper.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            String loadingUrl = webHelper.getWebView().getUrl();
            // Goes back in WebView history only when history exists and the current page's path
            // differs from the base URL's path (query ignored); on the start page, back goes to
            // the page's handler or closes the activity, and any exception here falls through to
            // those steps.
            if (webHelper.getWebView() != null && !TextUtils.isEmpty(webHelper.getWebView().getUrl())
                    && loadingUrl.split("\\?") != null
                    && !TextUtils.isEmpty(baseUrl) && baseUrl.split("\\?") != null
                    && (!loadingUrl.split("\\?")[0].equals(baseUrl.split("\\?")[0]))
                    && webHelper.getWebView().canGoBack()) {

                webHelper.getWebView().goBack();
                return;
            }
        } catch (Exception e) {
        }
        // A page that registered a back handler gets its goBack JavaScript called instead of the
        // activity closing.
        if (webHelper.hasBackHandler()) {
            webHelper.callJs("goBack");
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_publicweb);
        // Registered before initView and unregistered in onDestroy, so upload messages reach
        // messageCallback for the activity's whole life.
        MessageBus.getInstance().register(messageCallback);
        initView();
    }

    @Override
    protected void onDestroy() {
        MessageBus.getInstance().unregister(messageCallback);
        super.onDestroy();

        WebHelper wv = webHelper;

        if (wv != null) {

            wv.release();
        }
        // Runs the application's onAppReady hook each time one of these pages is destroyed.
        BaseApplication.getInstance().onAppReady();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webHelper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 根据isLoggedIn修正accessToken
        if (loggedIn != isLoggedIn()) {

            // Reload rather than resume, so that the new token, or its absence, is in the URL.
            loggedIn = isLoggedIn();
            loadUrl();
        } else {
            webHelper.onResume();
        }
        RedPointHelper.refresh(redImage);

        // Any file callback still pending at this point is answered with no file and cleared.
        deliverFileResult(null);
    }

    /**
     * 自定义参数
     */
    private Map<String, Object> buildParams() {
        // A key is added only when it has a value, and Gson serializes the map into one "param"
        // entry; e.g. with no user logged in, only cityCode and appType appear inside it.
        Map<String, Object> params = new HashMap<>();
        if (LoginCache.getInstance().getUser() != null && !TextUtils.isEmpty(LoginCache.getInstance().getUser().getAccessToken()))

            params.put("accessToken", LoginCache.getInstance().getUser().getAccessToken());
        if (!TextUtils.isEmpty(CityCache.getInstance().getCityCode()))

            params.put("cityCode", CityCache.getInstance().getCityCode());

        params.put("appType", AppTypeUtil.getAppType());

        Map<String, Object> appParam = new HashMap<>();
        appParam.put("param", new Gson().toJson(params));
        return appParam;
    }

    private void loadUrl() {
        String url = getIntent().getStringExtra("url");

        Map params = UrlUtil.parseParams(url);
        String showTitleBarStr = (String) params.get("showTitleView");

        // The bar shows unless showTitleView is exactly "2"; "1" or a missing value keeps it.
        showTitleBar = TextUtils.isEmpty(showTitleBarStr) || !showTitleBarStr.equals("2");
        String urlAppparam = UrlUtil.appendParams(url, buildParams());

        // Below API 21 nothing is loaded, though baseUrl is still recorded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            webHelper.loadUrl(urlAppparam);
        }
        baseUrl = urlAppparam;
    }

    private boolean isLoggedIn() {

        return LoginCache.getInstance().isLogin();
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void openFileChooser() {

        // The helper is built once and reused; later calls only update its file path.
        if (uploadHelper == null) {

            uploadHelper = new UploadHelper(webHelper) {

                @Override
                protected void onCancel() {

                    deliverFileResult(null);
                }

                @Override
                public void startForResult(@NonNull Intent intent, int requestCode) {

                    startActivityForResult(intent, requestCode);
                }

                @Override
                public void onFilesSelected(@NonNull List<String> paths) {

                    List<Uri> pathUris = new ArrayList<>();
                    Uri uri;

                    // Paths that FileUriUtil can't turn into a Uri are skipped, so the array can
                    // be shorter than paths, and an empty selection gives an empty array.
                    for (String path : paths) {

                        uri = FileUriUtil.getUri(activity, new File(path));

                        if (uri != null) {

                            pathUris.add(uri);
                        }
                    }
                    Uri[] uriArr = null;

                    try {

                        uriArr = new Uri[pathUris.size()];

                        for (int i = 0; i < pathUris.size(); i++) uriArr[i] = pathUris.get(i);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    deliverFileResult(uriArr);
                }
            };
        }
        uploadHelper.setFilePath(filePath);
    }

    /**
     * 把选中的文件回传给网页的文件选择回调
     */
    private void deliverFileResult(Uri[] uris) {

        // A single-file request gets the first Uri, or null for none, and is cleared so it is
        // answered only once.
        if (uploadCallback != null) {

            uploadCallback.onReceiveValue(uris == null || uris.length <= 0 ? null : uris[0]);
            uploadCallback = null;
        }

        if (uploadCallbackArray != null) {

            // A multi-file request gets an empty array rather than null when there is no
            // selection.
            if (uris != null) {

                uploadCallbackArray.onReceiveValue(uris);
            } else {

                uploadCallbackArray.onReceiveValue(new Uri[0]);
            }
            uploadCallbackArray = null;
        }
    }
}
