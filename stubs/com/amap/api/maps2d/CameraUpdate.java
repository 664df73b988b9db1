// Stand-in for the AMap 2D map SDK (com.amap.api:map2d) class com.amap.api.maps2d.CameraUpdate:
// a camera move handed to AMap.moveCamera.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
