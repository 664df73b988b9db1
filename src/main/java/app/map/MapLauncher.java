/*
 * Launches driving navigation in the installed AMap or Baidu Map app through URI intents bound to
 * each app's package, after checking that the package is installed. Coordinates come in as GCJ-02:
 * openAmap passes them through as they are, while openBaiduMap first converts them to BD-09 with
 * gcjToBd09. bd09ToGcj is the reverse conversion. Each launcher returns false only when building
 * or starting the intent threw.
 */
package app.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.maps2d.model.LatLng;

public class MapLauncher {

    /**
     * Used both for the installed check and as the intent's target package.
     */
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";

    /**
     * 判断百度地图是否安装
     */
    public static boolean isBaiduMapInstalled(Context context) {
        return isAppInstalled(context, BAIDU_PACKAGE);
    }

    /**
     * 判断高德地图是否安装
     */
    public static boolean isAmapInstalled(Context context) {
        return isAppInstalled(context, AMAP_PACKAGE);
    }

    /**
     * 判断指定应用是否安装
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        // Installed means that the package manager knows this package (the manifest's <queries>
        // makes both map apps visible).
        try {
            // Flags 0 requests only basic package info. Any found package counts as installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * GCJ-02 to BD-09
     *
     * @param gcjPoint GCJ-02坐标
     * @return BD-09坐标
     */
    public static LatLng gcjToBd09(LatLng gcjPoint) {
        // 52.35987755982988 = π * 3000 / 180
        double z = Math.sqrt(gcjPoint.longitude * gcjPoint.longitude + gcjPoint.latitude * gcjPoint.latitude) + (0.00002 * Math.sin(gcjPoint.latitude * 52.35987755982988));
        // The polar form of the point is perturbed slightly in radius and angle, then the fixed
        // offsets below are added. Worked example: for (0,0), z = 0 and theta = 0.000003, so the
        // result is lat 0.006, lng 0.0065.
        double theta = Math.atan2(gcjPoint.latitude, gcjPoint.longitude) + (0.000003 * Math.cos(gcjPoint.longitude * 52.35987755982988));
        double bdLat = z * Math.sin(theta) + 0.006;
        double bdLng = z * Math.cos(theta) + 0.0065;
        // LatLng takes latitude first, then longitude.
        return new LatLng(bdLat, bdLng);
    }

    /**
     * BD-09 to GCJ-02
     *
     * @param bdPoint BD-09坐标
     * @return GCJ-02坐标
     */
    public static LatLng bd09ToGcj(LatLng bdPoint) {
        // Removes the fixed offsets first, then subtracts the perturbations. Those are evaluated
        // on the shifted BD-09 values, so a round trip through gcjToBd09 can differ slightly from
        // the start point.
        double x = bdPoint.longitude - 0.0065, y = bdPoint.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double gcjLat = z * Math.sin(theta);
        double gcjLng = z * Math.cos(theta);
        return new LatLng(gcjLat, gcjLng);
    }

    public static boolean openAmap(Context context, double lat, double lng, String destinationName) {
        try {
            // lat and lng go in unconverted, so they must already be GCJ-02. destinationName becomes
            // dname.
            String uriString = "amapuri://route/plan?"
                    + "sourceApplication=maxuslife"
                    + "&dlat=" + lat
                    + "&dlon=" + lng
                    + "&dname=" + destinationName
                    + "&dev=0"
                    + "&t=" + 0;
            // Because setPackage pins the target app, startActivity throws if that app cannot
            // handle the URI, and the catch turns this into false.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(AMAP_PACKAGE);
            intent.setData(Uri.parse(uriString));
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception.
        return false;
    }

    public static boolean openBaiduMap(Context context, double lat, double lng, String destinationName) {
        try {
            LatLng latLng = new LatLng(lat, lng);
            // Baidu expects BD-09 coordinates, so the GCJ-02 input is converted here. This lets
            // callers pass the same coordinates to both launchers.
            LatLng bdLatLng = gcjToBd09(latLng);
            // The destination is given as latlng:lat,lng and then name:destinationName, separated
            // by a pipe character.
            String uriString = "baidumap://map/direction?"
                    + "mode=driving"
                    + "&&destination="
                    + "latlng:" + bdLatLng.latitude + "," + bdLatLng.longitude
                    + "|" + "name:" + destinationName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(BAIDU_PACKAGE);
            intent.setData(Uri.parse(uriString));
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
