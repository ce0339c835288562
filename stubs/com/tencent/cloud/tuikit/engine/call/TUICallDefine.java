// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.call;

public class TUICallDefine {
    public static class CallParams {
        public java.lang.String roomId;
        public java.lang.Object /*FIXME*/ timeout;
        public boolean isEphemeralCall;
        public java.lang.String chatGroupId;
        public java.lang.Object /*FIXME*/ userData;
        public java.lang.Object /*FIXME*/ offlinePushInfo;
    }
    public static enum MediaType {
    }
    public static enum CallEndReason {
    }
    public static class CallObserverExtraInfo {
        public java.lang.Object /*FIXME*/ userData;
    }
    public static class OfflinePushInfo {
        public java.lang.Object /*FIXME*/ title;
        public java.lang.String desc;
        public java.lang.String androidSound;
        public java.lang.String androidHuaWeiCategory;
        public void setIgnoreIOSBadge(boolean b) {}
        public void setIOSSound(java.lang.String s) {}
    }
    public static class CallRecords {
        public static class Result {
        }
        public java.lang.String callId;
        public java.lang.Object /*FIXME*/ inviter;
        public java.util.List<java.lang.String> inviteList;
        public java.lang.String groupId;
        public int mediaType;
        public com.tencent.cloud.tuikit.engine.call.TUICallDefine.CallRecords.Result result;
        public long beginTime;
        public long totalTime;
    }
    public static class IOSOfflinePushType {
        public static class VoIP {
        }
    }
}
