/*
 * Drives the skill certification screens under Robolectric against canned backend replies: the
 * apply screen, whose city picker loads that city's packages and whose submit posts the ticked
 * ones; the records list; and a record's detail in each audit state. Each test registers replies
 * with backend.put before building an activity, then reads the sent request bodies back with
 * backend.last. Every tap goes through tap, which first moves the main looper's clock on so
 * ClickGuard accepts it. The @Before hook resets ClickGuard's static last-click time so taps in
 * one test cannot block the next.
 */
package com.soltatro.library.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanrivia.store.testing.AppTest;
import com.soltatro.library.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import core.base.app.util.ClickGuard;

/** Skill certification: apply in a city, the records list and a record's detail. */
@Config(shadows = ShadowGifInfoHandle.class)
public class SkillCertificationTest extends AppTest {
    /**
     * Reply envelope with the success code and an empty message; %s is spliced in as raw JSON, so
     * passing "null" gives a reply whose data is JSON null.
     */
    static final String OK = "{\"code\":\"00000000\",\"msg\":\"\",\"data\":%s}";

    /** The click guard remembers the last tap of an earlier test, whose clock ran further. */
    @Before
    public void forgetEarlierTaps() throws Exception {
        Field lastClick = ClickGuard.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        // A very old tap time, so any current tap counts as past the interval; it is halved from
        // Long.MIN_VALUE so that a current time minus it still fits in a long instead of
        // overflowing.
        lastClick.setLong(null, Long.MIN_VALUE / 2);
    }

    /** Taps a view after the click guard's interval has passed. */
    static void tap(View view) {
        // Advancing the clock by one second puts each tap past the guard's interval since the
        // previous one; assertTrue also fails the test if the view has no click listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.performClick());
        idle();
    }

    private CertificationWorkerTypeActivity openWithPackagesOfChengdu() {
        // Two cities with initials C and B in that order, so the picker's sorting shows.
        backend.put("/v1/app/city/getCityList", String.format(OK, "{\"list\":["
                + "{\"cityCode\":\"510100\",\"cityName\":\"成都\",\"initials\":\"C\"},"
                + "{\"cityCode\":\"110100\",\"cityName\":\"北京\",\"initials\":\"B\"}]}"));
        // Served for every city code, so only the request body and the tick state show which city
        // a list belongs to.
        backend.put("/v1/app/skill/getSkillPackageList", String.format(OK, "{\"list\":["
                + "{\"id\":\"p1\",\"skillPackageName\":\"水电改造\",\"skillPackageRemark\":\"水管电路\"},"
                + "{\"id\":\"p2\",\"skillPackageName\":\"墙面翻新\",\"skillPackageRemark\":\"刷漆\"},"
                + "{\"id\":\"p3\",\"skillPackageName\":\"瓷砖铺贴\",\"skillPackageRemark\":\"地砖墙砖\"}]}"));
        // The title and the package query both come from these two extras: "装修" becomes "装修认证",
        // and t7 is sent as skillPackageTypeId.
        Intent intent = new Intent().putExtra("skillPackageTypeId", "t7").putExtra("skillName", "装修");
        CertificationWorkerTypeActivity activity = Robolectric
                .buildActivity(CertificationWorkerTypeActivity.class, intent).setup().get();
        assertEquals("装修认证", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        tap(activity.findViewById(R.id.city_pick_layout));
        // The picker may appear only after the city list reply arrives, so this waits for it
        // rather than reading it straight away.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // sorted by initials: 北京 (B) before 成都 (C)
        assertEquals("北京", picker.getListView().getAdapter().getItem(0).toString());
        // After sorting, item 1 is 成都 (C), whose code 510100 is then sent in the package query.
        shadowOf(picker).clickOnItem(1);
        RecyclerView list = activity.findViewById(R.id.skill_package);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // RecyclerView creates its row views only on layout. Exact width with unspecified height
        // lays out all three rows, so row() can find a view holder for each position instead of
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        assertEquals("成都", ((TextView) activity.findViewById(R.id.city_name)).getText().toString());
        // The package request must carry the picked city's code and the type id from the intent.
        JsonObject query = JsonParser.parseString(backend.last("/v1/app/skill/getSkillPackageList").bodyText()).getAsJsonObject();
        assertEquals("510100", query.get("cityCode").getAsString());
        assertEquals("t7", query.get("skillPackageTypeId").getAsString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_layout).getVisibility());
        return activity;
    }

    private static View row(CertificationWorkerTypeActivity activity, int index) {
        RecyclerView list = activity.findViewById(R.id.skill_package);
        // Valid only after the list has been measured and laid out; for a row that has not been
        // laid out, findViewHolderForAdapterPosition returns null and this line throws.
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    @Test
    public void pickingACityListsItsPackagesAndSubmitSendsTheTickedOnes() {
        backend.put("/v1/app/skill/applySkillPackages", String.format(OK, "null"));
        CertificationWorkerTypeActivity activity = openWithPackagesOfChengdu();
        assertEquals("墙面翻新", ((TextView) row(activity, 1).findViewById(R.id.name)).getText().toString());

        // Rows 0 and 2 are ticked and row 1 is left, so the body should list p1 and p3 in list
        // order without p2.
        tap(row(activity, 0).findViewById(R.id.layout));
        tap(row(activity, 2).findViewById(R.id.layout));
        tap(activity.findViewById(R.id.but));
        // A successful submit finishes the screen with RESULT_OK; the test waits because the apply
        // reply arrives asynchronously.
        await(activity::isFinishing);

        JsonObject body = JsonParser.parseString(backend.last("/v1/app/skill/applySkillPackages").bodyText()).getAsJsonObject();
        assertEquals("510100", body.get("cityCode").getAsString());
        assertEquals("t7", body.get("skillPackageTypeId").getAsString());
        assertEquals("[\"p1\",\"p3\"]", body.get("skillPackageIds").toString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void submittingBeforeAnyPackageIsTappedIsRefused() {
        CertificationWorkerTypeActivity activity = openWithPackagesOfChengdu();
        tap(activity.findViewById(R.id.but));
        assertEquals("至少选择一个技能包", ShadowToast.getTextOfLatestToast());
        // Null from backend.last proves the refusal happens before any request is sent.
        assertNull(backend.last("/v1/app/skill/applySkillPackages"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void ticksOfTheEarlierCityAreNotSubmittedWithTheNextCity() {
        CertificationWorkerTypeActivity activity = openWithPackagesOfChengdu();
        tap(row(activity, 0).findViewById(R.id.layout));
        // Kept so the wait below can tell the newly opened picker from the one shown when the
        // screen opened.
        AlertDialog firstPicker = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView.Adapter<?> chengdu = ((RecyclerView) activity.findViewById(R.id.skill_package)).getAdapter();

        tap(activity.findViewById(R.id.city_pick_layout));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != firstPicker);
        // Item 0 is 北京. The backend serves the same three packages for it, so a row ticked for 成都
        // would resurface as p1 if ticks carried over.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // A new adapter object marks the reload for the new city; the old adapter held the tick.
        await(() -> ((RecyclerView) activity.findViewById(R.id.skill_package)).getAdapter() != chengdu);
        tap(activity.findViewById(R.id.but));

        assertEquals("至少选择一个技能包", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/v1/app/skill/applySkillPackages"));
    }

    @Test
    public void recordsOpenTheirDetailInEachAuditStateAndAFailedOneLeadsBackToApplying() {
        // The single record has state 3, which the row must show as 认证失败.
        backend.put("/v1/app/wallet/getPutForwardList", String.format(OK, "{\"list\":["
                + "{\"id\":\"r9\",\"name\":\"水电改造\",\"cityName\":\"成都\",\"createDate\":\"2024-05-01\",\"state\":3}]}"));
        AuthenticationRecordActivity records = Robolectric.buildActivity(AuthenticationRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.autoRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        // Unlike the apply list, the height here is exact, which is still enough room to lay out
        // the one row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("认证失败", ((TextView) row.findViewById(R.id.state)).getText().toString());
        tap(row);
        // The row tap opens the detail screen with the record's id as the "id" extra.
        Intent detailIntent = shadowOf(records).getNextStartedActivity();
        assertEquals(SkillRecordDetailsActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals("r9", detailIntent.getStringExtra("id"));

        // Indexed by state - 1: audit state 1 is pending, 2 passed, 3 failed.
        String[] texts = {"提交成功，审核中…", "认证成功", "认证失败"};
        for (int state = 1; state <= 3; state++) {
            backend.put("/v1/app/skill/getSkillRecordDetail", String.format(OK, "{\"auditState\":" + state
                    + ",\"applyName\":\"水电改造\",\"cityName\":\"成都\",\"certificateName\":\"水电工\","
                    + "\"remarks\":\"资料齐全\",\"certificationTime\":\"2024-05-02\",\"skillPackageTypeId\":\"t7\"}"));
            // The same intent is reused on each pass; a fresh activity is built each time so it
            // loads the reply just registered for that state.
            SkillRecordDetailsActivity detail = Robolectric.buildActivity(SkillRecordDetailsActivity.class, detailIntent).setup().get();
            TextView stateText = detail.findViewById(R.id.skill_state);
            // The detail reply arrives asynchronously, so the state text is empty until it is
            // bound.
            await(() -> stateText.getText().length() > 0);
            assertEquals(texts[state - 1], stateText.getText().toString());
            assertEquals("r9", JsonParser.parseString(backend.last("/v1/app/skill/getSkillRecordDetail").bodyText())
                    .getAsJsonObject().get("id").getAsString());
            // Visibility rules per state: 1 shows only state_remark; 2 shows skill_detail and
            // remark_layout; 3 shows remark_layout and the retry button layout.
            assertEquals(state == 1, detail.findViewById(R.id.state_remark).getVisibility() == View.VISIBLE);
            assertEquals(state == 2, detail.findViewById(R.id.skill_detail).getVisibility() == View.VISIBLE);
            assertEquals(state != 1, detail.findViewById(R.id.remark_layout).getVisibility() == View.VISIBLE);
            assertEquals(state == 3, detail.findViewById(R.id.but_layout).getVisibility() == View.VISIBLE);
            if (state == 3) {
                // Retrying reopens the apply screen with the record's skillPackageTypeId (t7) and
                // finishes the detail screen.
                tap(detail.findViewById(R.id.but));
                Intent apply = shadowOf(detail).getNextStartedActivity();
                assertEquals(CertificationWorkerTypeActivity.class.getName(), apply.getComponent().getClassName());
                assertEquals("t7", apply.getStringExtra("skillPackageTypeId"));
                assertTrue(detail.isFinishing());
            }
        }
    }
}
