// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.chatroom.model;

public class EnterChatRoomData {
    public EnterChatRoomData(java.lang.String s) {}
}
