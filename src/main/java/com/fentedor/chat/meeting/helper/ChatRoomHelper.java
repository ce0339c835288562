package com.fentedor.chat.meeting.helper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;

/**
 * Keeps the chat room member cache: a room this user is put out of is dropped from it, and
 * signing out empties it.
 */
public class ChatRoomHelper {

    private static final Observer<ChatRoomKickOutEvent> KICK_OUT_OBSERVER = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent event) {
            ChatRoomMemberCache.getInstance().clearRoomCache(event.getRoomId());
        }
    };

    public static void init() {
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(KICK_OUT_OBSERVER, true);
    }

    public static void logout() {
        ChatRoomMemberCache.getInstance().clear();
    }
}
