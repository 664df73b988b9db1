/*
 * Exercises the developer screen: the hidden five-tap entry through TitleClickListener, the
 * persisted developer-mode switch, picking a custom environment as the API base url, and a route
 * tag added to requests. Settings live in the DebugSettings singleton, and ApiConfig reads the
 * base url from there, so a screen built later sees what an earlier one saved. ping sends a real
 * ApiRequest and returns what the backend recorded, which lets tests check the base url and
 * headers end to end.
 */
package com.soltatro.framework.debug.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrivia.store.backend.BackendServer;
import com.lanrivia.store.testing.AppTest;
import com.soltatro.framework.cache.DebugSettings;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;

import app.network.request.ApiRequest;
import core.base.app.config.network.ApiConfig;
import core.base.app.network.callback.result.ResultCallback;
import shared.common.core.view.listener.TitleClickListener;

public class DebugActivityTest extends AppTest {

    private static DebugActivity open() {
        return Robolectric.buildActivity(DebugActivity.class).setup().get();
    }

    /** Taps a view once the click guard's interval has passed. */
    private static void tap(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The assertion fails if the view has no click listener attached.
        assertTrue(screen.findViewById(id).performClick());
        idle();
    }

    private static boolean isOn(Activity screen, int imageId) {
        // The cast requires the switch image to be a BitmapDrawable. Its top-left pixel is then
        // sampled to tell the two images apart.
        BitmapDrawable image = (BitmapDrawable) ((ImageView) screen.findViewById(imageId)).getDrawable();
        int pixel = image.getBitmap().getPixel(0, 0);
        return Color.red(pixel) < 0x80 && Color.green(pixel) > 0xC0; // switch_open is green, switch_shut grey
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Sends one API request and returns it as the backend stand-in got it. */
    private BackendServer.Request ping() {
        // The count is taken first so that await can detect this request even when an earlier ping
        // in the same test already reached /ping, as happens in the route-tag test.
        int before = backend.requests("/ping").size();
        backend.put("/ping", "{\"code\":\"00000000\",\"msg\":\"\",\"data\":null}");
        // The callbacks are empty because only the outgoing request matters, not the reply.
        new ApiRequest().request("/ping", new HashMap<String, Object>(), new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
            }

            @Override
            public void onFailed(String code, String msg, Object data) {
            }
        });
        await(() -> backend.requests("/ping").size() > before);
        return backend.last("/ping");
    }

    /** Types the route tag into the route tag dialog and confirms it. */
    private static void enterRouteTag(DebugActivity screen, String tag) {
        tap(screen, R.id.layout05);
        // This input dialog is the AndroidX AlertDialog, unlike the platform dialog used for the
        // developer-mode confirmation.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.lanrivia.store.R.id.input_dialog_text)).setText(tag);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The dialog must be closed once it has been confirmed.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fiveQuickTapsOnATitleOpenTheDeveloperScreen() {
        // A plain Activity hosts a bare TextView, so TitleClickListener alone decides whether the
        // developer screen opens.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TextView title = new TextView(host);
        host.setContentView(title);
        title.setOnClickListener(new TitleClickListener());
        // Four quick clicks come first. The one-second gap after them restarts the count, so the
        // next four clicks still fall short of five.
        for (int i = 0; i < 4; i++) {
            title.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // too slow: counting starts over
        for (int i = 0; i < 4; i++) {
            title.performClick();
        }
        assertNull(shadowOf(host).getNextStartedActivity());
        // The fifth click in the same burst opens DebugActivity.
        title.performClick();
        assertEquals(DebugActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void developerModeTogglesAndPersists() {
        DebugActivity screen = open();
        assertFalse(isOn(screen, R.id.layout01_image));
        tap(screen, R.id.layout01);
        // Switching on needs no confirmation and saves the flag at once.
        assertTrue(DebugSettings.getInstance().isDebugMode());
        assertTrue(isOn(screen, R.id.layout01_image));
        // initTag: the developer tag shows the environment
        assertEquals(backend.baseUrl(), text(screen, com.lanrivia.store.R.id.debug_tag));

        // A second screen reads the saved flag, which shows that the setting persisted.
        DebugActivity again = open();
        assertTrue(isOn(again, R.id.layout01_image));
        // Switching off asks for confirmation first. Confirming clears the flag and closes the
        // screen.
        tap(again, R.id.layout01);
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertFalse(DebugSettings.getInstance().isDebugMode());
        assertTrue(again.isFinishing());
    }

    @Test
    public void theEnvironmentPickedBecomesTheApiBaseUrl() {
        String picked = backend.baseUrl();
        // The saved environment is overwritten and ApiConfig reloaded first, so the later equality
        // reflects the pick made below and not a value left by another test.
        DebugSettings.getInstance().setEnvironment("");
        ApiConfig.reload();
        DebugActivity screen = open();
        // layout03 opens a list of environments, and item 1 leads to an input dialog for a custom
        // url.
        tap(screen, R.id.layout03);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView()
                .performItemClick(null, 1, 1); // 自定义
        idle();
        androidx.appcompat.app.AlertDialog input = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(com.lanrivia.store.R.id.input_dialog_text)).setText(picked);
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(picked, ApiConfig.getBaseUrl());
        assertEquals(picked, text(screen, R.id.layout03_text));
        // The ping reaching the backend at the picked url shows that requests now use it.
        assertNotNull(ping());
    }

    @Test
    public void theRouteTagIsSavedAndSentWithEachRequestUntilCleared() {
        DebugActivity screen = open();
        enterRouteTag(screen, "gray-7");
        assertEquals("gray-7", DebugSettings.getInstance().getRouteTag());
        assertEquals("gray-7", text(screen, R.id.layout05_text));
        // The saved tag is sent as a routeTag header on API requests.
        assertEquals("gray-7", ping().header("routeTag"));

        // Entering an empty tag clears it, after which requests carry no routeTag header.
        enterRouteTag(screen, "");
        assertNull(ping().header("routeTag"));
    }
}
