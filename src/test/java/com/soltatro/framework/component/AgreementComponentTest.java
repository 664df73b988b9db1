/*
 * Tests the dialogs of AgreementComponent: the exit dialog with its four agreement links, the
 * first-start agreement dialog, and the clickable titles that open web pages. The first-start
 * dialog appears only while permissions are missing and only until it is answered. LoginActivity
 * or WelcomeActivity hosts the dialogs, and the tests read them back through ShadowAlertDialog.
 * Answering stores the agreed flag in CityCache, and later calls check that flag before showing
 * anything.
 */
package com.soltatro.framework.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.base.constant.AppConstants;
import com.lanrivia.store.testing.AppTest;
import com.lanrivia.store.ui.common.activity.WelcomeActivity;
import com.soltatro.framework.cache.CityCache;
import com.soltatro.framework.web.ui.activity.PublicWebActivity;
import com.soltatro.library.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

public class AgreementComponentTest extends AppTest {

    /**
     * A fully set-up LoginActivity gives the component a live activity context to show dialogs
     * from.
     */
    private LoginActivity host() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Counts ClickableSpans across the whole message. The message text must be Spanned, or the
     * cast fails.
     */
    private static int links(CharSequence text) {
        return ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class).length;
    }

    @Test
    public void exitDialogShowsTheFourAgreementsAndContinuesOnAgree() {
        LoginActivity activity = host();
        boolean[] agreed = {false};
        // The listener records that the agree button ran the callback passed in.
        AgreementComponent.showExitDialog(activity, v -> agreed[0] = true);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(4, links(message.getText()));
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it without a
        // choice.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // idle() lets layout run, so the button positions are measured before they are compared.
        idle();
        View exit = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        View agree = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The gap left of the exit button must be smaller than the gap right of the agree button,
        // which means the buttons sit toward the left edge.
        assertTrue("buttons sit left", exit.getLeft() < ((View) agree.getParent()).getWidth() - agree.getRight());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(agreed[0]);
    }

    @Test
    public void agreementDialogIsAskedWhileThePermissionsAreMissingAndOnlyUntilAnswered() {
        LoginActivity activity = host();
        // AppConstants.PERMISSION is granted first to show that no dialog appears while the
        // permissions are held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstants.PERMISSION);
        AgreementComponent.showAgreementDialog(activity);
        assertNull("no dialog with the permissions held", ShadowAlertDialog.getLatestDialog());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(AppConstants.PERMISSION);
        AgreementComponent.showAgreementDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("仅浏览", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The browse-only negative button still counts as an answer and sets the agreed flag.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(CityCache.getInstance().isAgreed());

        AgreementComponent.showAgreementDialog(activity);
        // After an answer, a third call shows nothing new, so the latest dialog is still the same
        // one.
        assertSame("no second dialog", dialog, ShadowAlertDialog.getLatestDialog());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, so a tap's position finds its title
    public void aTapOnATitleInTheFirstStartDialogOpensItsPage() {
        // On a first start, WelcomeActivity shows the agreement dialog itself.
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        // The span at index 1 is the privacy link, which matches the privacy.html url expected
        // below.
        ClickableSpan privacy = text.getSpans(0, text.length(), ClickableSpan.class)[1];
        // The span's midpoint offset is turned into view coordinates. x comes from the horizontal
        // position at that offset and y from the middle of its line, each shifted by the
        // TextView's total padding.
        int offset = (text.getSpanStart(privacy) + text.getSpanEnd(privacy)) / 2;
        Layout layout = message.getLayout();
        int line = layout.getLineForOffset(offset);
        float x = message.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        float y = message.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up event at the same point form a tap, which the link handling resolves to
        // the span under it.
        message.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        message.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublicWebActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        // The url must begin with the backend base url, the path and appType=4. startsWith allows
        // further query parameters after that.
        assertTrue(url, url.startsWith(backend.baseUrl() + "/agreement/privacy.html?appType=4"));
    }
}
