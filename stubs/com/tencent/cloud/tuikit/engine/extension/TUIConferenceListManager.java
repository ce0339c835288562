// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.extension;

public class TUIConferenceListManager {
    public static class FetchScheduledAttendeesCallback {
    }
    public static class ScheduledAttendeesResult {
    }
    public static class FetchScheduledConferenceListCallback {
    }
    public static class ScheduledConferenceListResult {
        public java.lang.Object /*FIXME*/ conferenceInfoList;
        public java.lang.String cursor;
    }
    public static class ConferenceInfo {
        public java.lang.Object /*FIXME*/ basicRoomInfo;
    }
    public static class Observer {
    }
    public static class ConferenceStatus {
    }
}
