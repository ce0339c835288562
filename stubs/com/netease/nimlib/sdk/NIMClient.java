// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk;

public class NIMClient {
    public static void getService(java.lang.Class<com.netease.nimlib.sdk.auth.AuthServiceObserver> class) {}
    public static void getService(java.lang.Class<com.netease.nimlib.sdk.msg.MsgService> class) {}
    public static void init(android.content.Context context, com.netease.nimlib.sdk.auth.LoginInfo info, java.lang.Object /*FIXME*/ o) {}
    public static void getService(java.lang.Class<com.netease.nimlib.sdk.auth.AuthService> class) {}
    public static void getService(java.lang.Class<com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver> class) {}
    public static void getService(java.lang.Class<com.netease.nimlib.sdk.chatroom.ChatRoomService> class) {}
}
