// Stand-in for the AMap 2D map SDK (com.amap.api:map2d) class com.amap.api.maps2d.UiSettings:
// the map's controls and gestures. The stand-in draws no controls; scrolling follows its switch.
package com.amap.api.maps2d;

public final class UiSettings {
    boolean scrollGesturesEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    /**
     * The real SDK switches every gesture; here only scrolling exists.
     */
    public void setAllGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }
}
