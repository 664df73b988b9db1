/*
 * Drives WelcomeActivity under Robolectric to check three things: its three-page guide, the
 * first-start agreement dialog, and where the button on the last page leads. Each test builds a
 * fresh activity with setup(), moves the ViewPager or clicks, and reads the started intent from
 * the activity's shadow. The login state in LoginCache and the agreed flag in CityCache are shared
 * singletons, so a test sets them before it builds the activity it wants to observe.
 */
package com.lanrivia.store.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanrivia.store.R;
import com.lanrivia.store.testing.AppTest;
import com.lanrivia.store.ui.main.MainActivity;
import com.soltatro.framework.cache.CityCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.network.bean.user.AccessTokenBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class WelcomeActivityTest extends AppTest {

    @Test
    public void guidePagesThroughToTheButtonWhichOpensLogin() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpage);
        View button = activity.findViewById(R.id.login_but);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, button.getVisibility());
        // onKeyDown returning true shows that the guide consumes the back key instead of closing.
        assertTrue("back is swallowed", activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // Index 2 is the last of the three pages, and false jumps there without a scroll
        // animation. idle() lets queued main-looper work run before the button's visibility is
        // read.
        pager.setCurrentItem(2, false);
        idle();
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.soltatro.library.ui.login.activity.LoginActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstStartAsksForTheAgreementOnce() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(CityCache.getInstance().isAgreed());

        // The count of shown dialogs is taken before the second build, so the assertion proves
        // that a second welcome screen adds no dialog once the agreement is stored.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void buttonOpensHomeWhenLoggedIn() {
        // With an access token stored, the same last-page button opens MainActivity instead of the
        // login screen seen in the first test.
        AccessTokenBean token = new AccessTokenBean();
        token.setAccessToken("t-1");
        LoginCache.getInstance().setUser(token);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpage);
        pager.setCurrentItem(2, false);
        idle();
        activity.findViewById(R.id.login_but).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
