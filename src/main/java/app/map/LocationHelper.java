/*
 * Asks the Activity passed in for location permissions and, once they are granted, starts an AMap
 * location client built from the interval and single-or-repeating mode set by the constructor.
 * Each successful fix is copied into a MapLocationBean, saved to LocationCache and then handed to
 * the subclass's onLocationResult. A null result, an error result or an exception while starting
 * calls onLocationFailed instead. If permission is refused, a dialog offers the system location
 * settings, and a static flag shared by every instance lets only one such dialog be open at a
 * time.
 */
package app.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.soltatro.framework.cache.LocationCache;
import com.soltatro.framework.message.bean.MapLocationBean;

import core.base.app.config.AppTypeUtil;
import core.base.app.dialog.alert.AlertDialogBuilder;
import core.common.base.service.navigation.SettingsNavigator;
import com.permission.request.PermissionRequester;


/**
 * 定位辅助类
 **/
public abstract class LocationHelper {

    /**
     * Stays null until permission is granted and startLocation runs, which is why stopLocation
     * checks it first.
     */
    private AMapLocationClient locationClient;
    /**
     * Passed to the client option's setInterval. The single-argument constructor sets it to 2000.
     */
    private int interval;
    /**
     * True from the single-argument constructor (one fix). False from the interval constructor, so
     * fixes repeat every interval.
     */
    private boolean onceLocation;

    /**
     * Saves to the cache before calling back, so a subclass that reads LocationCache inside
     * onLocationResult already sees this fix.
     */
    private void saveAndNotify(@NonNull MapLocationBean mapLocationBean) {
        LocationCache.getInstance().save(mapLocationBean);
        onLocationResult(mapLocationBean);
    }

    /**
     * Built fresh from the fields each time startLocation runs. It relies on the constructor
     * having set interval and onceLocation before the permission request.
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否GPS优先(config)
        locationOption.setGpsFirst(false);
        // 设置网络请求超时时间
        locationOption.setHttpTimeOut(30000L);
        // 设置定位间隔
        locationOption.setInterval(interval);
        // 设置是否返回地址信息（默认返回地址信息）
        locationOption.setNeedAddress(true);
        // 设置是否只定位一次
        locationOption.setOnceLocation(onceLocation);// 如果是，false：interval时间间隔定位
        /*
         * 设置是否等待设备wifi刷新
         * 单次定位建议设置成false
         */
        locationOption.setOnceLocationLatest(false);
        // 设置使用系统传感器(config)
        locationOption.setSensorEnable(false);
        // 设置是否开启wifi扫描，如果设置为false时同时会停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        locationOption.setWifiScan(true);
        // 开启定位缓存机制
        locationOption.setLocationCacheEnable(true);

        /*
         * 设置定位协议(config)
         * AMapLocationProtocol.HTTP:http协议
         * AMapLocationProtocol.HTTPS:https协议
         */
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);

        return locationOption;
    }

    @SuppressLint("CheckResult")
    public LocationHelper(Context context) {
        // Single-fix mode. The 2000 interval is still passed to the option.
        this(context, true, 2000);
    }

    @SuppressLint("CheckResult")
    public LocationHelper(Context context, int interval) {
        // Repeating mode, with fixes every interval.
        this(context, false, interval);
    }

    /**
     * Static, so it is shared across instances. It is false while a denial dialog is showing and
     * reset on dismiss. A second instance that is denied meanwhile shows no dialog and does not
     * call onLocationFailed.
     */
    private static boolean promptShown = true;

    @SuppressLint("CheckResult")
    private LocationHelper(Context context, boolean onceLocation, int interval) {
        // A null context returns before the fields are set, so nothing starts and no callback ever
        // fires.
        if (context == null)
            return;
        this.interval = interval;
        this.onceLocation = onceLocation;

        // The context must really be an Activity, or this cast throws. The grant result arrives
        // asynchronously through subscribe.
        new PermissionRequester((Activity) context)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(isGranted -> {
                    if (isGranted) {
                        startLocation(context);
                    } else if (promptShown) {
                        promptShown = false;
                        // The wording depends on AppTypeUtil.getAppType() being 2.
                        String message = AppTypeUtil.getAppType() == 2 ? "给您推荐订单时需要知道您所在的位置" : "开启后才能准确获得你的位置信息哦~";
                        new AlertDialogBuilder(context).setTitle("定位服务未开启")
                                .setMessage(message)
                                .setConfirmTextColor("#ff1a1a")
                                .setConfirmText("去开启")
                                .setConfirmListener(view -> SettingsNavigator.openLocationSettings(context))
                                .setCancelListener(view -> {
                                    // Only cancelling reports failure. Confirming opens the
                                    // settings, and this helper does not restart location when the
                                    // user comes back.
                                    onLocationFailed();
                                })
                                .setOnDismissListener(dialog -> promptShown = true)
                                .show();
                    }
                });
    }

    /**
     * Copies only the address fields and latitude/longitude. Other data in the AMap result, such
     * as accuracy, is dropped.
     */
    @NonNull
    private MapLocationBean toMapLocationBean(AMapLocation amapLocation) {
        MapLocationBean mapLocation = new MapLocationBean();
        mapLocation.setAddress(amapLocation.getAddress());
        mapLocation.setProvince(amapLocation.getProvince());
        mapLocation.setCity(amapLocation.getCity());
        mapLocation.setDistrict(amapLocation.getDistrict());
        mapLocation.setCityCode(amapLocation.getCityCode());
        mapLocation.setAdCode(amapLocation.getAdCode());
        mapLocation.setPoiName(amapLocation.getPoiName());
        mapLocation.setLatitude(amapLocation.getLatitude());
        mapLocation.setLongitude(amapLocation.getLongitude());
        return mapLocation;
    }

    /**
     * Does nothing if the client was never created (permission refused or construction threw). The
     * client is stopped, not destroyed.
     */
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * 监听返回定位信息
     */
    public abstract void onLocationResult(@NonNull MapLocationBean mapLocationBean);

    /**
     * Does nothing by default. Override to hear about a dismissed prompt, a null or failed result
     * or an exception while starting.
     */
    public void onLocationFailed() {

    }

    /**
     * The two privacy calls must come before constructing AMapLocationClient, because the SDK
     * rejects construction otherwise. Both pass true unconditionally.
     */
    private void startLocation(Context context) {
        AMapLocationClient.updatePrivacyShow(context,true,true);
        AMapLocationClient.updatePrivacyAgree(context,true);
        try {
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationOption(createLocationOption());
            locationClient.setLocationListener(aMapLocation -> {
                // A null result or one with an error code counts as a failure. Any other result is
                // converted, cached and delivered.
                if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                    onLocationFailed();
                } else {
                    MapLocationBean mapLocation = toMapLocationBean(aMapLocation);
                    saveAndNotify(mapLocation);
                }
            });
            // Started only after the option and listener are set, so the first result is not lost.
            locationClient.startLocation();
        } catch (Exception e) {
            // Any exception from constructing, configuring or starting the client ends up here. If
            // construction had already succeeded, locationClient may still be set.
            onLocationFailed();
        }
    }
}
