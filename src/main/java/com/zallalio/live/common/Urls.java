package com.zallalio.live.common;

public class Urls {
    /**
     * Paths are relative to the server base. Most end with "/" but MEETING_LIST does not, so mind
     * the slash when appending.
     */
    public static final String LIVE_APPOTINMENT_SUMBIT = "/live/appointment/submit/";
    public static final String LIVE_APPOINTMENT_DELETE = "/live/appointment/delete/";
    public static final String LIVE_APPOTINMENT_LIST = "/live/appointment/list/";
    public static final String LVIE_APPOINTMENT_DETAIL = "/live/appointment/detail/";
    public static final String MEETING_DETAIL = "/face/meeting-admin/meeting/";
    public static final String MEETING_END = "/face/meeting-admin/meeting/end/";
    public static final String MEETING_LIST = "/face/meeting-admin/meeting/my-page";
    public static final String MEETING_ROLE = "/face/meeting-admin/meeting/member/";
}
