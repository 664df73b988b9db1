/*
 * Opens SeeAcceptanceActivity with a JSON array in its "extra" string and checks what it shows.
 * One test checks that each array element becomes one grid cell carrying its name. The other
 * checks that a missing or empty array shows the failure layout's empty text instead of the list.
 */
package com.soltatro.library.ui.goods;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivia.store.testing.AppTest;
import com.soltatro.library.R;
import com.soltatro.library.ui.goods.activity.SeeAcceptanceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SeeAcceptanceActivityTest extends AppTest {

    /**
     * Builds a fresh activity for each extra and idles the main looper, so work posted during
     * onCreate has run before any assertion.
     */
    private SeeAcceptanceActivity open(String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeAcceptanceActivity.class);
        intent.putExtra("extra", extra);
        SeeAcceptanceActivity activity = Robolectric.buildActivity(SeeAcceptanceActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void showsEachItemOfItsExtra() {
        SeeAcceptanceActivity activity = open("[{\"id\":\"1\",\"name\":\"水电验收\",\"image\":\"\"},"
                + "{\"id\":\"2\",\"name\":\"防水验收\",\"image\":\"\"}]");
        RecyclerView grid = activity.findViewById(R.id.autoRecyclerView);
        // A RecyclerView has no child views until it is measured and laid out. Without this,
        // getChildCount would be 0 even with both items in the adapter; 720 by 1280 is enough room
        // for two cells.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals(2, grid.getChildCount());
        assertEquals("水电验收", ((TextView) grid.getChildAt(0).findViewById(R.id.acceptance_name)).getText().toString());
        assertEquals("防水验收", ((TextView) grid.getChildAt(1).findViewById(R.id.acceptance_name)).getText().toString());
        assertEquals("交付验收项", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void showsTheEmptyStateForNoItems() {
        // Both a null extra and an empty array must reach the same empty state: the refresh layout
        // gone, the failure layout shown, and retry hidden.
        for (String extra : new String[]{null, "[]"}) {
            SeeAcceptanceActivity activity = open(extra);
            View failed = activity.findViewById(R.id.load_failed_layout);
            assertEquals(View.VISIBLE, failed.getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.refreshLayout).getVisibility());
            assertEquals("咦～这里什么都没有～", ((TextView) failed.findViewById(R.id.load_failed_tv)).getText().toString());
            assertEquals(View.GONE, failed.findViewById(R.id.load_failed_but).getVisibility());
        }
    }
}
