// Stand-in for the LiteAV/TRTC SDK (not served): no network or media.
package com.tencent.liteav.base.annotations;

public class JNINamespace {
}
