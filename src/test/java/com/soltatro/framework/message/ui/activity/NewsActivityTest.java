/*
 * Drives the message centre under Robolectric against canned backend replies for the system
 * message list, the message preview and the user info. Each test first registers the list reply.
 * It then opens NewsActivity, either through the profile screen's menu or directly, polls the
 * adapter count and reads row views after forcing a layout. Row clicks are checked through the
 * started intent, the latest toast, or the text captured by the PageTextApp subclass. The @Before
 * step stores a token in LoginCache before any screen is built and sets the preview to zero unread
 * messages by default.
 */
package com.soltatro.framework.message.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivia.store.R;
import com.lanrivia.store.StoreApplication;
import com.lanrivia.store.testing.AppTest;
import com.lanrivia.store.ui.user.activity.PersonalCenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.network.bean.user.AccessTokenBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class NewsActivityTest extends AppTest {
    /**
     * Path of the message list; tests swap its reply between page loads, and backend.last(LIST)
     * gives the latest request body so the pageNum sent can be checked.
     */
    private static final String LIST = "/v1/app/sysMessage/querySysMsg";

    @Before
    public void login() {
        AccessTokenBean token = new AccessTokenBean();
        token.setAccessToken("t-1");
        LoginCache.getInstance().setUser(token);
        // Replies for the preview and user info paths are registered for every test; unreadCount 0
        // is the default that badgeFollowsTheMessagePreview overrides.
        backend.put("/v1/app/message/getMessagePreview", "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"unreadCount\":0}}");
        backend.put("/v1/app/user/getUserInfo", "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"nickname\":\"Shop\"}}");
    }

    /**
     * Builds a list reply from pageNum, pages and raw row JSON. The first test serves page(1, 2,
     * ...) and then page(2, 2, ...) for the load-more step, and page(1, 1) with no rows drives the
     * empty state.
     */
    private static String page(int pageNum, int pages, String... rows) {
        return "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"pageNum\":" + pageNum + ",\"pages\":" + pages
                + ",\"list\":[" + String.join(",", rows) + "]}}";
    }

    /**
     * Builds one message object whose content is c- plus the title. A non-null params is embedded
     * as a JSON string with its quotes escaped, not as a nested object, and a null params gives a
     * JSON null.
     */
    private static String row(String title, String cmd, String params) {
        return "{\"title\":\"" + title + "\",\"content\":\"c-" + title + "\",\"createDate\":\"2024-05-06 07:08:09\",\"cmd\":\""
                + cmd + "\",\"params\":" + (params == null ? "null" : "\"" + params.replace("\"", "\\\"") + "\"") + "}";
    }

    /**
     * Asserts that the menu01 click started NewsActivity, then launches NewsActivity with that
     * exact intent so any extras set by the profile screen are carried over.
     */
    private NewsActivity openFromTitleBar() {
        PersonalCenterActivity profile = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        profile.findViewById(R.id.menu01).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NewsActivity.class, next).setup().get();
    }

    private static RecyclerView list(NewsActivity activity) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // A fixed 480x2000 measure and layout makes the RecyclerView bind holders for its visible
        // rows, which findViewHolderForAdapterPosition needs; the height leaves room for the three
        // rows the first test reads.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 2000);
        return recyclerView;
    }

    private static View rowView(NewsActivity activity, int position) {
        // The list is laid out again on every call, so rows added since the previous call are
        // found; a position that is not laid out has no holder and this throws a
        // NullPointerException.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void titleBarOpensTheCentreWhichListsMessagesAndLoadsTheNextPage() {
        backend.put(LIST, page(1, 2, row("First", "", null), row("Second", "", null)));
        NewsActivity activity = openFromTitleBar();
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // The count is polled because the rows arrive after setup returns.
        await(() -> recyclerView.getAdapter().getItemCount() == 2);
        View first = rowView(activity, 0);
        assertEquals("First", ((TextView) first.findViewById(R.id.msg_title)).getText().toString());
        // The time label keeps the timestamp to the minute and drops the seconds of createDate.
        assertEquals("2024-05-06 07:08", ((TextView) first.findViewById(R.id.msg_time)).getText().toString());
        // A row with an empty cmd keeps its clickable layout hidden.
        assertEquals(View.GONE, first.findViewById(R.id.layout).getVisibility());
        assertTrue(backend.last(LIST).bodyText().contains("\"pageNum\":1"));

        backend.put(LIST, page(2, 2, row("Third", "", null)));
        SmartRefreshLayout refreshLayout = activity.findViewById(R.id.refreshLayout);
        // Requests a load-more with no delay, a 300 ms animation, drag rate 1 and animationOnly
        // false; the assertion requires the layout to accept the request.
        assertTrue(refreshLayout.autoLoadMore(0, 300, 1f, false));
        // Advancing the main looper by one second lets the 300 ms animation finish before the
        // count is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> recyclerView.getAdapter().getItemCount() == 3);
        // The second request must ask for pageNum 2, and the new row is appended at position 2
        // instead of replacing the first page.
        assertTrue(backend.last(LIST).bodyText().contains("\"pageNum\":2"));
        assertEquals("Third", ((TextView) rowView(activity, 2).findViewById(R.id.msg_title)).getText().toString());
    }

    @Test
    public void webPageCommandOpensTheWebPageScreenWithItsUrl() {
        // The P0001 row carries a url in params; clicking its layout must start a screen that has
        // this url as its url extra.
        backend.put(LIST, page(1, 1, row("Web", "P0001", "{\"url\":\"https://example.org/page\"}")));
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        await(() -> recyclerView.getAdapter().getItemCount() == 1);
        rowView(activity, 0).findViewById(R.id.layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.org/page", next.getStringExtra("url"));
    }

    @Test
    public void siblingAppCommandShowsItsTip() {
        // A B1002 row shows only a toast, and its text must match the expected string exactly.
        backend.put(LIST, page(1, 1, row("House", "B1002", "{\"houseId\":\"7\"}")));
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        await(() -> recyclerView.getAdapter().getItemCount() == 1);
        rowView(activity, 0).findViewById(R.id.layout).performClick();
        assertEquals("此功能需前往示例伙伴APP体验", ShadowToast.getTextOfLatestToast());
    }

    /** The app, keeping the text a message hands to the sibling app's page. */
    public static class PageTextApp extends StoreApplication {
        /**
         * Set before delegating to the parent, so the test can read the text a row handed over
         * while the normal tip still runs.
         */
        String pageText;

        @Override
        public void showMainAppTip6(Activity activity, String text) {
            pageText = text;
            super.showMainAppTip6(activity, text);
        }
    }

    @Test
    @Config(application = PageTextApp.class)
    public void listCommandHandsItsListOnAsJson() {
        // The nested list inside params must arrive unchanged as JSON text, read from PageTextApp,
        // which @Config installs as the application.
        backend.put(LIST, page(1, 1, row("List", "C4003", "{\"list\":[{\"id\":5}]}")));
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        await(() -> recyclerView.getAdapter().getItemCount() == 1);
        rowView(activity, 0).findViewById(R.id.layout).performClick();
        assertEquals("{\"list\":[{\"id\":5}]}", ((PageTextApp) activity.getApplication()).pageText);
    }

    @Test
    public void failureOffersRetryAndAnEmptyListShowsTheEmptyState() {
        // This reply uses a different code and msg busy; the assertions require that msg to appear
        // as the failure text with the retry button shown.
        backend.put(LIST, "{\"code\":\"10001\",\"msg\":\"busy\",\"data\":null}");
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.load_failed_tv);
        await(() -> "busy".contentEquals(text.getText()));
        View retry = activity.findViewById(R.id.load_failed_but);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // The retry receives an empty first page; the same load_failed area stays visible with the
        // empty-list text, and the retry button is hidden.
        backend.put(LIST, page(1, 1));
        retry.performClick();
        await(() -> "暂无消息".contentEquals(text.getText()));
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.load_failed).getVisibility());
    }

    @Test
    public void badgeFollowsTheMessagePreview() {
        backend.put("/v1/app/message/getMessagePreview", "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"unreadCount\":3}}");
        // The controller is kept so that the same screen can be paused and resumed; the badge must
        // follow the preview fetched again on resume, going from 3 unread (visible) to 0 (gone).
        org.robolectric.android.controller.ActivityController<PersonalCenterActivity> controller =
                Robolectric.buildActivity(PersonalCenterActivity.class).setup();
        View badge = controller.get().findViewById(R.id.red_image);
        await(() -> badge.getVisibility() == View.VISIBLE);

        backend.put("/v1/app/message/getMessagePreview", "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"unreadCount\":0}}");
        controller.pause().resume();
        await(() -> badge.getVisibility() == View.GONE);
    }
}
