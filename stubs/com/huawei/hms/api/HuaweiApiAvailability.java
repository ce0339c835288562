// Stand-in for Huawei HMS base (not served): no HMS on this device.
package com.huawei.hms.api;

public class HuaweiApiAvailability {
    public static com.huawei.hms.api.HuaweiApiAvailability getInstance() { return null; }
    public boolean isHuaweiMobileServicesAvailable(android.app.Activity activity, int i) { return false; }
}
