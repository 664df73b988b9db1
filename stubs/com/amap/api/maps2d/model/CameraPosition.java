// Stand-in for the AMap 2D map SDK (com.amap.api:map2d) class
// com.amap.api.maps2d.model.CameraPosition: the point the map centres on and its zoom level.
package com.amap.api.maps2d.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
