// Stand-in for the LiteAV/TRTC SDK (not served): no network or media.
package com.tencent.liteav.base;

public class ContextUtils {
    public static android.content.Context getApplicationContext() { return null; }
    public static void initContextFromNative(java.lang.String s) {}
}
