/*
 * Holds one meeting's list entry as serializable plain data: its id, booked time, title, role
 * names, room id and an int status, all read and written through plain getters and setters with no
 * validation and no defaults.
 */
package com.zallalio.live.ui.bean;

import java.io.Serializable;

public class MeetingItemData implements Serializable {
    /** 会议id */
    private String meetingId;
    /** 会议预约时间 */
    private String meetingTime;
    /** 会议主题 */
    private String meetingTitle;
    /** 会议角色 */
    private String roleNames;
    /** 会议房间id */
    private String roomId;
    /** 会议状态 */
    private int status;

    public String getMeetingId() {
        return meetingId;
    }

    /**
     * The booked time is kept as an unparsed string, and this class enforces no format on it.
     */
    public String getMeetingTime() {
        return meetingTime;
    }

    public String getMeetingTitle() {
        return meetingTitle;
    }

    public String getRoleNames() {
        return roleNames;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Status is a bare int with no range check here, and an instance whose status was never set
     * reports 0 because int fields default to zero.
     */
    public int getStatus() {
        return status;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setMeetingTime(String meetingTime) {
        this.meetingTime = meetingTime;
    }

    public void setMeetingTitle(String meetingTitle) {
        this.meetingTitle = meetingTitle;
    }

    public void setRoleNames(String roleNames) {
        this.roleNames = roleNames;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
