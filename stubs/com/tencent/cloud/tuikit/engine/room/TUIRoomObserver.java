// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.room;

public class TUIRoomObserver {
    public void on(java.lang.String key, java.lang.String jsonData) {}
    public void onRoomDismissed(java.lang.String roomId, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomDismissedReason reason) {}
    public void onKickedOffSeat(int idx, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.UserInfo userInfo) {}
    public void onSeatListChanged(java.util.List seatList, java.util.List seated, java.util.List left) {}
    public void onRequestReceived(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.Request request) {}
    public void onRequestCancelled(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.Request request, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.UserInfo userInfo) {}
    public void onUserVideoStateChanged(java.lang.String userId, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.VideoStreamType streamType, boolean hasVideo, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ChangeReason reason) {}
    public void onKickedOutOfRoom(java.lang.String roomId, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.KickedOutOfRoomReason reason, java.lang.String message) {}
    public void onRemoteUserEnterRoom(java.lang.String roomID, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.UserInfo userInfo) {}
    public void onRemoteUserLeaveRoom(java.lang.String roomID, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.UserInfo userInfo) {}
    public void onRoomUserCountChanged(java.lang.String roomID, int userCount) {}
    public void onSendMessageForUserDisableChanged(java.lang.String roomID, java.lang.String userID, boolean disable) {}
    public void onError(com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error errorCode, java.lang.String message) {}
    public void onUserNetworkQualityChanged(java.util.Map<java.lang.String, com.tencent.cloud.tuikit.engine.common.TUICommonDefine.NetworkInfo> networkMap) {}
    public void onUserVoiceVolumeChanged(java.util.Map<java.lang.String, java.lang.Integer> volumeMap) {}
    public void onReceiveTextMessage(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomTextMessage textMessage) {}
    public void onReceiveCustomMessage(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomCustomMessage customMessage) {}
    public void onSendMessageForAllUserDisableChanged(java.lang.String roomID, boolean disable) {}
}
