/*
 * Tests the in-app web page screen: how the loaded URL is built from the login token, how the
 * title is chosen, how a picked file reaches a page's file input, how back walks page history, and
 * how the page reloads after a login. open() goes through NavigationUtil.openUrl, so the screen
 * receives the intent the app itself builds. title() passes a page title to the WebView's chrome
 * client and runs the main looper before reading the title bar. Robolectric's WebView records
 * loaded URLs, history entries and the chrome client, so the tests read and drive them directly.
 */
package com.soltatro.framework.web.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanrivia.store.testing.AppTest;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.library.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lib.base.core.route.nav.NavigationUtil;

public class PublicWebActivityTest extends AppTest {

    /** Opens the page the way the app does and returns the page screen. */
    private PublicWebActivity open(String path, String title) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // With a null title, the page supplies the title, as the title tests show.
        NavigationUtil.openUrl(from, backend.baseUrl() + path, title);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(PublicWebActivity.class, intent).setup().get();
    }

    private static WebView webView(Activity a) {
        return a.findViewById(R.id.moduleWebView);
    }

    private static String title(Activity a, String pageTitle) {
        WebView view = webView(a);
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, pageTitle);
        // The main looper is run 600 ms forward before the title bar is read, so title updates
        // posted to it have already run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return ((TextView) a.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void loadsThePageWithTheTokenAndShowsItsTitle() {
        AccessTokenBean user = new AccessTokenBean();
        user.setAccessToken("tok-42");
        LoginCache.getInstance().setUser(user);

        PublicWebActivity web = open("/h5/notice.html", null);

        String loaded = shadowOf(webView(web)).getLastLoadedUrl();
        // The page URL gets a param query parameter holding JSON with the token and appType 4.
        assertTrue(loaded, loaded.startsWith(backend.baseUrl() + "/h5/notice.html?param="));
        // Uri.getQueryParameter decodes the value back to JSON text before Gson parses it.
        JsonObject param = new JsonParser().parse(Uri.parse(loaded).getQueryParameter("param")).getAsJsonObject();
        assertEquals("tok-42", param.get("accessToken").getAsString());
        assertEquals(4, param.get("appType").getAsInt());
        assertEquals("店铺公告", title(web, "店铺公告"));
    }

    @Test
    public void titleParameterWinsAndErrorPagesShowTheAppName() {
        // A title passed when opening wins over the page's own title.
        assertEquals("服务协议", title(open("/agreement/service.html", "服务协议"), "Service"));
        PublicWebActivity web = open("/h5/missing.html", null);
        // A page title such as 404 Error is replaced by the app name.
        assertEquals(web.getString(R.string.app_name), title(web, "404 Error"));
    }

    @Test
    public void fileInputReceivesThePickedFile() throws Exception {
        PublicWebActivity web = open("/h5/form.html", null);
        WebView view = webView(web);
        List<Uri[]> received = new ArrayList<>();
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        // onShowFileChooser must return true, which here means the screen took the callback and
        // started a picker; received::add records each array handed back.
        assertTrue(chrome.onShowFileChooser(view, received::add, null));

        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri picked = Uri.parse("content://com.example.documents/document/7");
        // The resolver returns these bytes for the picked URI, and the page receives a file path
        // whose content reads back as quote, so the picked content is copied into a file.
        shadowOf(web.getContentResolver()).registerInputStream(picked,
                new ByteArrayInputStream("quote".getBytes(StandardCharsets.UTF_8)));
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        assertEquals(1, received.size());
        assertEquals(1, received.get(0).length);
        assertEquals("quote", new String(Files.readAllBytes(Paths.get(received.get(0)[0].getPath())), StandardCharsets.UTF_8));
    }

    @Test
    public void cancelledPickGivesThePageNoFiles() {
        PublicWebActivity web = open("/h5/form.html", null);
        WebView view = webView(web);
        List<Uri[]> received = new ArrayList<>();
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, received::add, null);

        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        // A cancelled pick still calls the callback once, with an empty array, so the page's file
        // input is not left waiting.
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);

        assertEquals(1, received.size());
        assertEquals(0, received.get(0).length);
    }

    @Test
    public void backGoesThroughThePageHistoryBeforeClosing() {
        PublicWebActivity web = open("/h5/shop.html", null);
        WebView view = webView(web);
        // Two history entries let the first back press go back inside the page; the second press
        // finds no further history and finishes the screen.
        shadowOf(view).pushEntryToHistory(shadowOf(view).getLastLoadedUrl());
        shadowOf(view).pushEntryToHistory(backend.baseUrl() + "/h5/goods.html?id=3");
        view.loadUrl(backend.baseUrl() + "/h5/goods.html?id=3");

        web.onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertTrue(!web.isFinishing());

        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void reloadsWithTheTokenAfterALoginElsewhere() {
        org.robolectric.android.controller.ActivityController<PublicWebActivity> controller =
                Robolectric.buildActivity(PublicWebActivity.class,
                        new Intent().putExtra("url", backend.baseUrl() + "/h5/coupon.html")).setup();
        WebView view = webView(controller.get());
        assertTrue(!shadowOf(view).getLastLoadedUrl().contains("accessToken"));

        AccessTokenBean user = new AccessTokenBean();
        user.setAccessToken("tok-7");
        LoginCache.getInstance().setUser(user);
        // Pausing and resuming after the token is set must reload the page with that token.
        controller.pause().resume();

        assertTrue(shadowOf(view).getLastLoadedUrl().contains("tok-7"));
    }
}
