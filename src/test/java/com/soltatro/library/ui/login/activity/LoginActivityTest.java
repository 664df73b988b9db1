/*
 * Exercises LoginActivity's password login, validation, back handling, the password eye and the
 * links. Each test builds a fresh screen against the stubbed backend. Each taps through the
 * agreement checkbox, fills the fields and clicks login, then awaits the asynchronous result. On
 * success, the access token and phone are kept in LoginCache and MainActivity is started. On
 * failure, the server's msg is toasted and nothing is stored.
 */
package com.soltatro.library.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrivia.store.testing.AppTest;
import com.lanrivia.store.ui.main.MainActivity;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.library.R;
import com.soltatro.library.app.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import base.core.common.web.url.UrlUtil;

public class LoginActivityTest extends AppTest {

    /**
     * Stubbed with backend.put in each test that sends a login.
     */
    private static final String LOGIN = "/v1/app/user/loginByPassword";

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap, after the click guard's interval has passed. */
    private static void click(LoginActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void passwordLoginLandsOnHomeWithTokenKept() {
        backend.put(LOGIN, "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"accessToken\":\"tok-9\",\"userId\":\"u1\"}}");
        LoginActivity activity = open();
        // agree_layout checks the agreement; without this tap, the login button stops at the
        // agreement toast.
        click(activity, R.id.agree_layout);
        type(activity, R.id.phone, "13800000001");
        type(activity, R.id.pwd, "secret7");
        click(activity, R.id.login);

        // The request and its handling finish off the main thread. The body and cache are only
        // read once an activity start is queued.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String body = backend.last(LOGIN).bodyText();
        assertTrue(body, body.contains("\"mobile\":\"13800000001\"") && body.contains("\"password\":\"secret7\""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The token comes from the stubbed data.accessToken, "tok-9"; the phone is the one typed,
        // not anything from the response.
        assertEquals("tok-9", LoginCache.getInstance().getUser().getAccessToken());
        assertEquals("13800000001", LoginCache.getInstance().getPhone());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLoginShowsTheServersMessage() {
        // A non-success code with a msg leads to the toast below, with no login stored and no
        // screen started.
        backend.put(LOGIN, "{\"code\":\"10300001\",\"msg\":\"账号或密码错误\",\"data\":null}");
        LoginActivity activity = open();
        click(activity, R.id.agree_layout);
        type(activity, R.id.phone, "13800000001");
        type(activity, R.id.pwd, "wrong-pw");
        click(activity, R.id.login);

        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginCache.getInstance().isLogin());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsShowTheirHintsAndTheAgreementMustBeChecked() {
        LoginActivity activity = open();
        click(activity, R.id.login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.phone, "13800000001");
        click(activity, R.id.login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // "12345" is five characters. The click shows no toast, so the count stays at the two
        // already shown.
        type(activity, R.id.pwd, "12345");
        click(activity, R.id.login);
        assertEquals("a password under 6 characters does nothing", 2, ShadowToast.shownToastCount());

        type(activity, R.id.pwd, "secret7");
        click(activity, R.id.login);
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());
        // None of the rejected clicks reached the network.
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void backTwiceExits() {
        LoginActivity activity = open();
        // The first back only toasts the exit prompt; the second, straight after it, finishes.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit_procedure), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eyeShowsThePasswordAndForgetCarriesThePhone() {
        LoginActivity activity = open();
        EditText pwd = activity.findViewById(R.id.pwd);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The eye swaps the password field from hidden to shown.
        click(activity, R.id.eye_pwd);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        type(activity, R.id.phone, "13800000004");
        click(activity, R.id.agree_layout);
        // The typed phone is passed to ForgetActivity as its "phone" extra.
        click(activity, R.id.forget_but);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000004", next.getStringExtra("phone"));
    }

    @Test
    public void agreementLinksOpenThePagesInTheWebScreen() {
        LoginActivity activity = open();
        TextView agreement = activity.findViewById(R.id.agreement);
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        // The agreement text holds four clickable spans. The one at index 1 opens the privacy page
        // in the web screen class supplied by BaseApplication.
        assertEquals(4, links.length);
        links[1].onClick(agreement);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseApplication.getInstance().getWebActivityClass().getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        // The url is built from the backend's base url, with appType=4 and a title query
        // parameter, which is parsed back to check it.
        assertTrue(url, url.startsWith(backend.baseUrl() + "/agreement/privacy.html?appType=4"));
        assertEquals("隐私政策", UrlUtil.parseParams(url).get("title"));
    }
}
