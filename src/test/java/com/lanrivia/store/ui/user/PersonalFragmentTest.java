/*
 * Covers the personal screen inside MainActivity and PersonalCenterActivity: the nickname and
 * version display, logout, cache clearing, the update check, a refresh driven by the event bus,
 * and the merchant profile. Canned JSON replies are registered on the backend per path before the
 * screens load. Assertions then read view text, started intents, or the requests the backend
 * recorded. Login is simulated by storing an access token in the LoginCache singleton. await is
 * used wherever a network answer updates the screen later, while idle and idleFor advance the main
 * looper.
 */
package com.lanrivia.store.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrivia.store.R;
import com.photolibrary.activity.ImagesActivity;
import com.lanrivia.store.testing.AppTest;
import com.lanrivia.store.ui.main.MainActivity;
import com.lanrivia.store.ui.user.activity.PersonalCenterActivity;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.library.ui.login.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.base.core.util.MessageFactory;

public class PersonalFragmentTest extends AppTest {

    /**
     * Both replies are registered before every test, so any screen that asks for user info or the
     * message preview gets a successful code. Tests that need other data overwrite a path with
     * put.
     */
    @Before
    public void serve() {
        backend.put("/v1/app/user/getUserInfo", "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"nickname\":\"Corner Shop\",\"mobile\":\"13800000000\"}}");
        backend.put("/v1/app/message/getMessagePreview", "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"unreadCount\":0}}");
    }

    /**
     * Stores only an access token. The logout test shows that this alone makes isLogin() true.
     */
    private static void login() {
        AccessTokenBean token = new AccessTokenBean();
        token.setAccessToken("t-1");
        LoginCache.getInstance().setUser(token);
    }

    /**
     * setup() takes the activity through create, start and resume, and idle() then drains the work
     * queued during that startup.
     */
    private static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Advancing the main looper by one second first lets the click pass the views' time-based
     * click guard. Without it, a second quick click in the same test would be dropped.
     */
    private static void clickLater(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    /**
     * Presses the positive button of the most recent dialog. assertNotNull fails the test if no
     * dialog appeared.
     */
    private static AlertDialog confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void afterALoginHomeShowsTheMeTabWithNicknameAndVersion() {
        // The login reply carries the token t-1, which the later getUserInfo request is expected
        // to send in its accessToken header.
        backend.put("/v1/app/user/loginByPassword", "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"accessToken\":\"t-1\"}}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ticks the agreement row first, then fills in the phone and password before tapping
        // login.
        clickLater(login, R.id.agree_layout);
        ((EditText) login.findViewById(R.id.phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.pwd)).setText("secret7");
        clickLater(login, R.id.login);
        // Login completes asynchronously, so the test waits until an activity start is queued.
        // peek leaves that intent in place for getNextStartedActivity below.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);

        // MainActivity is built from the intent the login screen started, so any extras that login
        // passed reach it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        TextView name = activity.findViewById(R.id.name);
        await(() -> "Corner Shop".contentEquals(name.getText()));
        assertEquals("V1.0.0", ((TextView) activity.findViewById(R.id.layout03_text)).getText().toString());
        // Confirms that the stored token goes out as the accessToken header of the user-info
        // request.
        assertEquals("t-1", backend.last("/v1/app/user/getUserInfo").header("accessToken"));

        clickLater(activity, R.id.personal);
        assertEquals(PersonalCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutAsksClearsTheLoginAndOpensLogin() {
        login();
        MainActivity activity = home();
        // The first click only opens a confirmation dialog, and the login must still be held until
        // that dialog is confirmed.
        activity.findViewById(R.id.logout_but).performClick();
        assertTrue(LoginCache.getInstance().isLogin());
        confirm();
        assertFalse(LoginCache.getInstance().isLogin());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.soltatro.library.ui.login.activity.LoginActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The logout request's arrival is awaited separately, after the screen has already moved
        // to login.
        await(() -> backend.last("/v1/app/user/logout") != null);
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        login();
        MainActivity activity = home();
        // A 4096-byte file inside a nested folder proves that clearing removes subfolders too,
        // because the cache dir must end up with zero entries.
        File cached = new File(activity.getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        activity.findViewById(R.id.layout04).performClick();
        confirm();
        assertEquals(0, activity.getCacheDir().listFiles().length);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateCheckSaysLatestOrOffersTheNewerVersion() {
        login();
        MainActivity activity = home();
        // A versionName of 1.0.0 matches the installed V1.0.0 shown in layout03_text, so the check
        // reports that the app is current, and the test waits for that toast text.
        backend.put("/v1/app/version/getNewVersion", "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"versionName\":\"1.0.0\"}}");
        activity.findViewById(R.id.layout03).performClick();
        await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // 1.2.0 is newer, so a dialog is offered. Confirming it starts an intent whose data is the
        // downloadUrl.
        backend.put("/v1/app/version/getNewVersion", "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"versionName\":\"1.2.0\",\"downloadUrl\":\"https://example.org/app.apk\"}}");
        // clickLater is used instead of a bare click because layout03 was clicked moments ago, and
        // the click guard would swallow a second tap.
        clickLater(activity, R.id.layout03);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirm();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.org/app.apk", download.getDataString());
    }

    @Test
    public void userCodesOnTheBusRefreshTheUser() {
        login();
        MainActivity activity = home();
        TextView name = activity.findViewById(R.id.name);
        await(() -> "Corner Shop".contentEquals(name.getText()));
        backend.put("/v1/app/user/getUserInfo", "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"nickname\":\"Renamed\"}}");
        // Posting code 660035 on the default EventBus must trigger a new getUserInfo request, and
        // that request now returns the renamed nickname.
        EventBus.getDefault().post(MessageFactory.create(660035));
        await(() -> "Renamed".contentEquals(name.getText()));
    }

    @Test
    public void merchantProfileShowsNicknameAndMobile() {
        login();
        PersonalCenterActivity activity = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        TextView mobile = activity.findViewById(R.id.layout03_text);
        await(() -> "13800000000".contentEquals(mobile.getText()));
        // layout02 shows the nickname and layout03 the mobile number, both from the same user-info
        // reply.
        assertEquals("Corner Shop", ((TextView) activity.findViewById(R.id.layout02_text)).getText().toString());
        assertEquals("商家资料", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        // The second profile screen gets a reply that includes avatarUrl. With an avatar present,
        // tapping layout01 opens ImagesActivity.
        backend.put("/v1/app/user/getUserInfo", "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"nickname\":\"N\",\"avatarUrl\":\"https://example.org/a.png\"}}");
        PersonalCenterActivity withAvatar = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        TextView name = withAvatar.findViewById(R.id.layout02_text);
        await(() -> "N".contentEquals(name.getText()));
        clickLater(withAvatar, R.id.layout01);
        Intent viewer = shadowOf(withAvatar).getNextStartedActivity();
        assertEquals(ImagesActivity.class.getName(), viewer.getComponent().getClassName());
    }

    @Test
    public void merchantProfileWithoutLoginLeadsToLogin() {
        // Without a stored token, the profile screen goes straight to login and never requests
        // user info, which backend.last returning null confirms.
        PersonalCenterActivity activity = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertEquals("com.soltatro.library.ui.login.activity.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, backend.last("/v1/app/user/getUserInfo"));
    }
}
