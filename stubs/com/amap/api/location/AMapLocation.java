// Stand-in for the AMap location SDK (com.amap.api:location) class
// com.amap.api.location.AMapLocation: one location fix, or a failure with its error code. The
// address fields stay empty (the real SDK asks its maker's servers for them).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No location permission, or no location provider switched on. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No fix arrived within the option's timeout. */
    public static final int ERROR_CODE_FAILURE_CONNECTION = 4;

    private int errorCode = LOCATION_SUCCESS;
    /**
     * No code in this stub assigns these fields, so their getters always return null, whereas the
     * real SDK fills them from its address lookup.
     */
    private String address;
    private String province;
    private String city;
    private String district;
    private String cityCode;
    private String adCode;
    private String poiName;

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getPoiName() {
        return poiName;
    }
}
