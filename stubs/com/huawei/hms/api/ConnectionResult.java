// Stand-in for Huawei HMS base (not served): no HMS on this device.
package com.huawei.hms.api;

public class ConnectionResult {
    public static final int SUCCESS = 476;
}
