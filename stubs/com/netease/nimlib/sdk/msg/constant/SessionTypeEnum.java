// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.msg.constant;

public class SessionTypeEnum {
    public static class Team {
    }
    public static final int P2P = 364;
}
