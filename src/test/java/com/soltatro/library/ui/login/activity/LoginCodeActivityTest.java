/*
 * Runs LoginCodeActivity under OwnerAppType, opened with a phone and a send id. When no
 * third-party data is passed, a complete code is checked against the login endpoint. When a
 * ThirdAuthPo is passed as Gson JSON in "data", the code binds a new user instead. In both cases
 * the returned token is kept and MainActivity is started. The resend button unlocks after the
 * countdown, and its new send id replaces the one from the intent.
 */
package com.soltatro.library.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.lanrivia.store.testing.AppTest;
import com.lanrivia.store.ui.main.MainActivity;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.network.bean.user.po.ThirdAuthPo;
import com.soltatro.library.R;
import com.soltatro.library.ui.login.OwnerAppType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.gson.Gson;

import java.time.Duration;

/** SMS-code login runs in the owner app (type 1); this merchant app has password login only. */
@Config(shadows = OwnerAppType.class, instrumentedPackages = "core.base.app.config")
public class LoginCodeActivityTest extends AppTest {

    private static final String CHECK = "/v1/app/login/checkCodeLogin";
    private static final String BIND = "/v1/app/login/bindNewUser";
    /**
     * Shared success response for both check and bind; it carries access token "tok-c".
     */
    private static final String TOKEN = "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"accessToken\":\"tok-c\"}}";

    /**
     * po is null for a plain code login. Otherwise it is serialised with Gson into the "data"
     * extra that switches the screen to binding.
     */
    private LoginCodeActivity open(ThirdAuthPo po) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginCodeActivity.class)
                .putExtra("phone", "13800000003").putExtra("sendId", "send-1");
        if (po != null) {
            intent.putExtra("data", new Gson().toJson(po));
        }
        return Robolectric.buildActivity(LoginCodeActivity.class, intent).setup().get();
    }

    @Test
    public void aCompleteCodeLogsIn() {
        // No button is tapped here: setting six digits in the code field is enough to send the
        // check request, which the test then awaits.
        backend.put(CHECK, TOKEN);
        LoginCodeActivity activity = open(null);
        assertEquals("13800000003", ((android.widget.TextView) activity.findViewById(R.id.phone)).getText().toString());
        ((EditText) activity.findViewById(R.id.code)).setText("654321");

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String body = backend.last(CHECK).bodyText();
        // The body pairs the typed code with the intent's send id "send-1" and its phone.
        assertTrue(body, body.contains("\"checkCode\":\"654321\"") && body.contains("\"sendId\":\"send-1\"")
                && body.contains("\"mobile\":\"13800000003\""));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("tok-c", LoginCache.getInstance().getUser().getAccessToken());
        assertEquals("13800000003", LoginCache.getInstance().getPhone());
    }

    @Test
    public void afterWeChatTheCodeBindsANewUserWithTheAuthorisation() {
        backend.put(BIND, TOKEN);
        ThirdAuthPo po = new ThirdAuthPo();
        po.setUnionId("union-5");
        po.setThirdType("WEIXIN");
        LoginCodeActivity activity = open(po);
        ((EditText) activity.findViewById(R.id.code)).setText("111222");

        // Both conditions are awaited, so the bind request has been recorded before its body is
        // read.
        await(() -> backend.last(BIND) != null && shadowOf(activity).peekNextStartedActivity() != null);
        String body = backend.last(BIND).bodyText();
        assertTrue(body, body.contains("\"unionId\":\"union-5\"") && body.contains("\"checkCode\":\"111222\""));
        // With data present, the check endpoint is never called.
        assertTrue(backend.requests(CHECK).isEmpty());
    }

    @Test
    public void resendIsOfferedAfterTheCountdownAndItsIdIsUsed() {
        backend.put("/v1/app/login/sendCode", "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"value\":\"send-2\"}}");
        backend.put(CHECK, TOKEN);
        LoginCodeActivity activity = open(null);
        Button resend = activity.findViewById(R.id.code_but);
        // The button is disabled on open. Idling the looper 61 seconds lets the countdown run out
        // and relabels it for resending.
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        assertEquals("重新发送", resend.getText().toString());

        resend.performClick();
        // A disabled button again marks that the resend request succeeded and a new countdown
        // began.
        await(() -> !resend.isEnabled());
        assertTrue(backend.last("/v1/app/login/sendCode").bodyText().contains("\"mobile\":\"13800000003\""));
        ((EditText) activity.findViewById(R.id.code)).setText("654321");
        await(() -> backend.last(CHECK) != null);
        // The later check uses "send-2" from the resend response, not the intent's "send-1".
        assertTrue(backend.last(CHECK).bodyText().contains("\"sendId\":\"send-2\""));
    }
}
