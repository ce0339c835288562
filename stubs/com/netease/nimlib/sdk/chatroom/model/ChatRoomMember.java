// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomMember {
    public int getMemberType() { return 0; }
    public void getAccount() {}
    public long getUpdateTime() { return 0L; }
    public long getEnterTime() { return 0L; }
    public void getNick() {}
    public void getAvatar() {}
}
