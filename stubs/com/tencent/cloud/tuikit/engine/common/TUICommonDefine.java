// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.common;

public class TUICommonDefine {
    public static class ExtensionType {
    }
    public static enum Error {
        FAILED, CAMERA_OCCUPIED;
        public void getValue() {}
        public static java.lang.Object /*FIXME*/ fromInt(int i) { return null; }
    }
    public static class ValueCallback {
    }
    public static class PlayCallback {
    }
    public static class Callback {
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
