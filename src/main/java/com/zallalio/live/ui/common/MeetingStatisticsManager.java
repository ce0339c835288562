/*
 * Reports a user's joining and leaving a meeting to the server, choosing the endpoint from the
 * user's role. Host, chairman and speaker trigger no request. The four roles in isOrganizer use
 * the organizer endpoints, and every other role uses the participant endpoints. Each report is one
 * POST carrying only meetingId; its outcome is only logged and never retried, and the singleton
 * holds no state.
 */
package com.zallalio.live.ui.common;

import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.log.MaxLog;
import com.zallalio.live.ui.meeting.role.MeetingRole;

/**
 * 会议统计管理器
 * 普通成员：加入/离开会议
 * 主持人/主席/报告人：不上报
 * 组织相关人员：加入会议/离开会议
 */
public class MeetingStatisticsManager {

    private static final String TAG = "MeetingStats";

    /**
     * Relative paths passed to HttpUtil; each join path is paired with its leave path.
     */
    private static final String API_PARTICIPANT_JOIN   = "/face/v1/meeting/join/participant";
    private static final String API_PARTICIPANT_LEAVE  = "/face/v1/meeting/join/participant/leave";
    private static final String API_ORGANIZER_JOIN     = "/face/v1/meeting/join/organizer";
    private static final String API_ORGANIZER_LEAVE    = "/face/v1/meeting/join/organizer/leave";

    private static volatile MeetingStatisticsManager instance;

    public static MeetingStatisticsManager getInstance() {
        if (instance == null) {
            synchronized (MeetingStatisticsManager.class) {
                if (instance == null) {
                    instance = new MeetingStatisticsManager();
                }
            }
        }
        return instance;
    }

    private MeetingStatisticsManager() {
    }

    /**
     * 用户加入会议时调用
     * @param meetingId 会议ID
     * @param role 用户角色
     */
    public void onJoinMeeting(String meetingId, MeetingRole role) {
        // An empty id or a null role is logged and dropped without a request.
        if (TextUtils.isEmpty(meetingId) || role == null) {
            MaxLog.w(TAG, "onJoinMeeting: invalid params, meetingId=" + meetingId + ", role=" + role);
            return;
        }

        String apiUrl;
        // Null serves as the marker for "send nothing". For example, MEETING_ORGANIZER maps to
        // API_ORGANIZER_JOIN, and a role in neither list maps to API_PARTICIPANT_JOIN.
        if (role == MeetingRole.MEETING_HOST || role == MeetingRole.CHAIRMAN || role == MeetingRole.SPEAKER) {
            apiUrl = null;
        } else if (isOrganizer(role)) {
            apiUrl = API_ORGANIZER_JOIN;
        } else {
            apiUrl = API_PARTICIPANT_JOIN;
        }

        if (apiUrl != null) {
            reportMeetingEvent(apiUrl, meetingId);
        }
    }

    /**
     * 用户离开会议时调用
     * @param meetingId 会议ID
     * @param role 用户角色
     */
    public void onLeaveMeeting(String meetingId, MeetingRole role) {
        if (TextUtils.isEmpty(meetingId) || role == null) {
            MaxLog.w(TAG, "onLeaveMeeting: invalid params, meetingId=" + meetingId + ", role=" + role);
            return;
        }

        String apiUrl;
        // Mirrors the branching in onJoinMeeting, so a user's leave goes to the same endpoint
        // family as their join.
        if (role == MeetingRole.MEETING_HOST || role == MeetingRole.CHAIRMAN || role == MeetingRole.SPEAKER) {
            apiUrl = null;
        } else if (isOrganizer(role)) {
            apiUrl = API_ORGANIZER_LEAVE;
        } else {
            apiUrl = API_PARTICIPANT_LEAVE;
        }

        if (apiUrl != null) {
            reportMeetingEvent(apiUrl, meetingId);
        }
    }

    /**
     * Builds params holding only meetingId. All callbacks just log, so callers get no result back.
     */
    private void reportMeetingEvent(String apiUrl, String meetingId) {
        RequestParams params = new RequestParams();
        params.put("meetingId", meetingId);

        MaxLog.d(TAG, "reportMeetingEvent: api=" + apiUrl + ", meetingId=" + meetingId);

        HttpUtil.getInstance().httPost(apiUrl, params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String content, ResponseCode respCode, int status) {
                MaxLog.d(TAG, "reportMeetingEvent success: api=" + apiUrl);
            }

            @Override
            public void onFailure(ResponseCode respCode, int statusCode) {
                MaxLog.e(TAG, "reportMeetingEvent failure: api=" + apiUrl 
                    + ", code=" + (respCode != null ? respCode.getCode() : "null") 
                    + ", msg=" + (respCode != null ? respCode.getMsg() : "unknown"));
            }

            @Override
            public void onError(ResponseCode respCode, Exception e, int statusCode) {
                // The superclass's handling runs first, then the error is logged.
                super.onError(respCode, e, statusCode);
                MaxLog.e(TAG, "reportMeetingEvent error: api=" + apiUrl + " error--> " + e.getMessage());
            }
        }, TAG);
    }

    /**
     * 判断是否为组织相关人员
     */
    private boolean isOrganizer(MeetingRole role) {
        // Adding a role here moves both its join and leave to the organizer endpoints, unless the
        // host/chairman/speaker check above matches it first.
        return role == MeetingRole.MEETING_ORGANIZER
                || role == MeetingRole.PROJECT_MANAGER
                || role == MeetingRole.COMPLIANCE_DEPT
                || role == MeetingRole.EXTERNAL_ORG;
    }
}
