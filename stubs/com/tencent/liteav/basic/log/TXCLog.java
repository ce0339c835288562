// Stand-in for the LiteAV/TRTC SDK (not served): no network or media.
package com.tencent.liteav.basic.log;

public class TXCLog {
    public static void d(java.lang.String s, java.lang.String s2) {}
    public static void e(java.lang.String s, java.lang.String s2) {}
    public static void i(java.lang.String s, java.lang.String s2) {}
    public static void w(java.lang.String s, java.lang.String s2) {}
}
