// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.extension;

public class TUILiveConnectionManager {
    public static class ConnectionRequestCallback {
        public void onSuccess(java.util.Map<java.lang.String,com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager.ConnectionCode> map) {}
        public void onError(java.lang.Object o, java.lang.String s) {}
        public void onError(com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error error, java.lang.String str) {}
        public void onSuccess(java.util.Map<java.lang.String, com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager.ConnectionCode> map) {}
    }
    public static class Observer {
        public void onConnectionRequestReceived(com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager.ConnectionUser connectionUser, java.util.List list, java.lang.String s) {}
        public void onConnectionRequestTimeout(com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager.ConnectionUser inviter, com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager.ConnectionUser invitee) {}
        public void onConnectionRequestAccept(com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager.ConnectionUser invitee) {}
        public void onConnectionRequestReject(com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager.ConnectionUser invitee) {}
        public void onConnectionRequestCancelled(com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager.ConnectionUser inviter) {}
        public void onConnectionUserListChanged(java.util.List connected, java.util.List joined, java.util.List left) {}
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
