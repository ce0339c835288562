/*
 * Describes one change to meeting permissions as a mutable holder: an integer event type meant to
 * be one of the three constants, plus meeting, user, permission and role strings filled in through
 * setters after construction.
 */
package com.zallalio.live.ui.meeting.role;

public class MeetingPermissionChangedEvent {
    /**
     * Event type values; neither the constructor nor setEventType checks that a given type is one
     * of these three.
     */
    public static final int PERMISSION_GRANTED = 1;
    public static final int PERMISSION_REVOKED = 2;
    public static final int ROLE_CHANGED = 3;

    private int eventType;
    private String meetingId;
    private String userId;
    /**
     * Kept as plain strings; nothing here converts them through MeetingPermission.fromCode or
     * MeetingRole.fromCode.
     */
    private String permissionCode;
    private String roleCode;

    /**
     * Only the type is required; the other four fields stay null until set.
     */
    public MeetingPermissionChangedEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPermissionCode() {
        return permissionCode;
    }

    public void setPermissionCode(String permissionCode) {
        this.permissionCode = permissionCode;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }
}
