/*
 * Uploads meeting statistics kept in SPUtil preferences: the meeting id, status, start time and
 * running time. These are serialized as VideoAnchorData JSON and posted to "/anchor/". On a
 * successful post, the four keys are removed so the same record is not sent twice. If any value is
 * missing or zero, nothing is sent and the stored values stay for a later start.
 */
package com.fentedor.mediclientcbd.service;

import android.content.Context;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.meeting.VideoAnchorData;

public class VideoStatisticsService {

    private static final String TAG = "VideoStatisticsService";

    public static void start(Context context) {
        submitVideoStatisticsInfo();
    }

    private static void submitVideoStatisticsInfo() {
        String videoStatisticsJson = getVideoStatisticsJson();
        // An empty string marks an incomplete record, so no request is made.
        if (!StringUtil.isEmpty(videoStatisticsJson)) {
            RequestParams params = new RequestParams();
            HttpUtil.getInstance().httPostJson("/anchor/", params, videoStatisticsJson, new ParseCallback() {
                @Override
                public void onSuccess(Object responseData, ResponseCode responseCode, int totalPages) {
                    // Keys are cleared only on success, so a failed upload leaves the record for
                    // the next call to start.
                    clearStatisticsInfo();
                }
            }, TAG);
        }
    }

    private static String getVideoStatisticsJson() {
        // Each cast relies on the stored value having the same type as its default; a key saved
        // with another type would throw ClassCastException.
        String eventId = (String) SPUtil.get("meet_id", "");
        if (StringUtil.isEmpty(eventId)){
            return "";
        }
        int status = (Integer) SPUtil.get("meet_status", 0);
        if (status == 0) {
            return "";
        }
        long startTime = (Long) SPUtil.get("meet_start_time", 0L);
        if (startTime == 0) {
            return "";
        }
        long runningTime = (Long) SPUtil.get("meet_running_time", 0L);
        if (runningTime == 0) {
            return "";
        }
        // For example, id "m1", status 2, start 1000 and running time 60 pass every check and are
        // all copied into the payload.
        VideoAnchorData videoAnchorData = new VideoAnchorData();
        videoAnchorData.setEventId(eventId);
        videoAnchorData.setAcademicConferenceStatus(status);
        videoAnchorData.setCreated(startTime);
        videoAnchorData.setRunningTime(runningTime);

        return JsonUtil.toJsonString(videoAnchorData);
    }

    private static void clearStatisticsInfo() {
        SPUtil.remove("meet_id");
        SPUtil.remove("meet_status");
        SPUtil.remove("meet_start_time");
        SPUtil.remove("meet_running_time");
    }
}
