// Stand-in for the LiteAV/TRTC SDK (not served): no network or media.
package com.tencent.liteav.base.system;

public class LiteavSystemInfo {
    public static java.lang.Object /*FIXME*/ getModel() { return null; }
    public static java.lang.Object /*FIXME*/ getSystemOSVersion() { return null; }
}
