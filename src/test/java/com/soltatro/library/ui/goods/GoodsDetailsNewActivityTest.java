/*
 * Checks that GoodsDetailsNewActivity.openGoods starts the detail screen for a result, and that
 * the started screen then fails during setup. It first reads the intent that openGoods leaves on
 * the calling activity's shadow. It then builds the detail activity from that same intent, so the
 * extras it reads in onCreate are exactly the ones openGoods wrote.
 */
package com.soltatro.library.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanrivia.store.testing.AppTest;
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GoodsDetailsNewActivityTest extends AppTest {

    /**
     * The merchant app (type 4) opens goods detail as fromType 2 for result 4403. The screen's
     * first blank colour literal (Color.parseColor("") in createSpacer, run from onCreate) stops it:
     * the hidden strings stay blank.
     */
    @Test
    public void openGoodsStartsDetailAndStopsAtTheFirstBlankColour() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsDetailsNewActivity.openGoods(home, "g1");
        // openGoods is handed a plain Activity, so the request is read back from that activity's
        // shadow rather than from the application.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        Intent intent = started.intent;
        assertEquals(4403, started.requestCode);
        assertEquals("g1", intent.getStringExtra("goodsId"));
        assertEquals(2, intent.getIntExtra("fromType", 0));

        // Reaching fail means setup returned normally, so the test requires the exception to come
        // out of setup itself.
        try {
            Robolectric.buildActivity(GoodsDetailsNewActivity.class, intent).setup();
            fail("goods detail got past its blank colour");
        } catch (StringIndexOutOfBoundsException e) {
            // The exception type alone could come from anywhere, so the frames are scanned for a
            // createSpacer call; inSpacer is true if any single frame matches.
            boolean inSpacer = false;
            for (StackTraceElement frame : e.getStackTrace()) {
                inSpacer |= frame.getMethodName().equals("createSpacer");
            }
            assertTrue(inSpacer);
        }
    }
}
