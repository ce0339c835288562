// Stand-in for the NetEase NIM SDK (not served): follows the client's chat rooms.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;

public interface ChatRoomServiceObserver {
    void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register);

    void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register);
}
