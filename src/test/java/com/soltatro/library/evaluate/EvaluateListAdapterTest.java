/*
 * Checks the like control on one evaluation row: its count, its icon and the request sent when the
 * like image is clicked. showOneEvaluation builds an EvaluateListAdapter on a bare activity from a
 * one-item goods detail, lays the list out and keeps the first row. allowClick resets ClickGuard
 * so the click is not dropped. Each test then polls the count text until the reply has been
 * applied.
 */
package com.soltatro.library.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanrivia.store.testing.AppTest;
import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.library.R;
import com.soltatro.library.evaluate.comment.EvaluateListAdapter;
import com.soltatro.library.widget.view.CommonRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class EvaluateListAdapterTest extends AppTest {
    private static final String PATH = "/v1/app/evaluate/addEvaluateSupport";

    private View row;

    private void showOneEvaluation(int isSupport, long supportCount) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before any view is inflated so that the row's themed attributes
        // resolve.
        activity.setTheme(com.lanrivia.store.R.style.AppTheme);
        FrameLayout box = new FrameLayout(activity);
        CommonRecyclerView list = new CommonRecyclerView(activity);
        box.addView(list);
        activity.setContentView(box);
        EvaluateListAdapter adapter = new EvaluateListAdapter(list, box, 1, 0);
        adapter.bindGoodDetail(new Gson().fromJson("{\"goodsInfo\":{\"goodsEvaluate\":{\"evaluateAppList\":[{\"id\":\"e7\","
                + "\"nickname\":\"张三\",\"evaluateComment\":\"很好\",\"starLevel\":3,\"isSupport\":" + isSupport
                + ",\"supportCount\":" + supportCount + "}]}}}", GoodDetailBean.class));
        // The fixed measure and layout make the list create its row, so getChildAt(0) is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        row = list.getChildAt(0);
        allowClick();
    }

    /** ClickGuard keeps the last click of an earlier test, whose clock ran further. */
    public static void allowClick() {
        try {
            // lastClick is a static field, so reflection resets it for the whole class; -1000
            // places the last click in the past.
            java.lang.reflect.Field last = core.base.app.util.ClickGuard.class.getDeclaredField("lastClick");
            last.setAccessible(true);
            last.setLong(null, -1000);
        } catch (ReflectiveOperationException e) {
            // A missing field or failed access becomes a test failure instead of a checked
            // exception.
            throw new AssertionError(e);
        }
        // One second of main looper time also runs any main-thread work still pending before the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String count() {
        return ((TextView) row.findViewById(R.id.comment_click_good_num)).getText().toString();
    }

    private int icon() {
        // Reads the mipmap id the icon drawable was created from, which tells the two like icons
        // apart.
        return shadowOf(((ImageView) row.findViewById(R.id.click_good_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void likeRaisesTheCountAndShowsTheLikedIcon() {
        backend.put(PATH, "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"isSupport\":1}}");
        showOneEvaluation(0, 5);
        assertEquals("5", count());
        assertEquals(R.mipmap.house_icon_zan_normal, icon());

        row.findViewById(R.id.click_good_img).performClick();
        // A reply with isSupport 1 raises the count from 5 to 6 and switches to the liked icon;
        // the request must name evaluation e7.
        await(() -> "6".equals(count()));

        assertEquals(R.mipmap.house_icon_zan_normal2, icon());
        assertTrue(backend.last(PATH).bodyText().contains("\"evaluateId\":\"e7\""));
    }

    @Test
    public void withdrawingALikeLowersTheCount() {
        // Starting from liked with 5, a reply with isSupport 0 lowers the count to 4 and restores
        // the plain icon.
        backend.put(PATH, "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"isSupport\":0}}");
        showOneEvaluation(1, 5);
        assertEquals(R.mipmap.house_icon_zan_normal2, icon());

        row.findViewById(R.id.click_good_img).performClick();
        await(() -> "4".equals(count()));

        assertEquals(R.mipmap.house_icon_zan_normal, icon());
    }
}
