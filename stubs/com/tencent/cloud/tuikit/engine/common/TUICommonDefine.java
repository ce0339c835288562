// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.common;

public class TUICommonDefine {
    public static class ExtensionType {
    }
    public static enum Error {
        FAILED, CAMERA_OCCUPIED;
        public java.lang.Object /*FIXME*/ getValue() { return null; }
        public static java.lang.Object /*FIXME*/ fromInt(int i) { return null; }
    }
    public static class ValueCallback {
        public void onSuccess(java.lang.Object obj) {}
        public void onError(int i, java.lang.String message) {}
    }
    public static class PlayCallback {
        public void onPlaying(java.lang.String userId) {}
        public void onLoading(java.lang.String userId) {}
        public void onError(java.lang.String userId, int errorCode, java.lang.String errorMsg) {}
    }
    public static class Callback {
        public void onError(int errorCode, java.lang.String errorMessage) {}
        public void onSuccess() {}
    }
    public static class NetworkInfo {
        public java.lang.Object /*FIXME*/ quality;
        public java.lang.Object /*FIXME*/ upLoss;
        public java.lang.Object /*FIXME*/ downLoss;
        public java.lang.Object /*FIXME*/ delay;
        public java.lang.String userId;
    }
    public static class RoomId {
        public java.lang.String strRoomId;
    }
}
