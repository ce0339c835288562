// Stand-in for the TRTC/LiteAV SDK (not served): no network, no media; the SDK's log, written to logcat.
package com.tencent.liteav.base;

public class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
