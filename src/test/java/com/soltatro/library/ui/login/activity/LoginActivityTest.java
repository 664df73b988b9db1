package com.soltatro.library.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lanrivia.store.testing.AppTest;
import com.lanrivia.store.ui.main.MainActivity;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.library.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginActivityTest extends AppTest {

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
        click(activity, R.id.agree_layout);
        type(activity, R.id.phone, "13800000001");
        type(activity, R.id.pwd, "secret7");
        click(activity, R.id.login);

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String body = backend.last(LOGIN).bodyText();
        assertTrue(body, body.contains("\"mobile\":\"13800000001\"") && body.contains("\"password\":\"secret7\""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tok-9", LoginCache.getInstance().getUser().getAccessToken());
        assertEquals("13800000001", LoginCache.getInstance().getPhone());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLoginShowsTheServersMessage() {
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

        type(activity, R.id.pwd, "secret7");
        click(activity, R.id.login);
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void backTwiceExits() {
        LoginActivity activity = open();
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit_procedure), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
