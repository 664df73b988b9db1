// Stand-in for the AMap 2D map SDK (com.amap.api:map2d) class com.amap.api.maps2d.UiSettings:
// the map's controls and gestures. The stand-in draws no controls; scrolling follows its switch.
package com.amap.api.maps2d;

public final class UiSettings {
    boolean zoomControlsEnabled = true;
    boolean compassEnabled;
    boolean scrollGesturesEnabled = true;
    boolean zoomGesturesEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
        zoomGesturesEnabled = enabled;
    }
}
