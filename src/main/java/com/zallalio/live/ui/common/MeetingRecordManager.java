/*
 * Tracks statistics for one meeting at a time in a process-wide singleton. startMeeting resets the
 * counters and records the start time, updateParticipantCount, addLike and addLikes accumulate
 * during the meeting, and endMeeting fixes the end time. getSummary turns the duration, the like
 * total and the peak participant count into the strings of a LiveCloseDataBean for the
 * end-of-meeting dialog.
 */
package com.zallalio.live.ui.common;

import android.text.TextUtils;

import com.zallalio.common.log.MaxLog;
import com.zallalio.live.ui.bean.LiveCloseDataBean;
import com.zallalio.live.ui.common.utils.TCUtils;

/**
 * 会议数据统计管理器
 *
 * 负责收集和统计会议相关数据
 *
 */
public class MeetingRecordManager {
    private static final String TAG = "MeetingRecord";
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile MeetingRecordManager instance;

    private String mCurrentMeetingId;
    private long mMeetingStartTime;
    private long mMeetingEndTime;
    private int mMaxParticipantCount;
    private int mCurrentParticipantCount;
    private int mTotalLikeCount;



    private MeetingRecordManager() {
    }

    public static MeetingRecordManager getInstance() {
        if (instance == null) {
            synchronized (MeetingRecordManager.class) {
                if (instance == null) {
                    instance = new MeetingRecordManager();
                }
            }
        }
        return instance;
    }

    /**
     * 开始统计会议数据
     *
     * @param meetingId 会议ID
     */
    public void startMeeting(String meetingId) {
        if (TextUtils.isEmpty(meetingId)) {
            MaxLog.w(TAG, "startMeeting: invalid meetingId");
            return;
        }

        // Clearing first means a new meeting never inherits counts from the previous one. An empty
        // id returns before this point and leaves the earlier state untouched.
        reset();
        mCurrentMeetingId = meetingId;
        mMeetingStartTime = System.currentTimeMillis();
        MaxLog.d(TAG, "startMeeting: meetingId=" + meetingId);
    }

    /**
     * 更新参会人数
     *
     * @param count 当前参会人数
     */
    public void updateParticipantCount(int count) {
        mCurrentParticipantCount = count;
        // Keeps the peak: counts 3, 7, 5 leave the maximum at 7 and the current count at 5.
        if (count > mMaxParticipantCount) {
            mMaxParticipantCount = count;
        }
    }

    /**
     * 添加点赞
     */
    public void addLike() {
        mTotalLikeCount++;
    }

    /**
     * 添加多个点赞
     */
    public void addLikes(int count) {
        // Zero or negative counts are ignored, so the total never goes down.
        if (count > 0) {
            mTotalLikeCount += count;
        }
    }

    /**
     * 结束会议
     */
    public void endMeeting() {
        // Without a started meeting no end time is recorded, so the duration keeps using the
        // current time.
        if (TextUtils.isEmpty(mCurrentMeetingId)) {
            MaxLog.w(TAG, "endMeeting: no active meeting");
            return;
        }

        mMeetingEndTime = System.currentTimeMillis();
        MaxLog.d(TAG, "endMeeting: meetingId=" + mCurrentMeetingId
                + ", duration=" + getDurationSeconds() + "s"
                + ", maxParticipants=" + mMaxParticipantCount
                + ", totalLikes=" + mTotalLikeCount);
    }

    /**
     * 获取会议时长（秒）
     *
     * @return 会议时长
     */
    public long getDurationSeconds() {
        if (mMeetingStartTime == 0) {
            return 0;
        }
        // Before endMeeting, the duration grows with the clock. For example, a start of 10,000 ms
        // and an end of 75,500 ms give 65 s.
        long endTime = mMeetingEndTime > 0 ? mMeetingEndTime : System.currentTimeMillis();
        return (endTime - mMeetingStartTime) / 1000;
    }

    public long getDurationMinutes() {
        // Whole minutes by integer division: 65 s gives 1.
        return getDurationSeconds() / 60;
    }

    public int getMaxParticipantCount() {
        return mMaxParticipantCount;
    }

    public int getTotalLikeCount() {
        return mTotalLikeCount;
    }


    public String getCurrentMeetingId() {
        return mCurrentMeetingId;
    }

    // ==================== 结果弹框相关方法 ====================

    /**
     * 获取会议结束弹框数据
     *
     * @return 关闭弹框数据
     */
    public LiveCloseDataBean getSummary() {
        LiveCloseDataBean data = new LiveCloseDataBean();
        // 时长（单位：秒），转换为格式化字符串
        long durationSeconds = getDurationSeconds();
        data.setLiveTime(TCUtils.formattedTime(durationSeconds));
        // 获取点赞数和最大参会人数
        data.setLikeCount(String.valueOf(getTotalLikeCount()));
        // The viewer count shows the peak participant count, not the current one.
        data.setViewerCount(String.valueOf(getMaxParticipantCount()));
        return data;
    }

    /**
     * 重置统计数据
     */
    public void reset() {
        // Clearing the id makes endMeeting do nothing until the next startMeeting.
        mCurrentMeetingId = null;
        mMeetingStartTime = 0;
        mMeetingEndTime = 0;
        mMaxParticipantCount = 0;
        mCurrentParticipantCount = 0;
        mTotalLikeCount = 0;
        MaxLog.d(TAG, "reset");
    }
}
