// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.rts.constant;

public class RTSTunnelType {
    public static final int DATA = 445;
}
