// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.chatroom.constant;

public class MemberType {
    public static final int CREATOR = 808;
    public static final int ADMIN = 257;
    public static final int NORMAL = 454;
    public static final int LIMITED = 630;
    public static final int GUEST = 618;
}
