/*
 * Covers the address list and editor against the stubbed backend. AddressListActivity loads
 * getAddressList when fromType is 0 and getAllAddressList when it is 1. In mode 1, out-of-area
 * addresses go to a separate list, and a tap returns the chosen address as JSON.
 * EditAddressActivity builds a new address from the city dialogs, a location result and the form,
 * then returns the saved one. It deletes only addresses whose checkDel allows it, and it can load
 * an address by id alone. The reflection before each test resets the click guard shared by all
 * taps.
 */
package com.soltatro.library.ui.user.activity;

import static com.soltatro.library.ui.user.activity.SkillCertificationTest.OK;
import static com.soltatro.library.ui.user.activity.SkillCertificationTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanrivia.store.testing.AppTest;
import com.soltatro.framework.location.bean.PoiBean;
import com.soltatro.framework.location.ui.activity.LocationActivity;
import com.soltatro.framework.network.bean.address.AddressListBean;
import com.soltatro.library.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import core.base.app.util.ClickGuard;

/** Addresses: the list in its modes, a new address, deleting. */
@Config(shadows = ShadowGifInfoHandle.class)
public class AddressTest extends AppTest {
    /**
     * Three addresses, of which only a2 has isOutOfArea 1. In mode 1 this gives two rows in the
     * valid list (a1, a3) and one in the invalid list (a2).
     */
    private static final String ADDRESSES = "{\"list\":["
            + "{\"id\":\"a1\",\"ownerName\":\"王芳\",\"mobile\":\"13800138000\",\"areaName\":\"四川省成都市武侯区\",\"villageName\":\"桂溪小区\",\"building\":\"3栋\",\"isOutOfArea\":0},"
            + "{\"id\":\"a2\",\"ownerName\":\"李雷\",\"mobile\":\"13900139000\",\"areaName\":\"四川省成都市锦江区\",\"villageName\":\"东湖花园\",\"building\":\"8栋\",\"isOutOfArea\":1},"
            + "{\"id\":\"a3\",\"ownerName\":\"赵敏\",\"mobile\":\"13700137000\",\"areaName\":\"四川省成都市青羊区\",\"villageName\":\"草堂小区\",\"building\":\"1栋\",\"isOutOfArea\":0}]}";

    @Before
    public void forgetEarlierTaps() throws Exception {
        Field lastClick = ClickGuard.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
    }

    /**
     * Waits for the adapter to reach the expected row count, then measures at a width of 720 with
     * an unspecified height. Every row then gets a view holder, so row() can find any position.
     */
    private static RecyclerView laidOut(Activity activity, int id, int rows) {
        RecyclerView list = activity.findViewById(id);
        await(() -> list.getAdapter().getItemCount() == rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    private static View row(RecyclerView list, int index) {
        // findViewHolderForAdapterPosition gives null for a position that was not laid out, so
        // call this only after laidOut.
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * An empty addressId selects nothing; "a3" marks that row as selected in mode 1.
     */
    private static AddressListActivity openList(int fromType, String addressId) {
        Intent intent = new Intent().putExtra("fromType", fromType).putExtra("addressId", addressId);
        return Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
    }

    @Test
    public void theListShowsTheServedAddresses() {
        // OK is a format string whose %s slot takes the data payload.
        backend.put("/v1/app/address/getAddressList", String.format(OK, ADDRESSES));
        AddressListActivity activity = openList(0, "");
        RecyclerView list = laidOut(activity, R.id.autoRecyclerView, 3);
        assertEquals("我的地址", text(activity.getWindow().getDecorView(), R.id.title));
        // A row shows the name and mobile with two spaces between them, and the address as
        // areaName, villageName and building joined together, for example 四川省成都市青羊区 + 草堂小区 + 1栋.
        assertEquals("王芳  13800138000", text(row(list, 0), R.id.name));
        assertEquals("四川省成都市青羊区草堂小区1栋", text(row(list, 2), R.id.address));
        JsonObject page = JsonParser.parseString(backend.last("/v1/app/address/getAddressList").bodyText()).getAsJsonObject();
        // The first load asks for page 1.
        assertEquals(1, page.get("pageNum").getAsInt());

        // In list mode, a tap opens the editor with the tapped row's bean as the serializable
        // "listBean"; row 1 is 李雷.
        tap(row(list, 1).findViewById(R.id.content_layout));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditAddressActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("李雷", ((AddressListBean) edit.getSerializableExtra("listBean")).getOwnerName());
    }

    @Test
    public void choosingReturnsTheTappedAddressAndListsOutOfAreaOnesApart() {
        backend.put("/v1/app/address/getAllAddressList", String.format(OK, ADDRESSES));
        AddressListActivity activity = openList(1, "a3");
        // The two lists fill separately, so each is awaited for its own count.
        RecyclerView valid = laidOut(activity, R.id.autoRecyclerView, 2);
        RecyclerView invalid = laidOut(activity, R.id.invalidRecyclerView, 1);
        assertEquals("选择地址", text(activity.getWindow().getDecorView(), R.id.title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.invalid_layout).getVisibility());
        assertEquals("李雷  13900139000", text(row(invalid, 0), R.id.name));
        // Valid row 1 is a3, the addressId passed in, so its selection mark shows.
        assertEquals(View.VISIBLE, row(valid, 1).findViewById(R.id.select_iv).getVisibility());

        // An out-of-area row does not finish the screen. A valid row finishes it with RESULT_OK
        // and that address's JSON, here a1.
        tap(row(invalid, 0).findViewById(R.id.content_layout));
        assertFalse(activity.isFinishing());
        tap(row(valid, 0).findViewById(R.id.content_layout));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject chosen = JsonParser.parseString(shadowOf(activity).getResultIntent().getStringExtra("data")).getAsJsonObject();
        assertEquals("a1", chosen.get("id").getAsString());
    }

    /** Mode 1 keeps to the full list when it loads again: after a delete and on retry. */
    @Test
    public void choosingReloadsTheFullListAfterADeleteAndOnRetry() {
        backend.put("/v1/app/address/getAddressList", String.format(OK, ADDRESSES));
        // The replace only touches entries ending in "isOutOfArea":0}, that is a1 and a3, and adds
        // checkDel 1 to both so they can be deleted; a2 ends in 1 and is left unchanged.
        backend.put("/v1/app/address/getAllAddressList", String.format(OK, ADDRESSES.replace("\"isOutOfArea\":0}", "\"isOutOfArea\":0,\"checkDel\":1}")));
        backend.put("/v1/app/address/deleteAddress", String.format(OK, "null"));
        AddressListActivity activity = openList(1, "");
        RecyclerView valid = laidOut(activity, R.id.autoRecyclerView, 2);
        // Before the delete, the stub is changed to drop a1's entry and its trailing comma. The
        // reload that follows the delete then has one valid row.
        backend.put("/v1/app/address/getAllAddressList", String.format(OK, ADDRESSES.replaceFirst("\\{\"id\":\"a1\"[^}]*},", "")));
        tap(row(valid, 0).findViewById(R.id.delete));
        // performClick returns true only if the button had a click listener to run.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        laidOut(activity, R.id.autoRecyclerView, 1);

        // The second screen's first load fails with status 500, so the failure layout appears. Its
        // retry loads the full list again once the stub is restored.
        backend.status("/v1/app/address/getAllAddressList", 500);
        AddressListActivity retried = openList(1, "");
        await(() -> retried.findViewById(R.id.load_failed_layout).getVisibility() == View.VISIBLE);
        backend.put("/v1/app/address/getAllAddressList", String.format(OK, ADDRESSES));
        tap(retried.findViewById(R.id.load_failed_but));
        laidOut(retried, R.id.invalidRecyclerView, 1);
        assertEquals(2, laidOut(retried, R.id.autoRecyclerView, 2).getAdapter().getItemCount());
        // getAddressList was stubbed but never called, which proves mode 1 stayed on the full list
        // for both reloads.
        assertTrue(backend.requests("/v1/app/address/getAddressList").isEmpty());
    }

    @Test
    public void aNewAddressNeedsANameAndACompleteOneIsSavedAndReturned() {
        // The city tree is country, then province, then city, then district. The picker walks it
        // from the province level.
        backend.put("/v1/app/city/getCitySelect", String.format(OK, "{\"list\":[{\"cityName\":\"中国\",\"nodeCityList\":["
                + "{\"cityName\":\"四川省\",\"cityCode\":\"510000\",\"nodeCityList\":[{\"cityName\":\"成都市\",\"cityCode\":\"510100\",\"nodeCityList\":["
                + "{\"cityName\":\"武侯区\",\"cityCode\":\"510107\"},{\"cityName\":\"锦江区\",\"cityCode\":\"510104\"}]}]}]}]}"));
        backend.put("/v1/app/address/addAddress", String.format(OK, "{\"id\":\"a9\"}"));
        EditAddressActivity activity = Robolectric.buildActivity(EditAddressActivity.class,
                new Intent().putExtra("addressId", "")).setup().get();
        assertEquals("新建地址", text(activity.getWindow().getDecorView(), R.id.title));
        // Saving an empty form stops at the name check first.
        tap(activity.findViewById(R.id.btn));
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.name_et)).setText("王芳");
        ((EditText) activity.findViewById(R.id.mobile_et)).setText("13800138000");
        tap(activity.findViewById(R.id.city_layout));
        AlertDialog[] level = {null};
        // Picks 0, 0 and 1 choose 四川省, 成都市 and the second district, 锦江区, whose code 510104 is
        // saved. Each round waits for a dialog different from the last one, because the next level
        // appears only after the previous pick.
        for (int pick : new int[]{0, 0, 1}) {
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != level[0]);
            level[0] = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(level[0]).clickOnItem(pick);
            idle();
        }
        assertEquals("四川省成都市锦江区", text(activity.getWindow().getDecorView(), R.id.city_tv));

        tap(activity.findViewById(R.id.address_layout));
        Intent location = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), location.getComponent().getClassName());
        PoiBean poi = new PoiBean();
        poi.setTitleName("东湖花园");
        poi.setCityName("成都市");
        poi.setAd("锦江区");
        poi.setPoint(new LatLonPoint(30.62, 104.08));
        // The address field opens LocationActivity. Its result is fed back as a PoiBean whose
        // title becomes the village name and whose point supplies the lat.
        shadowOf(activity).receiveResult(location, Activity.RESULT_OK, new Intent().putExtra("data", poi));
        assertEquals("东湖花园", text(activity.getWindow().getDecorView(), R.id.address_tv));

        ((EditText) activity.findViewById(R.id.building_et)).setText("8栋2单元");
        ((EditText) activity.findViewById(R.id.inputArea_et)).setText("85");
        tap(activity.findViewById(R.id.elevator));
        // Item 0 of the elevator dialog shows 有 and is sent as isElevator "1".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("有", text(activity.getWindow().getDecorView(), R.id.elevator_tv));

        tap(activity.findViewById(R.id.btn));
        await(activity::isFinishing);
        JsonObject sent = JsonParser.parseString(backend.last("/v1/app/address/addAddress").bodyText()).getAsJsonObject();
        assertEquals("王芳", sent.get("ownerName").getAsString());
        assertEquals("13800138000", sent.get("mobile").getAsString());
        assertEquals("四川省成都市锦江区", sent.get("areaName").getAsString());
        assertEquals("510104", sent.get("cityCode").getAsString());
        assertEquals("东湖花园", sent.get("villageName").getAsString());
        assertEquals("8栋2单元", sent.get("building").getAsString());
        // The area typed as "85" is sent as "85.0", so it goes out as a number rather than the raw
        // text.
        assertEquals("85.0", sent.get("square").getAsString());
        assertEquals("1", sent.get("isElevator").getAsString());
        assertEquals("30.62", sent.get("lat").getAsString());
        assertEquals("1", sent.get("isDefault").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The saved address's id a9 comes back from the addAddress response in the result's
        // "data".
        assertEquals("a9", JsonParser.parseString(shadowOf(activity).getResultIntent().getStringExtra("data"))
                .getAsJsonObject().get("id").getAsString());
    }

    /**
     * checkDel is the only field that changes between the two editors. 0 blocks deletion and 1
     * allows it.
     */
    private EditAddressActivity openEditor(int checkDel) {
        AddressListBean bean = new AddressListBean();
        bean.setId("a1");
        bean.setOwnerName("王芳");
        bean.setMobile("13800138000");
        bean.setCheckDel(checkDel);
        Intent intent = new Intent().putExtra("addressId", "a1").putExtra("listBean", bean);
        return Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
    }

    /**
     * The menu text opens the delete confirmation. Its title is checked, then the positive button
     * is pressed and the looper idled.
     */
    private static AlertDialog confirmDelete(EditAddressActivity activity) {
        tap(activity.findViewById(R.id.menuText));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要删除该地址吗？", shadowOf(dialog).getTitle().toString());
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        idle();
        return dialog;
    }

    @Test
    public void deletingAsksAndAnAddressThatIsAHouseCannotBeDeleted() {
        backend.put("/v1/app/address/deleteAddress", String.format(OK, "null"));
        EditAddressActivity house = openEditor(0);
        confirmDelete(house);
        assertEquals("该地址已创建为房子，不可删除", ShadowToast.getTextOfLatestToast());
        // When checkDel is 0, the confirmation ends in a toast and no request is sent.
        assertNull(backend.last("/v1/app/address/deleteAddress"));
        assertFalse(house.isFinishing());

        EditAddressActivity plain = openEditor(1);
        confirmDelete(plain);
        await(plain::isFinishing);
        // A permitted delete sends the address id and finishes with RESULT_OK.
        assertEquals("a1", JsonParser.parseString(backend.last("/v1/app/address/deleteAddress").bodyText())
                .getAsJsonObject().get("id").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(plain).getResultCode());
    }

    /** start carries the id alone: the editor finds that address in the full list and shows it. */
    @Test
    public void theEditorOpenedWithAnIdAloneLoadsThatAddress() {
        backend.put("/v1/app/address/getAllAddressList", String.format(OK, ADDRESSES));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // start is given only the id a3. The editor is built from the intent that start leaves on
        // the calling activity.
        EditAddressActivity.start(home, "a3");
        EditAddressActivity activity = Robolectric.buildActivity(EditAddressActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View form = activity.getWindow().getDecorView();
        assertEquals("编辑地址", text(form, R.id.title));
        // The fields fill only after the full list is fetched and a3 is found in it, so the name
        // is awaited before the other fields are read.
        await(() -> text(form, R.id.name_et).equals("赵敏"));
        assertEquals("13700137000", text(form, R.id.mobile_et));
        assertEquals("四川省成都市青羊区", text(form, R.id.city_tv));
        assertEquals("草堂小区", text(form, R.id.address_tv));
    }
}
