// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.rts;

public class RTSManager2 {
    public static void getInstance() {}
}
