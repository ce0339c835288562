// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.room;

public class TUIRoomDefine {
    public static enum DeviceStatus {
        CLOSED_BY_ADMIN;
        public java.lang.Object /*FIXME*/ getValue() { return null; }
    }
    public static enum KickedOutOfRoomReason {
        BY_ADMIN, BY_LOGGED_ON_OTHER_DEVICE, BY_SERVER, NETWORK_DISCONNECTED, JOIN_ROOM_STATUS_INVALID_DURING_OFFLINE, COUNT_OF_JOINED_ROOMS_EXCEED_LIMIT;
    }
    public static enum RoomDismissedReason {
        BY_OWNER, BY_SERVER;
    }
    public static class UserInfo {
        public java.lang.String userId;
        public int userRole;
        public java.lang.Object /*FIXME*/ roomCustomInfo;
        public boolean hasAudioStream;
        public boolean hasVideoStream;
        public boolean hasScreenStream;
        public java.lang.String userName;
        public java.lang.String avatarUrl;
        public java.lang.Object /*FIXME*/ nameCard;
        public boolean isMessageDisabled;
    }
    public static class Request {
        public com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.UserInfo toUser;
        public java.lang.Object /*FIXME*/ fromUser;
        public java.lang.Object /*FIXME*/ requestAction;
        public java.lang.String userId;
        public java.lang.String userName;
        public java.lang.String avatarUrl;
        public java.lang.String requestId;
    }
    public static class JsonAPIResponseCallback {
        public void onResponse(int code, java.lang.String message, java.lang.String json) {}
    }
    public static class RoomInfo {
        public java.lang.String roomId;
        public java.lang.String ownerId;
        public java.lang.String ownerName;
        public java.lang.String ownerAvatarUrl;
        public java.lang.Object /*FIXME*/ name;
        public boolean isMessageDisableForAllUser;
        public boolean isSeatEnabled;
        public java.lang.Object /*FIXME*/ keepOwnerOnSeat;
        public int maxSeatCount;
        public java.lang.Object /*FIXME*/ seatMode;
        public long createTime;
    }
    public static class RequestCallback {
        public void onAccepted(java.lang.String requestId, java.lang.String userId) {}
        public void onRejected(java.lang.String requestId, java.lang.String userId, java.lang.String reason) {}
        public void onCancelled(java.lang.String requestId, java.lang.String userId) {}
        public void onTimeout(java.lang.String requestId, java.lang.String userId) {}
        public void onError(java.lang.String requestId, java.lang.String userId, com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error error, java.lang.String message) {}
    }
    public static class ActionCallback {
        public void onSuccess() {}
        public void onError(java.lang.Object o, java.lang.String s) {}
        public void onError(com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error error, java.lang.String message) {}
    }
    public static class PlayCallback {
        public void onPlaying(java.lang.String userId) {}
        public void onLoading(java.lang.String userId) {}
        public void onPlayError(java.lang.String userId, com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error error, java.lang.String message) {}
    }
    public static enum VideoStreamType {
        CAMERA_STREAM_LOW, CAMERA_STREAM, SCREEN_STREAM;
    }
    public static class SeatInfo {
        public java.lang.String userId;
        public java.lang.String userName;
        public java.lang.String avatarUrl;
        public boolean isAudioLocked;
        public boolean isVideoLocked;
    }
    public static class ChangeReason {
    }
    public static class SeatFullInfo {
        public java.lang.String userId;
        public java.lang.String roomId;
        public int userMicrophoneStatus;
        public int userCameraStatus;
        public java.lang.String userName;
        public java.lang.String userAvatar;
        public java.lang.Object /*FIXME*/ x;
        public java.lang.Object /*FIXME*/ y;
        public java.lang.Object /*FIXME*/ width;
        public java.lang.Object /*FIXME*/ height;
        public java.lang.Object /*FIXME*/ zorder;
        public int seatIndex;
        public boolean isSeatLocked;
    }
    public static class RequestListCallback {
        public void onSuccess(java.util.List<com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.Request> list) {}
        public void onError(com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error error, java.lang.String message) {}
    }
    public static class GetRoomMetadataCallback {
        public void onError(com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error error, java.lang.String message) {}
        public void onSuccess(java.util.HashMap<java.lang.String, java.lang.String> hashMap) {}
    }
    public static class GetUserListCallback {
        public void onError(com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error error, java.lang.String str) {}
        public void onSuccess(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.UserListResult result) {}
    }
    public static class UserListResult {
        public java.lang.Object /*FIXME*/ userInfoList;
    }
    public static enum VideoQuality {
        Q_360P, Q_540P, Q_720P, Q_1080P;
    }
    public static class SendCustomMessageCallback {
        public void onSuccess(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomCustomMessage message) {}
        public void onError(com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error error, java.lang.String message) {}
    }
    public static class RoomCustomMessage {
        public java.lang.String businessId;
        public java.lang.Object /*FIXME*/ data;
        public java.lang.String roomId;
        public java.lang.Object /*FIXME*/ sender;
        public java.lang.Object /*FIXME*/ sequence;
        public java.lang.Object /*FIXME*/ timestampInSecond;
    }
    public static class RoomTextMessage {
        public java.lang.Object /*FIXME*/ textContent;
        public java.lang.Object /*FIXME*/ extensionInfo;
        public java.lang.String roomId;
        public java.lang.Object /*FIXME*/ sender;
        public java.lang.Object /*FIXME*/ sequence;
        public java.lang.Object /*FIXME*/ timestampInSecond;
    }
    public static class SendTextMessageCallback {
        public void onSuccess(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomTextMessage message) {}
        public void onError(com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error error, java.lang.String message) {}
    }
    public static class LoginUserInfo {
        public java.lang.String userId;
        public java.lang.String userName;
        public java.lang.String avatarUrl;
    }
    public static enum SeatMode {
        FREE_TO_TAKE, APPLY_TO_TAKE;
    }
    public static class SeatLockParams {
        public boolean lockSeat;
        public boolean lockVideo;
        public boolean lockAudio;
    }
    public static enum MoveSeatPolicy {
        ABORT_WHEN_OCCUPIED, FORCE_REPLACE, SWAP_POSITION;
    }
    public static enum RequestAction {
        REQUEST_TO_OPEN_REMOTE_CAMERA, REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_CAMERA, REQUEST_TO_OPEN_REMOTE_MICROPHONE, REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_MICROPHONE, REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_SCREEN_SHARE, REQUEST_TO_TAKE_SEAT;
    }
    public static enum Role {
        ROOM_OWNER, MANAGER, GENERAL_USER;
    }
    public static enum AudioQuality {
        DEFAULT;
    }
}
