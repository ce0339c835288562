// Stand-in for TUIRoomEngine (not served): the cross-room connection manager; there are no other
// hosts, so every requested room answers ROOM_NOT_EXISTS; cancelling, accepting, rejecting and
// disconnecting succeed.
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUILiveConnectionManager {
    public enum ConnectionCode {
        UNKNOWN(-1), SUCCESS(0), ROOM_NOT_EXISTS(1), CONNECTING(2), CONNECTING_OTHER_ROOM(3), CONNECTION_FULL(4),
        RETRY(5);

        private final int mValue;

        ConnectionCode(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    public static class ConnectionUser {
        public String roomId = "";
        public String userId = "";
        public String userName = "";
        public String avatarUrl = "";
        public long joinConnectionTime;
    }

    public abstract static class Observer {
        public void onConnectionUserListChanged(List<ConnectionUser> connectedList, List<ConnectionUser> joinedList,
                List<ConnectionUser> leavedList) {
        }

        public void onConnectionRequestReceived(ConnectionUser inviter, List<ConnectionUser> inviteeList,
                String extensionInfo) {
        }

        public void onConnectionRequestCancelled(ConnectionUser inviter) {
        }

        public void onConnectionRequestAccept(ConnectionUser invitee) {
        }

        public void onConnectionRequestReject(ConnectionUser invitee) {
        }

        public void onConnectionRequestTimeout(ConnectionUser inviter, ConnectionUser invitee) {
        }
    }

    public interface ConnectionRequestCallback {
        void onSuccess(Map<String, ConnectionCode> resultMap);

        void onError(TUICommonDefine.Error error, String message);
    }

    private final List<Observer> mObservers = new CopyOnWriteArrayList<>();

    public void addObserver(Observer observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void removeObserver(Observer observer) {
        mObservers.remove(observer);
    }

    public void requestConnection(List<String> roomIdList, int timeout, String extensionInfo,
            ConnectionRequestCallback callback) {
        Map<String, ConnectionCode> result = new LinkedHashMap<>();
        if (roomIdList != null) {
            for (String roomId : roomIdList) {
                result.put(roomId, ConnectionCode.ROOM_NOT_EXISTS);
            }
        }
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    public void cancelConnectionRequest(List<String> roomIdList, TUIRoomDefine.ActionCallback callback) {
        TUIRoomEngine.succeed(callback);
    }

    public void acceptConnection(String roomId, TUIRoomDefine.ActionCallback callback) {
        TUIRoomEngine.succeed(callback);
    }

    public void rejectConnection(String roomId, TUIRoomDefine.ActionCallback callback) {
        TUIRoomEngine.succeed(callback);
    }

    public void disconnect(TUIRoomDefine.ActionCallback callback) {
        TUIRoomEngine.succeed(callback);
    }
}
