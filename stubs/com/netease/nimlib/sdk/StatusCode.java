// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk;

public class StatusCode {
    public static final int CONNECTING = 777;
    public static final int UNLOGIN = 235;
    public static final int LOGINING = 857;
    public static final int LOGINED = 173;
    public static final int NET_BROKEN = 59;
    public boolean wontAutoLogin() { return false; }
    public boolean getValue() { return false; }
}
