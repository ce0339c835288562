// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.extension;

public class TUILiveConnectionManager {
    public static class ConnectionRequestCallback {
        public void onSuccess(java.util.Map<java.lang.String,com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager.ConnectionCode> map) {}
    }
    public static class Observer {
    }
    public static class ConnectionUser {
        public java.lang.String userId;
        public java.lang.String userName;
        public java.lang.String avatarUrl;
        public java.lang.String roomId;
    }
    public static enum ConnectionCode {
        SUCCESS, ROOM_NOT_EXISTS, CONNECTING, CONNECTING_OTHER_ROOM, CONNECTION_FULL, RETRY;
        public java.lang.Object /*FIXME*/ getValue() { return null; }
    }
}
