// Stand-in for the Baidu location/map SDK (not served): no location fix, no map tiles.
package com.baidu.location;

public class BDLocation {
    public static class TypeGpsLocation {
    }
    public static class TypeNetWorkLocation {
    }
    public static class TypeOffLineLocation {
    }
    public static class TypeServerError {
    }
    public static class TypeNetWorkException {
    }
    public static class TypeCriteriaException {
    }
    public int getLocType() { return 0; }
    public void getCountry() {}
    public void getCountryCode() {}
    public void getProvince() {}
    public void getCity() {}
    public void getCityCode() {}
    public void getDistrict() {}
    public void getStreet() {}
    public void getStreetNumber() {}
    public void getAddrStr() {}
    public java.lang.Object /*FIXME*/ getLongitude() { return null; }
    public java.lang.Object /*FIXME*/ getLatitude() { return null; }
}
