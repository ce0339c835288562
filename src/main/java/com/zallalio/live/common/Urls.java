/*
 * Relative endpoint paths with no scheme or host, grouped into live appointment, meeting
 * administration and live room calls. Every path except MEETING_LIST ends in a slash, so code that
 * joins a path with further segments has to respect that difference.
 */
package com.zallalio.live.common;

public class Urls {
    /**
     * These appointment paths share the /live/appointment/ prefix; LIVE_APPOINTMENT_LOAD and
     * LIVE_APPOINTMENT further down also sit under it.
     */
    public static final String LIVE_APPOTINMENT_SUMBIT = "/live/appointment/submit/";
    public static final String LIVE_APPOINTMENT_DELETE = "/live/appointment/delete/";
    public static final String LIVE_APPOTINMENT_LIST = "/live/appointment/list/";
    public static final String LVIE_APPOINTMENT_DETAIL = "/live/appointment/detail/";
    /**
     * Meeting paths sit under /face/meeting-admin/meeting/, a different root from the /live/
     * paths.
     */
    public static final String MEETING_DETAIL = "/face/meeting-admin/meeting/";
    public static final String MEETING_END = "/face/meeting-admin/meeting/end/";
    /**
     * The only path here without a trailing slash.
     */
    public static final String MEETING_LIST = "/face/meeting-admin/meeting/my-page";
    public static final String MEETING_ROLE = "/face/meeting-admin/meeting/member/";
    // live rooms (RoomManager)
    public static final String LIVE_FORBID = "/live/forbid/";
    public static final String LIVE_FORBID_LIST = "/live/forbid/list/";
    public static final String LIVE_RECORD = "/live/record/";
    public static final String LIVE_DETAIL = "/live/detail/";
    public static final String LIVE_LOAD = "/live/load/";
    public static final String LIVE_APPOINTMENT_LOAD = "/live/appointment/load/";
    public static final String LIVE_APPOINTMENT = "/live/appointment/";
    public static final String LIVE_LIST = "/live/list/";
    public static final String LIVE_CREATE = "/live/create/";
    public static final String LIVE_DESTROY = "/live/destroy/";
    public static final String LIVE_CLOSE_EXT = "/live/close/ext/";
    public static final String LIVE_AUDIENCE_OPERATION = "/live/audience/operation/";
    public static final String LIVE_AUDIENCE_LIKE = "/live/audience/like/";
    public static final String LIVE_WATCH_RECORD = "/live/watch/record/";
    public static final String LIVE_WATCH_DETAIL = "/live/watch/detail/";
    public static final String LIVE_ACADEMIC_SCREENSHOT = "/live/academic/screenshot/";
    /**
     * Sits under /upload/ rather than /live/.
     */
    public static final String UPLOAD_IMG = "/upload/img/";
}
