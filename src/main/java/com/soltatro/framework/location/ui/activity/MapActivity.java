/*
 * Shows a given destination on an AMap 2D map with a labelled marker and, once known, the device
 * location as a second marker. The destination comes from the launch intent into latitude,
 * longitude and locDesc. onCreate draws it, centres the camera on it and then asks for the device
 * location. Each location answer, success or failure, sets currentLocation and redraws all
 * markers, and tapping the destination marker starts navigation to it.
 */
package com.soltatro.framework.location.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.library.R;
import com.soltatro.library.util.MapMarkerUtil;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;

import app.map.LocationHelper;
import app.map.MapNavigator;
import core.base.app.util.ClickGuard;

public class MapActivity extends BaseThreadActivity {


    /**
     * 地图
     */
    private MapView mapView;

    /**
     * 地图对象
     */
    private AMap aMap;
    /**
     * Destination read from the intent; a missing extra gives 0.
     */
    private double latitude;
    private double longitude;
    /**
     * Label drawn into the destination marker; it becomes null if the intent has no locDesc.
     */
    private String locDesc = "";
    /**
     * Device location from the latest answer; it is null until one arrives or after a failure, and
     * then refreshMarkers skips its marker.
     */
    private MapLocationBean currentLocation;

    @NonNull
    private MarkerOptions buildTargetMarkerOptions() {

        LatLng latLng = new LatLng(latitude, longitude);

        MarkerOptions markerTop = new MarkerOptions();
        markerTop.position(latLng);
        markerTop.draggable(false);
        // Period 1 tags this marker as the destination; the marker click handler navigates only
        // for period 1, and the location marker does not set a period.
        markerTop.period(1);
        // The label layout from createMarkerView is rendered into the marker's bitmap.
        markerTop.icon(BitmapDescriptorFactory.fromView(createMarkerView(locDesc)));
        return markerTop;
    }

    @NonNull
    private MarkerOptions buildCurrentMarkerOptions() {

        // Called only from refreshMarkers when currentLocation is non-null.
        LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

        MarkerOptions markerTop = new MarkerOptions();
        markerTop.position(latLng);
        markerTop.icon(createLocationIcon());
        return markerTop;
    }

    private void loadCurrentLocation() {
        new LocationHelper(activity) {
            @Override
            public void onLocationResult(@NonNull MapLocationBean mapLocationBean) {
                currentLocation = mapLocationBean;
                refreshMarkers();
            }

            @Override
            public void onLocationFailed() {
                currentLocation = null;
                refreshMarkers();
            }

        };
    }

    private void moveCameraToTarget() {
        LatLng cameraPosition = new LatLng(
                latitude,
                longitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraPosition, 14));
    }

    private void refreshMarkers() {
        // Clearing first removes the old markers, so each answer redraws exactly one destination
        // marker and at most one location marker.
        aMap.clear();
        if (currentLocation != null) {
            MarkerOptions currentMarkers = buildCurrentMarkerOptions();
            aMap.addMarker(currentMarkers);
        }

        MarkerOptions targetMarkers = buildTargetMarkerOptions();
        aMap.addMarker(targetMarkers);
    }

    protected BitmapDescriptor createLocationIcon() {
        return MapMarkerUtil.createIcon(activity, R.mipmap.icon_location_orange_circle, 48);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        locDesc = getIntent().getStringExtra("locDesc");

        mapView = findViewById(R.id.map);

        mapView.onCreate(savedInstanceState);

        ImageView back = findViewById(R.id.back);
        TextView title = findViewById(R.id.title);
        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(view -> {
            if (!ClickGuard.canClick()) return;
            onBackPressed();
        });

        title.setText("位置");
        title.setVisibility(View.VISIBLE);

        if (aMap == null) {
            aMap = mapView.getMap();
            // 关闭默认的缩放视图
            aMap.getUiSettings().setZoomControlsEnabled(false);

            aMap.setOnMarkerClickListener(marker -> {
                // Every branch returns true, marking the click as handled by this listener.
                if (!ClickGuard.canClick()) return true;

                // 只有目标位置的标记可以导航
                if (marker.getPeriod() != 1) {
                    return true;
                }

                // Reads the destination again from the intent; these are the same values onCreate
                // stored in the fields.
                new MapNavigator(activity, getIntent().getDoubleExtra("latitude", 0),
                        getIntent().getDoubleExtra("longitude", 0), getIntent().getStringExtra("locDesc"));
                return true;
            });
        }
        // This first refresh comes before any location result, so only the destination marker is
        // shown until loadCurrentLocation adds the current location.
        refreshMarkers();
        moveCameraToTarget();
        // Started last, so its answer redraws the markers on a map that already shows and centres
        // the destination.
        loadCurrentLocation();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 打开地图页，显示指定位置
     */
    public static void launch(Activity activity, double latitude, double longitude, String locDesc) {
        Intent intent = new Intent(activity, MapActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("locDesc", locDesc);
        activity.startActivity(intent);
    }


    /**
     * Inflates the marker layout with the title shown in its name view; buildTargetMarkerOptions
     * turns the result into the destination marker's icon.
     */
    public View createMarkerView(String title) {
        View locationIcon = View.inflate(activity, R.layout.item_map, null);
        TextView name = locationIcon.findViewById(R.id.name);
        name.setText(title);
        return locationIcon;
    }
}
