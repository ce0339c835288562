package com.fentedor.chat.meeting.model;

/**
 * @desc MeetingCallBack
 */
public interface MeetingCallBack {
    /**
     * 显示当前视频
     * @param anchorId 主播账号
     */
    void showCurrentVideo(String anchorId);
}
