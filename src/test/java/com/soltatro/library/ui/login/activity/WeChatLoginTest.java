/*
 * Follows an unbound WeChat account from LoginActivity through AuthBindingActivity to
 * LoginCodeActivity, under OwnerAppType so that the WeChat button is present. A stubbed authorised
 * user supplies the union id. The third-auth login answers with code 10302002 and msg 未绑定, which
 * leads to binding. The binding screen sends a code for the typed phone and then passes on the new
 * send id and the authorisation as JSON.
 */
package com.soltatro.library.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lanrivia.store.testing.AppTest;
import com.soltatro.library.R;
import com.soltatro.library.ui.login.OwnerAppType;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** WeChat login runs in the owner app (type 1); this merchant app hides it. */
@Config(shadows = OwnerAppType.class, instrumentedPackages = "core.base.app.config")
public class WeChatLoginTest extends AppTest {

    /**
     * The authorised user is held statically on UMShareAPI, so it is cleared after each test to
     * keep it out of later ones.
     */
    @After
    public void forgetWeChatUser() {
        UMShareAPI.setAuthorizedUser(null);
    }

    /**
     * Advances the clock one second before each tap to clear the click guard's interval, then
     * idles so posted work runs.
     */
    private static void tap(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    @Test
    public void anUnboundWeChatAccountGoesToBindingAndOnToTheCode() {
        Map<String, String> user = new HashMap<>();
        user.put("unionid", "union-8");
        user.put("openid", "open-8");
        user.put("name", "Wei");
        // These map entries are what the share API returns on authorisation; the unionid becomes
        // unionId in the login request.
        UMShareAPI.setAuthorizedUser(user);
        backend.put("/v1/app/user/thirdAuth/loginByThirdAuth", "{\"code\":\"10302002\",\"msg\":\"未绑定\",\"data\":null}");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.agree_layout));
        tap(login.findViewById(R.id.weChat));
        // The WeChat tap first shows a confirmation dialog, and authorisation starts only from its
        // positive button.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(backend.last("/v1/app/user/thirdAuth/loginByThirdAuth").bodyText().contains("\"unionId\":\"union-8\""));
        Intent binding = shadowOf(login).getNextStartedActivity();
        assertEquals(AuthBindingActivity.class.getName(), binding.getComponent().getClassName());

        backend.put("/v1/app/login/sendCode", "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"value\":\"send-8\"}}");
        // The binding screen is built from the exact intent the login screen started, so its
        // extras match.
        AuthBindingActivity bind = Robolectric.buildActivity(AuthBindingActivity.class, binding).setup().get();
        ((EditText) bind.findViewById(R.id.phone)).setText("13800000008");
        tap(bind.findViewById(R.id.but));

        await(() -> shadowOf(bind).peekNextStartedActivity() != null);
        Intent code = shadowOf(bind).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("send-8", code.getStringExtra("sendId"));
        // The authorisation is carried forward as JSON in the "data" extra, the same extra
        // LoginCodeActivity reads for binding.
        assertTrue(code.getStringExtra("data").contains("\"unionId\":\"union-8\""));
    }
}
