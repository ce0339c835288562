// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.chatroom.constant;

public class MemberQueryType {
    public static final int ONLINE_NORMAL = 253;
    public static final int GUEST = 422;
}
