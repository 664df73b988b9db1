package com.app.base.constant;

import android.Manifest;

/**
 * App-wide constants.
 */
public class AppConstants {

    /** Permissions the agreement dialog asks for (location, phone state, storage). */
    public static final String[] PERMISSION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
