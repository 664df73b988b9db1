// Stand-in for the AMap 2D map SDK (com.amap.api:map2d) class
// com.amap.api.maps2d.model.MarkerOptions: what a marker is built from.
package com.amap.api.maps2d.model;

public class MarkerOptions {
    private LatLng position;
    private int period = 20;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * Ignored: unlike the real SDK, markers here can never be dragged.
     */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions period(int period) {
        this.period = period < 1 ? 1 : period;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getPeriod() {
        return period;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
