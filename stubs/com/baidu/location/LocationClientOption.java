// Stand-in for the Baidu location/map SDK (not served): what a location request asks for. The result is the
// device's fix as it is, so only the interval between results matters.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    private int scanSpan;

    /** Milliseconds between results; below 1000, one result per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
    }
}
