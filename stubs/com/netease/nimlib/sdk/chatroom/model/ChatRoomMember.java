// Stand-in for the NetEase NIM SDK (not served): a member of a chat room.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;

import java.io.Serializable;

public class ChatRoomMember implements Serializable {
    private final String account;
    private final long enterTime = System.currentTimeMillis();
    private String roomId;

    public ChatRoomMember(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public MemberType getMemberType() {
        return MemberType.CREATOR;
    }

    public String getNick() {
        return account;
    }

    public String getAvatar() {
        return null;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public long getUpdateTime() {
        return enterTime;
    }
}
