// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.extension;

public class TUIConferenceListManager {
    public static class FetchScheduledAttendeesCallback {
        public void onSuccess(com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager.ScheduledAttendeesResult result) {}
        public void onError(com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error error, java.lang.String message) {}
    }
    public static class ScheduledAttendeesResult {
    }
    public static class FetchScheduledConferenceListCallback {
        public void onSuccess(com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager.ScheduledConferenceListResult result) {}
        public void onError(com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error error, java.lang.String message) {}
    }
    public static class ScheduledConferenceListResult {
        public java.lang.Object /*FIXME*/ conferenceInfoList;
        public java.lang.String cursor;
    }
    public static class ConferenceInfo {
        public java.lang.Object /*FIXME*/ basicRoomInfo;
    }
    public static class Observer {
        public void onScheduleAttendeesUpdated(com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager.ConferenceInfo conferenceInfo, java.util.List leftUsers, java.util.List joinedUsers) {}
    }
    public static enum ConferenceStatus {
        RUNNING;
    }
}
