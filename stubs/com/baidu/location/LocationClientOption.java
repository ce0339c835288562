// Stand-in for the Baidu location/map SDK (not served): no location fix, no map tiles.
package com.baidu.location;

public class LocationClientOption {
    public static class LocationMode {
    }
    public void setOpenGps(boolean b) {}
    public int setCoorType(java.lang.String s) { return 0; }
    public void setScanSpan(int i) {}
    public void setLocationNotify(boolean b) {}
    public void setIsNeedAddress(boolean b) {}
    public void setIgnoreKillProcess(boolean b) {}
    public void setIsNeedLocationDescribe(boolean b) {}
    public void setIsNeedLocationPoiList(boolean b) {}
    public java.lang.Object /*FIXME*/ SetIgnoreCacheException(boolean b) { return null; }
    public void setEnableSimulateGps(boolean b) {}
}
