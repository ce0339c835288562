// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.chatroom.model;

public class EnterChatRoomResultData {
    public java.lang.Object /*FIXME*/ getRoomInfo() { return null; }
    public com.netease.nimlib.sdk.chatroom.model.ChatRoomMember getMember() { return null; }
}
