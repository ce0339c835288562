// Stand-in for the NetEase NIM SDK (not served): the client was put out of a chat room.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class ChatRoomKickOutEvent implements Serializable {
    public enum ChatRoomKickOutReason {
        CHAT_ROOM_INVALID, KICK_OUT_BY_MANAGER, KICK_OUT_BY_CONFLICT_LOGIN, UNKNOWN
    }

    private final ChatRoomKickOutReason reason;
    private String roomId;

    public ChatRoomKickOutEvent(ChatRoomKickOutReason reason) {
        this.reason = reason;
    }

    public ChatRoomKickOutEvent(String roomId, ChatRoomKickOutReason reason) {
        this.reason = reason;
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public ChatRoomKickOutReason getReason() {
        return reason;
    }
}
