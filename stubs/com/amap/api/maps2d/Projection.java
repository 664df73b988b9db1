// Stand-in for the AMap 2D map SDK (com.amap.api:map2d) class com.amap.api.maps2d.Projection:
// converts between map points and view pixels (Web Mercator, 256-pixel tiles, the camera target
// at the centre of the map view).
package com.amap.api.maps2d;

import android.graphics.Point;

import com.amap.api.maps2d.model.LatLng;

public final class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    private static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    private static double worldX(double lng, double size) {
        return (lng + 180) / 360 * size;
    }

    private static double worldY(double lat, double size) {
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    public Point toScreenLocation(LatLng latLng) {
        LatLng c = map.getCameraPosition().target;
        double size = worldSize(map.getCameraPosition().zoom);
        double x = worldX(latLng.longitude, size) - worldX(c.longitude, size) + map.view.getWidth() / 2.0;
        double y = worldY(latLng.latitude, size) - worldY(c.latitude, size) + map.view.getHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng c = map.getCameraPosition().target;
        double size = worldSize(map.getCameraPosition().zoom);
        double wx = worldX(c.longitude, size) + point.x - map.view.getWidth() / 2.0;
        double wy = worldY(c.latitude, size) + point.y - map.view.getHeight() / 2.0;
        double lng = wx / size * 360 - 180;
        double n = Math.PI - 2 * Math.PI * wy / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }
}
