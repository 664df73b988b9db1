/*
 * Covers ForgetActivity, opened with a phone extra, against the stubbed backend. Sending a code
 * stores the send id from the response. The reset request then sends that id with the typed code
 * and the new password. Mismatched passwords stop the flow before any request, and back after a
 * code was sent asks before leaving.
 */
package com.soltatro.library.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lanrivia.store.testing.AppTest;
import com.soltatro.library.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ForgetActivityTest extends AppTest {

    private static final String CODE = "/v1/app/user/getResetPasswordCode";
    private static final String RESET = "/v1/app/user/resetPassword";

    /**
     * The phone extra is the number the screen puts in both request bodies.
     */
    private ForgetActivity open() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ForgetActivity.class)
                .putExtra("phone", "13800000002");
        return Robolectric.buildActivity(ForgetActivity.class, intent).setup().get();
    }

    private static void type(ForgetActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Advancing the main-looper clock by one second before the click lets the click guard's
     * interval pass. Otherwise, back-to-back clicks in one test could be ignored.
     */
    private static void click(ForgetActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * The stubbed response carries send id "send-77". A disabled code button marks that the
     * request succeeded and the countdown began.
     */
    private void sendCode(ForgetActivity activity) {
        backend.put(CODE, "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"value\":\"send-77\"}}");
        click(activity, R.id.code_but);
        await(() -> !activity.findViewById(R.id.code_but).isEnabled());
        assertTrue(backend.last(CODE).bodyText().contains("\"mobile\":\"13800000002\""));
    }

    @Test
    public void sendsACodeAndResetsThePassword() {
        ForgetActivity activity = open();
        sendCode(activity);

        backend.put(RESET, "{\"code\":\"00000000\",\"msg\":\"\",\"data\":null}");
        type(activity, R.id.code, "123456");
        type(activity, R.id.pwd, "newpass1");
        type(activity, R.id.pwd2, "newpass1");
        click(activity, R.id.but);

        // The success toast is awaited because the request completes asynchronously; the body is
        // read only after it.
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String body = backend.last(RESET).bodyText();
        // The reset body must combine all four inputs: the code 123456 typed here, send-77 from
        // the earlier response, the new password and the phone from the intent.
        assertTrue(body, body.contains("\"checkCode\":\"123456\"") && body.contains("\"sendId\":\"send-77\"")
                && body.contains("\"password\":\"newpass1\"") && body.contains("\"mobile\":\"13800000002\""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void differentPasswordsAreRejected() {
        ForgetActivity activity = open();
        type(activity, R.id.code, "123456");
        type(activity, R.id.pwd, "newpass1");
        type(activity, R.id.pwd2, "newpass2");
        click(activity, R.id.but);
        // The check runs locally, so the backend records no request at all.
        assertEquals("两次密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void backAfterACodeWasSentAsksFirst() {
        ForgetActivity activity = open();
        sendCode(activity);

        // Once a code is out, back first shows a dialog. Only its positive button finishes the
        // screen.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }
}
