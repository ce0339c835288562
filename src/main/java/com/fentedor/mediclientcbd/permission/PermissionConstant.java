package com.fentedor.mediclientcbd.permission;

import android.Manifest;

/**
 * Permission groups and the preference keys that remember a permission prompt was confirmed.
 */
public class PermissionConstant {

    public static final String[] LOCATION_PERMISSION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /** 1 once the location prompt was confirmed, 0 before. */
    public static final String SP_LOCATION_REQUEST = "SP_LOCATION_REQUEST";

    /** 1 once the phone-state prompt was confirmed, 0 before. */
    public static final String SP_PHONE_REQUEST = "SP_PHONE_REQUEST";
}
