// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.room;

public class TUIRoomEngine {
    public static java.lang.Object /*FIXME*/ getSelfInfo() { return null; }
    public static com.tencent.cloud.tuikit.engine.room.TUIRoomEngine sharedInstance() { return null; }
    public void addObserver(com.tencent.cloud.tuikit.engine.room.TUIRoomObserver observer) {}
    public java.util.List<com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.SeatFullInfo> querySeatList() { return null; }
    public void removeObserver(com.tencent.cloud.tuikit.engine.room.TUIRoomObserver observer) {}
    public void leaveSeat(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback callback) {}
    public java.lang.Object /*FIXME*/ callExperimentalAPI(java.lang.String s, java.lang.Object /*FIXME*/ o) { return null; }
    public void takeSeat(int i, int i2, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RequestCallback callback) {}
    public void kickUserOffSeatByAdmin(int i, java.lang.String s, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback callback) {}
    public void moveToSeat(int i, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback callback) {}
    public void muteLocalAudio() {}
    public void unmuteLocalAudio(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback callback) {}
    public void addObserver(io.trtc.tuikit.atomicxcore.impl.live.RoomStateObserver observer) {}
    public java.lang.Object /*FIXME*/ getTRTCCloud() { return null; }
    public void removeObserver(io.trtc.tuikit.atomicxcore.impl.live.RoomStateObserver observer) {}
    public com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager getLiveBattleManager() { return null; }
    public void getBannedUserList(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.GetUserListCallback callback) {}
    public void disableSendingMessageByAdmin(java.lang.String s, boolean b, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback callback) {}
    public void getUserList(long l, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.GetUserListCallback callback) {}
    public void kickRemoteUserOutOfRoom(java.lang.String s, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback callback) {}
    public static void logout(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback callback) {}
    public static void login(android.content.Context context, int i, java.lang.String s, java.lang.String s2, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback callback) {}
    public void closeLocalCamera() {}
    public com.tencent.cloud.tuikit.engine.room.TUIMediaDeviceManager getMediaDeviceManager() { return null; }
    public void closeLocalMicrophone() {}
    public void setLocalVideoView(com.tencent.cloud.tuikit.engine.common.TUIVideoView tUIVideoView) {}
    public void startScreenSharing() {}
    public void stopScreenSharing() {}
    public static void setLocalVideoMuteImage(@89 @89) {}
    public void lockSeatByAdmin(int i, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.SeatLockParams params, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback callback) {}
    public void moveUserToSeatByAdmin(java.lang.String s, int i, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.MoveSeatPolicy moveSeatPolicy, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback callback) {}
    public void updateVideoQuality(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.VideoQuality videoQuality) {}
    public java.lang.Object /*FIXME*/ openLocalCamera(boolean b, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.VideoQuality videoQuality, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback callback) { return null; }
    public void sendTextMessage(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomTextMessage roomTextMessage, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.SendTextMessageCallback callback) {}
    public void sendCustomMessage(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomCustomMessage roomCustomMessage, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.SendCustomMessageCallback callback) {}
    public void cancelRequest(java.lang.String s, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback callback) {}
    public void responseRemoteRequest(java.lang.String s, boolean b, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback callback) {}
    public void changeUserRole(java.lang.String s, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.Role role, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback callback) {}
    public java.lang.Object /*FIXME*/ openLocalMicrophone(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.AudioQuality audioQuality, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback callback) { return null; }
}
