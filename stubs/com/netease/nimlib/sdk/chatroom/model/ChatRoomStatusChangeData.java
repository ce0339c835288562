// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomStatusChangeData {
    public java.lang.Object /*FIXME*/ status;
}
