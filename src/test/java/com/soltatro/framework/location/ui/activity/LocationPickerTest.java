/*
 * Tests the location flow: the POI picker opened from the address editor, keyword search with a
 * city switch, map dragging that re-lists nearby POIs, and the destination map with its navigation
 * choices. setUp grants location permissions, simulates a GPS fix at LAT, LNG, clears PoiRegistry
 * and sets the current city, so every test starts from the same point with no leftover POIs. Each
 * test fills PoiRegistry with its own POIs. It builds each screen from the intent the previous one
 * started, feeds results back with receiveResult, and reads the listed titles through rows.
 * settle, click, type and tap advance the main looper by fixed amounts so that delayed searches
 * and click guards resolve.
 */
package com.soltatro.framework.location.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiRegistry;
import com.google.gson.Gson;
import com.lanrivia.store.testing.AppTest;
import com.soltatro.framework.cache.CityCache;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.library.R;
import com.soltatro.framework.network.bean.address.AddressListBean;
import com.soltatro.library.ui.thread.activity.SelectionCityActivity;
import com.soltatro.library.ui.user.activity.EditAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class LocationPickerTest extends AppTest {
    /**
     * These are the coordinates of the simulated device fix. POIs are placed by shifting latitude
     * away from LAT while keeping LNG, so their order by distance follows the latitude offset.
     */
    private static final double LAT = 28.2282, LNG = 112.9388;
    /**
     * A plain activity that launches the picker and map screens in tests that do not start from
     * the address editor.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The permissions are granted so the screens find them already held when they try to
        // locate.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Location device = new Location(LocationManager.GPS_PROVIDER);
        device.setLatitude(LAT);
        device.setLongitude(LNG);
        device.setTime(System.currentTimeMillis());
        // The picker and map screens locate against this fix at LAT, LNG, and its time is set to
        // the current time.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(device);
        // PoiRegistry is used through static calls, so it is cleared before each test to keep one
        // test's POIs out of the next.
        PoiRegistry.clear();
        CityCache.getInstance().setCityBean(city("长沙市"));
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void pickerListsNearbyPoisNearestFirstAndReturnsTheChosenOneToTheAddressEditor() {
        // Three residential POIs lie 0.001, 0.003 and 0.006 north of the fix. The residential one
        // at 0.02 and the car-repair one at 0.0005 must not be listed, one for its distance and
        // the other for its type.
        PoiRegistry.add(poi("远处小区", LAT + 0.006, "长沙市", "商务住宅;住宅区;住宅小区"),
                poi("近邻小区", LAT + 0.001, "长沙市", "商务住宅;住宅区;住宅小区"),
                poi("中间小区", LAT + 0.003, "长沙市", "商务住宅;住宅区;住宅小区"),
                poi("城外小区", LAT + 0.02, "长沙市", "商务住宅;住宅区;住宅小区"),
                poi("汽修厂", LAT + 0.0005, "长沙市", "汽车服务;汽车维修"));
        AddressListBean address = new AddressListBean();
        address.setAreaName("湖南省长沙市岳麓区");
        address.setCheckDel(1);
        EditAddressActivity editor = Robolectric.buildActivity(EditAddressActivity.class,
                new Intent().putExtra("addressId", "a1").putExtra("listBean", address)).setup().get();
        click(editor.findViewById(R.id.address_layout));
        ShadowActivity.IntentForResult toPicker = shadowOf(editor).getNextStartedActivityForResult();
        // The editor opens the picker for a result with request code 1099, and that same intent is
        // used to build the picker.
        assertEquals(1099, toPicker.requestCode);
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, toPicker.intent).setup().get();
        settle();

        assertEquals(List.of("近邻小区", "中间小区", "远处小区"), rows(picker));
        // Row 1 is the middle POI. Confirming with menuText returns it with RESULT_OK.
        click(row(picker, 1));
        click(picker.findViewById(R.id.menuText));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result intent is handed back to the editor, which writes the chosen title
        // into address_tv.
        shadowOf(editor).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        assertEquals("中间小区", ((TextView) editor.findViewById(R.id.address_tv)).getText().toString());
    }

    @Test
    public void searchedPoiMovesThePickerThere() {
        PoiRegistry.add(poi("近邻小区", LAT + 0.001, "长沙市", "商务住宅;住宅区;住宅小区"),
                poi("梅溪湖小区", LAT + 0.05, "长沙市", "商务住宅;住宅区;住宅小区"),
                poi("梅溪湖旁小区", LAT + 0.052, "长沙市", "商务住宅;住宅区;住宅小区"));
        LocationActivity picker = openPicker();
        click(picker.findViewById(R.id.ll_search));
        Intent toSearch = shadowOf(picker).getNextStartedActivityForResult().intent;
        SearchAddressActivity search = Robolectric.buildActivity(SearchAddressActivity.class, toSearch).setup().get();

        // Only the two lakeside POIs contain the keyword, so the nearby POI without it is not
        // listed.
        type(search, "梅溪湖");
        assertEquals(List.of("梅溪湖小区", "梅溪湖旁小区"), rows(search));
        click(row(search, 0));
        // The search screen answers with result code 6, not RESULT_OK, and the picker is fed that
        // same code.
        assertEquals(6, shadowOf(search).getResultCode());
        shadowOf(picker).receiveResult(toSearch, 6, shadowOf(search).getResultIntent());
        settle();

        LatLng camera = map(picker).getCameraPosition().target;
        // The camera centres on the chosen POI. The picker then lists the POIs around that new
        // centre, where only the two lakeside ones are close.
        assertEquals(LAT + 0.05, camera.latitude, 1e-9);
        assertEquals(List.of("梅溪湖小区", "梅溪湖旁小区"), rows(picker));
    }

    @Test
    public void draggingTheMapListsThePoisAroundTheNewCentre() {
        // north is 0.03 above the fix. Its neighbours sit 0.006 south and 0.005 north of it.
        double north = LAT + 0.03;
        PoiRegistry.add(poi("近邻小区", LAT + 0.001, "长沙市", "商务住宅;住宅区;住宅小区"),
                poi("北边小区", north, "长沙市", "商务住宅;住宅区;住宅小区"),
                poi("北边南侧小区", north - 0.006, "长沙市", "商务住宅;住宅区;住宅小区"),
                poi("北边北侧小区", north + 0.005, "长沙市", "商务住宅;住宅区;住宅小区"));
        LocationActivity picker = openPicker();
        // At the start only the POI 0.001 away is listed, because the one 0.03 north is too far.
        assertEquals(List.of("近邻小区"), rows(picker));

        View mapView = picker.findViewById(R.id.map);
        // The screen point of north is dragged down to the vertical middle on the same x, which
        // moves the map centre to north's latitude.
        Point from = map(picker).getProjection().toScreenLocation(new LatLng(north, LNG));
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, from.x, mapView.getHeight() / 2f, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, from.x, mapView.getHeight() / 2f, 0));
        settle();

        // The list is ordered by distance from the new centre: north itself first, then the POI
        // 0.005 north of it, then the one 0.006 south.
        assertEquals(List.of("北边小区", "北边北侧小区", "北边南侧小区"), rows(picker));
    }

    @Test
    public void aLateAnswerForAnEarlierDragDoesNotReplaceTheList() {
        PoiRegistry.add(poi("近邻小区", LAT + 0.001, "长沙市", "商务住宅;住宅区;住宅小区"),
                poi("北边小区", LAT + 0.03, "长沙市", "商务住宅;住宅区;住宅小区"));
        LocationActivity picker = openPicker();
        // The first drag's search answers after 500 ms, while the second drag's search answers at
        // once.
        PoiRegistry.setAnswerDelay(500);
        dragToCentre(picker, new LatLng(LAT + 0.03, LNG));
        PoiRegistry.setAnswerDelay(0);
        dragToCentre(picker, new LatLng(LAT, LNG));
        assertEquals(List.of("近邻小区"), rows(picker));

        // 600 ms lets the delayed answer from the first drag arrive. The list must still show the
        // second drag's result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of("近邻小区"), rows(picker));
    }

    @Test
    public void keywordWithoutMatchListsNothing() {
        PoiRegistry.add(poi("梅溪湖小区", LAT + 0.05, "长沙市", "商务住宅;住宅区;住宅小区"));
        SearchAddressActivity search = openSearch();

        // A keyword with no match leaves the list empty, hides the progress bar and keeps the
        // screen open.
        type(search, "无此地名");
        assertEquals(List.of(), rows(search));
        assertEquals(View.GONE, search.findViewById(R.id.pb_location_load_bar).getVisibility());
        assertFalse(search.isFinishing());
    }

    @Test
    public void citySwitchChangesTheSearchedCity() {
        // Two cities are served, so the chooser list has a second row to pick.
        backend.put("/v1/app/city/getCityList", "{\"code\":\"00000000\",\"msg\":\"\",\"data\":{\"list\":"
                + "[{\"cityName\":\"长沙市\",\"cityCode\":\"430100\"},{\"cityName\":\"株洲市\",\"cityCode\":\"430200\"}]}}");
        // The keyword matches one POI in each city. The 株洲市 one lies 0.4 degrees south of the fix.
        PoiRegistry.add(poi("神农小区", LAT - 0.4, "株洲市", "商务住宅;住宅区;住宅小区"),
                poi("神农城小区", LAT, "长沙市", "商务住宅;住宅区;住宅小区"));
        SearchAddressActivity search = openSearch();
        type(search, "神农");
        // With 长沙市 as the current city, its own POI is listed first.
        assertEquals(List.of("神农城小区", "神农小区"), rows(search));

        click(search.findViewById(R.id.city_but));
        Intent toCities = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(SelectionCityActivity.class.getName(), toCities.getComponent().getClassName());
        SelectionCityActivity cities = Robolectric.buildActivity(SelectionCityActivity.class, toCities).setup().get();
        ListView list = cities.findViewById(R.id.city_list);
        await(() -> list.getAdapter().getCount() == 2);
        // Position 1 is the second city, and the chooser returns it as JSON in the data extra.
        list.performItemClick(null, 1, 1);
        assertEquals("株洲市", new Gson().fromJson(shadowOf(cities).getResultIntent().getStringExtra("data"),
                CityBean.class).getCityName());

        shadowOf(search).receiveResult(toCities, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        // 600 ms lets the repeated search for the new city go out before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settle();
        assertEquals("株洲市", ((TextView) search.findViewById(R.id.city_tv)).getText().toString());
        // After the switch, the 株洲市 POI leads the list.
        assertEquals(List.of("神农小区", "神农城小区"), rows(search));
    }

    @Test
    public void mapShowsDestinationAndCurrentLocationAndOffersNavigation() throws Exception {
        // Only com.autonavi.minimap is installed, so the first navigation choice can start and the
        // second cannot.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        // The destination is 0.01 north and 0.01 east of the fix.
        MapActivity.launch(host, LAT + 0.01, LNG + 0.01, "梅溪湖小区");
        MapActivity mapScreen = Robolectric.buildActivity(MapActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        settle();

        AMap map = map(mapScreen);
        List<Marker> markers = map.getMapScreenMarkers();
        assertEquals(2, markers.size());
        // Marker 0 is the device position and marker 1 the destination, which is also where the
        // camera centres.
        assertEquals(new LatLng(LAT, LNG), markers.get(0).getPosition());
        Marker destination = markers.get(1);
        assertEquals(new LatLng(LAT + 0.01, LNG + 0.01), destination.getPosition());
        assertEquals(destination.getPosition(), map.getCameraPosition().target);

        Point at = map.getProjection().toScreenLocation(destination.getPosition());
        // The tap lands 4 pixels above the destination's projected screen point and opens the list
        // of navigation apps.
        tap(mapScreen.findViewById(R.id.map), at.x, at.y - 4);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"高德地图", "百度地图"}, shadowOf(dialog).getItems());
        shadowOf(dialog).clickOnItem(0);
        Intent nav = shadowOf(mapScreen).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // The navigation intent targets the installed package and carries the destination latitude
        // as dlat.
        assertTrue(nav.getDataString().contains("dlat=" + (LAT + 0.01)));

        tap(mapScreen.findViewById(R.id.map), at.x, at.y - 4);
        // Choosing the second app, which is not installed, shows a toast instead of starting
        // anything.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("请安装百度地图APP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapWithoutADeviceFixShowsOnlyTheDestination() {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Disabling every provider leaves the map screen with no device fix.
        for (String provider : locations.getAllProviders()) {
            shadowOf(locations).setProviderEnabled(provider, false);
        }
        MapActivity.launch(host, LAT + 0.01, LNG + 0.01, "梅溪湖小区");
        MapActivity mapScreen = Robolectric.buildActivity(MapActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        settle();

        List<Marker> markers = map(mapScreen).getMapScreenMarkers();
        // Without a fix, only the destination marker is placed.
        assertEquals(1, markers.size());
        assertEquals(1, markers.get(0).getPeriod());
    }

    private LocationActivity openPicker() {
        // launch starts the picker for a result from host. The captured intent builds it, and
        // settle lets its first nearby search finish.
        LocationActivity.launch(host, 1);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        settle();
        return picker;
    }

    private SearchAddressActivity openSearch() {
        // The search screen is opened directly with type 1, without going through the picker.
        Intent intent = new Intent(host, SearchAddressActivity.class).putExtra("type", 1);
        return Robolectric.buildActivity(SearchAddressActivity.class, intent).setup().get();
    }

    /**
     * Every POI shares LNG, so latitude alone sets its distance from the fix. The district is 天元区
     * for 株洲市 and 岳麓区 otherwise.
     */
    private static PoiItem poi(String name, double lat, String city, String type) {
        PoiItem poi = new PoiItem(name, new LatLonPoint(lat, LNG), name, name + "路1号");
        poi.setCityName(city);
        poi.setAdName("株洲市".equals(city) ? "天元区" : "岳麓区");
        poi.setTypeDes(type);
        return poi;
    }

    private static CityBean city(String name) {
        CityBean city = new CityBean();
        city.setCityName(name);
        return city;
    }

    private static AMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.map)).getMap();
    }

    /** Types the keyword before the first search goes out, then waits out the search delay. */
    private static void type(SearchAddressActivity search, String keyword) {
        ((TextView) search.findViewById(R.id.search)).setText(keyword);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        settle();
    }

    /** Clicks after the click guard's interval has passed. */
    private static void click(View view) {
        // One second clears the click guard, and settle then runs what the click queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        settle();
    }

    private static void dragToCentre(Activity activity, LatLng point) {
        View mapView = activity.findViewById(R.id.map);
        Point from = map(activity).getProjection().toScreenLocation(point);
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
        // Unlike the drag test, this moves the point to both the horizontal and the vertical
        // centre, so the map recentres on the given point.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 0));
        settle();
    }

    private static void tap(View view, float x, float y) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /**
     * 100 ms of main-looper time lets posted UI work and undelayed POI answers run.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Reads item_title from the children currently attached to the RecyclerView, so only rows that
     * are laid out are returned, in display order.
     */
    private static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.lv_location_position);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.item_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Returns the clickable item_layout inside the attached child at that position.
     */
    private static View row(Activity activity, int index) {
        RecyclerView list = activity.findViewById(R.id.lv_location_position);
        return list.getChildAt(index).findViewById(R.id.item_layout);
    }
}
