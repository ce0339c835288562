// Stand-in for TUIRoomEngine (not served): shared engine definitions (error codes, network quality,
// extension kinds, callbacks).
package com.tencent.cloud.tuikit.engine.common;

public class TUICommonDefine {
    public enum Error {
        SUCCESS(0),
        FAILED(-1),
        CAMERA_OCCUPIED(-1100),
        CAMERA_DEVICE_EMPTY(-1101),
        MICROPHONE_DEVICE_EMPTY(-1102),
        OPEN_CAMERA_NEED_PERMISSION_FROM_ADMIN(-2100),
        OPEN_MICROPHONE_NEED_PERMISSION_FROM_ADMIN(-2101),
        OPEN_SCREEN_SHARE_NEED_PERMISSION_FROM_ADMIN(-2102),
        ALREADY_IN_SEAT(-2200);

        private final int mValue;

        Error(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        public static Error fromInt(int value) {
            for (Error error : values()) {
                if (error.mValue == value) {
                    return error;
                }
            }
            return FAILED;
        }
    }

    public enum ExtensionType {
        LIVE_LIST_MANAGER,
        LIVE_CONNECTION_MANAGER,
        LIVE_BATTLE_MANAGER,
        LIVE_GIFT_MANAGER,
        CONFERENCE_LIST_MANAGER,
        CONFERENCE_INVITATION_MANAGER,
        DEVICE_MANAGER,
        SONG_LIST_MANAGER
    }

    public enum NetworkQuality {
        UNKNOWN, EXCELLENT, GOOD, POOR, BAD, VERY_BAD, DOWN
    }

    public static class NetworkInfo {
        public String userId;
        public NetworkQuality quality = NetworkQuality.UNKNOWN;
        public int upLoss;
        public int downLoss;
        public int delay;
    }

    public static class NetworkQualityInfo {
        public String userId;
        public NetworkQuality quality = NetworkQuality.UNKNOWN;
    }

    public static class RoomId {
        public int intRoomId;
        public String strRoomId;
    }

    public interface Callback {
        void onSuccess();

        void onError(int errorCode, String errorMessage);
    }

    public interface ValueCallback<T> {
        void onSuccess(T data);

        void onError(int errorCode, String errorMessage);
    }

    public interface PlayCallback {
        void onPlaying(String userId);

        void onLoading(String userId);

        void onError(String userId, int errorCode, String errorMessage);
    }
}
