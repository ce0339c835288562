// Stand-in for the NetEase NIM SDK (not served): a chat room.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class ChatRoomInfo implements Serializable {
    private final String roomId;
    private final String name;
    private final String creator;

    public ChatRoomInfo(String roomId, String name, String creator) {
        this.roomId = roomId;
        this.name = name;
        this.creator = creator;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getName() {
        return name;
    }

    public String getCreator() {
        return creator;
    }
}
