// Stand-in for the NetEase NIM SDK (not served): entering and leaving chat rooms.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.List;

public interface ChatRoomService {
    /** The failure code of entering a room before signing in. */
    int CODE_NOT_LOGGED_IN = 1000;

    AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data);

    /** Why entering the room last failed; 0 when it did not. */
    int getEnterErrorCode(String roomId);

    void exitChatRoom(String roomId);

    /** A page of the room's members of one kind, from a time on (0 for the newest). */
    AbortableFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type, long time, int limit);
}
