// Stand-in for Huawei HMS base (not served): this device has no Huawei Mobile Services.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
