// Stand-in for TUICallEngine (not served): call definitions (media types, end reasons, call
// parameters, offline push info, call records).
package com.tencent.cloud.tuikit.engine.call;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import java.util.ArrayList;
import java.util.List;

public class TUICallDefine {
    public enum MediaType {
        Unknown, Audio, Video
    }

    public enum Role {
        None, Caller, Called
    }

    public enum CallEndReason {
        Unknown, Hangup, Reject, NoResponse, Offline, LineBusy, Canceled, OtherDeviceAccepted, OtherDeviceReject,
        EndByServer
    }

    public enum IOSOfflinePushType {
        APNs, VoIP
    }

    public static class OfflinePushInfo {
        public String title;
        public String desc;
        public String androidSound;
        public String androidHuaWeiCategory;
        private boolean mIgnoreIOSBadge;
        private String mIOSSound;
        private IOSOfflinePushType mIOSPushType = IOSOfflinePushType.APNs;

        public void setIgnoreIOSBadge(boolean ignoreIOSBadge) {
            mIgnoreIOSBadge = ignoreIOSBadge;
        }

        public void setIOSSound(String sound) {
            mIOSSound = sound;
        }

        public void setIOSPushType(IOSOfflinePushType type) {
            mIOSPushType = type;
        }
    }

    public static class CallParams {
        public TUICommonDefine.RoomId roomId = new TUICommonDefine.RoomId();
        public int timeout = 30;
        public boolean isEphemeralCall;
        public String chatGroupId = "";
        public String userData = "";
        public OfflinePushInfo offlinePushInfo = new OfflinePushInfo();
    }

    public static class CallObserverExtraInfo {
        public TUICommonDefine.RoomId roomId = new TUICommonDefine.RoomId();
        public String chatGroupId = "";
        public String userData = "";
    }

    public static class CallRecords {
        public enum Result {
            Unknown, Missed, Incoming, Outgoing
        }

        public String callId = "";
        public String inviter = "";
        public List<String> inviteList = new ArrayList<>();
        public String groupId = "";
        public MediaType mediaType = MediaType.Unknown;
        public Result result = Result.Unknown;
        public long beginTime;
        public long totalTime;
    }
}
