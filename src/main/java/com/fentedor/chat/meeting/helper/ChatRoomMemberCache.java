package com.fentedor.chat.meeting.helper;

import com.fentedor.chat.sdk.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Members of the chat rooms this user is in, by room and account, with this user's own member
 * entry per room and whether the room's whiteboard session is open.
 */
public class ChatRoomMemberCache {
    private static final ChatRoomMemberCache INSTANCE = new ChatRoomMemberCache();

    private final Map<String, Map<String, ChatRoomMember>> members = new HashMap<>();
    private final Map<String, ChatRoomMember> myMembers = new HashMap<>();
    private boolean rtsOpen;

    private ChatRoomMemberCache() {
    }

    public static ChatRoomMemberCache getInstance() {
        return INSTANCE;
    }

    public synchronized void saveMyMember(ChatRoomMember member) {
        if (member == null || member.getRoomId() == null) {
            return;
        }
        myMembers.put(member.getRoomId(), member);
        roomMembers(member.getRoomId()).put(member.getAccount(), member);
    }

    public synchronized ChatRoomMember getMyMember(String roomId) {
        return myMembers.get(roomId);
    }

    public synchronized ChatRoomMember getMember(String roomId, String account) {
        return roomMembers(roomId).get(account);
    }

    /** One page of the room's members of the given kind, from the given time; kept as they come. */
    public void fetchRoomMembers(final String roomId, MemberQueryType type, long time, int limit,
                                 final SimpleCallback<List<ChatRoomMember>> callback) {
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers(roomId, type, time, limit)
                .setCallback(new RequestCallback<List<ChatRoomMember>>() {
                    @Override
                    public void onSuccess(List<ChatRoomMember> result) {
                        synchronized (ChatRoomMemberCache.this) {
                            Map<String, ChatRoomMember> room = roomMembers(roomId);
                            for (ChatRoomMember member : result) {
                                room.put(member.getAccount(), member);
                            }
                        }
                        if (callback != null) {
                            callback.onResult(true, result);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (callback != null) {
                            callback.onResult(false, null);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (callback != null) {
                            callback.onResult(false, null);
                        }
                    }
                });
    }

    public boolean isRTSOpen() {
        return rtsOpen;
    }

    public void setRTSOpen(boolean open) {
        this.rtsOpen = open;
    }

    public synchronized void clearRoomCache(String roomId) {
        members.remove(roomId);
        myMembers.remove(roomId);
    }

    public synchronized void clear() {
        members.clear();
        myMembers.clear();
        rtsOpen = false;
    }

    private Map<String, ChatRoomMember> roomMembers(String roomId) {
        Map<String, ChatRoomMember> room = members.get(roomId);
        if (room == null) {
            room = new LinkedHashMap<>();
            members.put(roomId, room);
        }
        return room;
    }
}
