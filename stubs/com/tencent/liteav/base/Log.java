// Stand-in for the LiteAV/TRTC SDK (not served): no network or media.
package com.tencent.liteav.base;

public class Log {
    public static void e(java.lang.String s, java.lang.String s2) {}
}
