// Stand-in for the AMap location SDK (com.amap.api:location) class
// com.amap.api.location.AMapLocationClient: reports the device's location from Android's
// LocationManager (the real SDK also asks its maker's servers). With a last known fix it reports
// that at once; otherwise it waits for the providers that are on. A missing permission or no
// provider gives a failure (error code 12); no fix within the option's timeout gives error 4.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private static boolean privacyAgreed;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeout = () -> fail(AMapLocation.ERROR_CODE_FAILURE_CONNECTION);

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyAgreed) {
            throw new Exception("privacy not agreed: call updatePrivacyShow and updatePrivacyAgree first");
        }
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Empty here: only updatePrivacyAgree gates the constructor, whereas the real SDK also
     * requires this call, with the notice shown, before a client can be created.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        try {
            List<String> providers = locationManager.getProviders(true);
            if (providers.isEmpty()) {
                fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
                return;
            }
            Location best = null;
            for (String provider : providers) {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
            if (best != null) {
                final AMapLocation fix = new AMapLocation(best);
                handler.post(() -> deliver(fix));
                if (option.isOnceLocation()) return;
            }
            for (String provider : providers) {
                // Only the interval is taken from the option, with a minimum distance of 0; other
                // option settings, such as the location mode, have no effect in this stub, unlike
                // the real SDK.
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0, updates, Looper.getMainLooper());
            }
            if (best == null) handler.postDelayed(timeout, option.getHttpTimeOut());
        } catch (SecurityException e) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        locationManager.removeUpdates(updates);
    }

    private void fail(int code) {
        AMapLocation failure = new AMapLocation("lbs");
        failure.setErrorCode(code);
        handler.post(() -> deliver(failure));
    }

    private void deliver(AMapLocation location) {
        if (!started) return;
        handler.removeCallbacks(timeout);
        if (option.isOnceLocation() || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            stopLocation();
        }
        if (listener != null) listener.onLocationChanged(location);
    }
}
