/*
 * Base activity for screens that show an AMap 2D map. A subclass calls initMap with its MapView,
 * and the camera, marker and UI-setting helpers then all work on the shared aMap. The lifecycle
 * overrides forward to mapView, so initMap must run before the first onResume or mapView is null.
 * Camera moves shift the centre by latitudeOffset. The addMarker overloads form one chain that
 * ends in aMap.addMarker.
 */
package com.soltatro.framework.location.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.library.R;
import com.soltatro.library.util.MapMarkerUtil;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;

import app.map.LocationHelper;

public class BaseMapActivity extends BaseThreadActivity {
    public MapView mapView;

    public AMap aMap;

    /**
     * Degrees subtracted from the target latitude before centring, which puts the target above the
     * screen centre; 0 centres it exactly.
     */
    public double latitudeOffset = 0.002;



    public void initMap(Bundle savedInstanceState, MapView mapView) {
        this.mapView = mapView;
        this.mapView.onCreate(savedInstanceState);

        // An existing aMap is kept, so a second initMap call reuses the first map object. The
        // built-in my-location layer is switched off, and locateCurrent draws its own marker
        // instead.
        if (aMap == null) {
            aMap = this.mapView.getMap();
            aMap.setMyLocationEnabled(false);
        }



    }

    /**
     * Removes every marker and overlay on the map, including ones added by subclasses.
     */
    public void clearMap() {
        aMap.clear();
    }

    public BitmapDescriptor createLocationIcon() {
        // Called by addMarker(LatLng) for every default marker, so each call builds a new
        // descriptor; a subclass can override it to change the default icon.
        return MapMarkerUtil.createIcon(activity, R.mipmap.icon_location_orange_circle, 48);
    }

    public double getLatitudeOffset() {
        return latitudeOffset;
    }

    public void locateCurrent() {
        // Nothing is called on the helper after construction, and results arrive only through the
        // two overridden callbacks. Each callback adds a new marker, so repeated calls stack
        // markers unless clearMap runs first.
        new LocationHelper(activity) {

            @Override
            public void onLocationResult(@NonNull MapLocationBean mapLocationBean) {
                BaseMapActivity.this.addMarker(mapLocationBean.getLatitude(), mapLocationBean.getLongitude());
                BaseMapActivity.this.moveToLocation(mapLocationBean.getLatitude(), mapLocationBean.getLongitude());
            }

            @Override
            public void onLocationFailed() {
                // On failure, both the marker and the camera go to one hard-coded coordinate pair.
                BaseMapActivity.this.addMarker(28.233623, 112.875321);
                BaseMapActivity.this.moveToLocation(28.233623, 112.875321);
            }
        };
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


    public void moveToLatLng(LatLng latLng) {
        moveToLocation(latLng.latitude, latLng.longitude);
    }

    public void moveToLocation(double latitude, double longitude) {
        // Every location move uses the fixed zoom 17.
        moveCamera(latitude, longitude, 17f);
    }

    public void moveCamera(LatLng latLng, float zoom) {
        moveCamera(latLng.latitude, latLng.longitude, zoom);
    }

    public void setLatitudeOffset(double latitudeOffset) {
        this.latitudeOffset = latitudeOffset;
    }

    public void moveCamera(double latitude, double longitude, float zoom) {
        // Example: with the default offset 0.002, a target at latitude 30.000 centres the camera
        // at 29.998, so the target shows above centre.
        LatLng latLng = new LatLng(latitude - latitudeOffset, longitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    public Marker addMarker(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        return addMarker(latLng);
    }

    public Marker addMarker(LatLng latLng) {
        BitmapDescriptor icon = createLocationIcon();
        return addMarker(latLng, icon);
    }

    public Marker addMarker(LatLng latLng, BitmapDescriptor icon) {
        MarkerOptions markerOption = new MarkerOptions();
        // Default marker settings: not draggable, and zIndex 10 so it draws above markers with a
        // lower z.
        markerOption.draggable(false);
        markerOption.zIndex(10);
        markerOption.icon(icon);
        return addMarker(latLng, markerOption);
    }

    public Marker addMarker(LatLng latLng, MarkerOptions options) {
        // position is written into the caller's options object, so reusing one MarkerOptions for
        // several markers changes it in place.
        options.position(latLng);
        return addMarker(options);
    }

    public Marker addMarker(MarkerOptions options) {
        return aMap.addMarker(options);
    }

    /**
     * These UI setters go through aMap, so they too need initMap to have run.
     */
    protected void setAllGesturesEnabled(boolean enabled) {
        aMap.getUiSettings().setAllGesturesEnabled(enabled);
    }

    protected void setCompassEnabled(boolean enabled) {
        aMap.getUiSettings().setCompassEnabled(enabled);
    }

    protected void setZoomControlsEnabled(boolean enabled) {
        aMap.getUiSettings().setZoomControlsEnabled(enabled);
    }

    protected void setScrollGesturesEnabled(boolean enabled) {
        aMap.getUiSettings().setScrollGesturesEnabled(enabled);
    }

    protected void setZoomGesturesEnabled(boolean enabled) {
        aMap.getUiSettings().setZoomGesturesEnabled(enabled);
    }
}
