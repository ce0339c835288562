// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomKickOutEvent {
    public static class ChatRoomKickOutReason {
    }
    public java.lang.Object /*FIXME*/ getReason() { return null; }
}
