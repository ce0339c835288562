// Stand-in for TUIRoomEngine (not served): room definitions (roles, seats, requests, room and user
// info, messages, callbacks).
package com.tencent.cloud.tuikit.engine.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TUIRoomDefine {
    public enum RoomType {
        CONFERENCE, LIVE
    }

    public enum Role {
        ROOM_OWNER, MANAGER, GENERAL_USER
    }

    public enum SeatMode {
        FREE_TO_TAKE, APPLY_TO_TAKE
    }

    public enum VideoQuality {
        Q_360P, Q_540P, Q_720P, Q_1080P
    }

    public enum AudioQuality {
        SPEECH, DEFAULT, MUSIC
    }

    public enum VideoStreamType {
        CAMERA_STREAM, SCREEN_STREAM, CAMERA_STREAM_LOW
    }

    public enum ChangeReason {
        CHANGED_BY_SELF, CHANGED_BY_ADMIN
    }

    public enum MediaDevice {
        MICROPHONE, CAMERA, SCREEN_SHARING
    }

    public enum DeviceStatus {
        OPENED, CLOSED_BY_SELF, CLOSED_BY_ADMIN;

        public int getValue() {
            return ordinal();
        }
    }

    public enum KickedOutOfRoomReason {
        BY_ADMIN, BY_LOGGED_ON_OTHER_DEVICE, BY_SERVER, NETWORK_DISCONNECTED,
        JOIN_ROOM_STATUS_INVALID_DURING_OFFLINE, COUNT_OF_JOINED_ROOMS_EXCEED_LIMIT
    }

    public enum RoomDismissedReason {
        BY_OWNER, BY_SERVER
    }

    public enum MoveSeatPolicy {
        ABORT_WHEN_OCCUPIED, FORCE_REPLACE, SWAP_POSITION
    }

    public enum RequestAction {
        INVALID_ACTION,
        REQUEST_TO_OPEN_REMOTE_CAMERA,
        REQUEST_TO_OPEN_REMOTE_MICROPHONE,
        REQUEST_TO_CONNECT_OTHER_ROOM,
        REQUEST_TO_TAKE_SEAT,
        REQUEST_REMOTE_USER_ON_SEAT,
        REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_CAMERA,
        REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_MICROPHONE,
        REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_SCREEN_SHARE,
        REQUEST_TO_CLOSE_REMOTE_CAMERA,
        REQUEST_TO_START_SCREEN_SHARE,
        INVITE_TO_TAKE_SEAT
    }

    public static class LoginUserInfo {
        public String userId = "";
        public String userName = "";
        public String avatarUrl = "";
        public HashMap<String, byte[]> customInfo = new HashMap<>();
    }

    public static class RoomInfo {
        public String roomId = "";
        public RoomType roomType = RoomType.CONFERENCE;
        public String ownerId = "";
        public String ownerName = "";
        public String ownerAvatarUrl = "";
        public String name = "";
        public String password = "";
        public boolean isCameraDisableForAllUser;
        public boolean isMicrophoneDisableForAllUser;
        public boolean isScreenShareDisableForAllUser;
        public boolean isMessageDisableForAllUser;
        public boolean isSeatEnabled;
        public boolean keepOwnerOnSeat;
        public int maxSeatCount;
        public SeatMode seatMode = SeatMode.FREE_TO_TAKE;
        public long createTime;
        public int memberCount;
        public boolean isPasswordEnabled;
    }

    public static class UserInfo {
        public String userId = "";
        public String userName = "";
        public String avatarUrl = "";
        public String nameCard = "";
        public Role userRole = Role.GENERAL_USER;
        public boolean hasAudioStream;
        public boolean hasVideoStream;
        public boolean hasScreenStream;
        public boolean isMessageDisabled;
        public HashMap<String, byte[]> roomCustomInfo = new HashMap<>();
    }

    public static class UserListResult {
        public long nextSequence;
        public List<UserInfo> userInfoList = new ArrayList<>();
    }

    public static class SeatInfo {
        public int index;
        public String userId = "";
        public String userName = "";
        public String nameCard = "";
        public String avatarUrl = "";
        public boolean isLocked;
        public boolean isVideoLocked;
        public boolean isAudioLocked;
    }

    public static class SeatFullInfo {
        public String roomId = "";
        public int seatIndex;
        public boolean isSeatLocked;
        public String userId = "";
        public String userName = "";
        public String userAvatar = "";
        public DeviceStatus userMicrophoneStatus = DeviceStatus.CLOSED_BY_SELF;
        public DeviceStatus userCameraStatus = DeviceStatus.CLOSED_BY_SELF;
        /** Whether the seated user's streams are held back (0 = none), as the engine reports it. */
        public int userSuspendStatus;
        public boolean isAudioLocked;
        public boolean isVideoLocked;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zorder;
    }

    public static class SeatLockParams {
        public boolean lockSeat;
        public boolean lockVideo;
        public boolean lockAudio;
    }

    public static class Request {
        public String requestId = "";
        public RequestAction requestAction = RequestAction.INVALID_ACTION;
        public String userId = "";
        public String userName = "";
        public String nameCard = "";
        public String avatarUrl = "";
        public String content = "";
        public long timestamp;
        public UserInfo fromUser = new UserInfo();
        public UserInfo toUser = new UserInfo();
    }

    public static class RoomTextMessage {
        public String roomId = "";
        public UserInfo sender = new UserInfo();
        public String textContent = "";
        public long sequence;
        public long timestampInSecond;
        public java.util.Map<String, String> extensionInfo = new HashMap<>();
    }

    public static class RoomCustomMessage {
        public String roomId = "";
        public UserInfo sender = new UserInfo();
        public String businessId = "";
        public String data = "";
        public long sequence;
        public long timestampInSecond;
    }

    public interface ActionCallback {
        void onSuccess();

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetRoomInfoCallback {
        void onSuccess(RoomInfo roomInfo);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetUserInfoCallback {
        void onSuccess(UserInfo userInfo);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetUserListCallback {
        void onSuccess(UserListResult result);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetRoomMetadataCallback {
        void onSuccess(HashMap<String, String> metadata);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface RequestCallback {
        void onAccepted(String requestId, String userId);

        void onRejected(String requestId, String userId, String message);

        void onCancelled(String requestId, String userId);

        void onTimeout(String requestId, String userId);

        void onError(String requestId, String userId, TUICommonDefine.Error error, String message);
    }

    public interface RequestListCallback {
        void onSuccess(List<Request> list);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface PlayCallback {
        void onPlaying(String userId);

        void onLoading(String userId);

        void onPlayError(String userId, TUICommonDefine.Error error, String message);
    }

    public interface SendTextMessageCallback {
        void onSuccess(RoomTextMessage message);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface SendCustomMessageCallback {
        void onSuccess(RoomCustomMessage message);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface ExperimentalAPIResponseCallback {
        void onResponse(String jsonData);
    }

    public interface JsonAPIResponseCallback {
        void onResponse(int code, String message, String json);
    }
}
