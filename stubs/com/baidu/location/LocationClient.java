// Stand-in for the Baidu location/map SDK (not served): no location fix, no map tiles.
package com.baidu.location;

public class LocationClient {
    public void registerLocationListener(com.fentedor.mediclientcbd.common.LocationManager.LocationListener listener) {}
    public void setLocOption(com.baidu.location.LocationClientOption locationClientOption) {}
    public void start() {}
    public void requestLocation() {}
    public boolean isStarted() { return false; }
    public void stop() {}
    public void registerLocationListener(com.baidu.location.BDLocationListener listener) {}
    public LocationClient(android.content.Context context) {}
}
