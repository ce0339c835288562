// Stand-in for the Baidu location/map SDK (not served): a location result, which LocationClient makes from the device's
// position and the system geocoder's address for it. Without a fix it is TypeCriteriaException (no basis to locate): no
// coordinates and no address. The coordinates are the device's as they are; the SDK's own city codes are not had: none.
package com.baidu.location;

import android.location.Address;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final Address address;

    public BDLocation(int locType) {
        this(locType, 0, 0, null);
    }

    BDLocation(int locType, double latitude, double longitude, Address address) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountry() {
        return address == null ? null : address.getCountryName();
    }

    public String getCountryCode() {
        return address == null ? null : address.getCountryCode();
    }

    public String getProvince() {
        return address == null ? null : address.getAdminArea();
    }

    public String getCity() {
        return address == null ? null : address.getLocality();
    }

    public String getCityCode() {
        return null;
    }

    public String getDistrict() {
        return address == null ? null : address.getSubLocality();
    }

    public String getStreet() {
        return address == null ? null : address.getThoroughfare();
    }

    public String getStreetNumber() {
        return address == null ? null : address.getSubThoroughfare();
    }

    public String getAddrStr() {
        return address == null || address.getMaxAddressLineIndex() < 0 ? null : address.getAddressLine(0);
    }
}
