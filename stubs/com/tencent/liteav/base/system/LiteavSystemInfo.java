// Stand-in for the TRTC/LiteAV SDK (not served): no network, no media; facts about the device.
package com.tencent.liteav.base.system;

import android.os.Build;

public class LiteavSystemInfo {
    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemOSVersion() {
        return Build.VERSION.RELEASE;
    }
}
