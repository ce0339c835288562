// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomInfo {
    public void getRoomId() {}
    public java.lang.Object /*FIXME*/ getCreator() { return null; }
    public void getName() {}
}
