/*
 * Lists the meeting actions that can be granted, each paired with a lowercase code string and a
 * Chinese display name. The code is the key that fromCode matches, and the display name is the
 * text MeetingPermissionManager writes to its log when granting or revoking.
 */
package com.zallalio.live.ui.meeting.role;

/**
 * 会议场景权限枚举
 * 定义会议中具体功能操作的权限
 */
public enum MeetingPermission {

    // ==================== 会议管理权限 ====================

    /**
     * 创建会议权限
     */
    CREATE_MEETING("create_meeting", "创建会议"),

    // ==================== 媒体控制权限 ====================

    /**
     * 麦克风控制权限
     */
    MICROPHONE("microphone", "麦克风"),

    /**
     * 屏幕共享权限
     */
    SCREEN_SHARE("screen_share", "共享"),

    /**
     * 课件权限
     */
    COURSEWARE("courseware", "课件"),

    /**
     * 摄像头控制权限
     */
    CAMERA("camera", "摄像头"),

    // ==================== 主持人管理权限 ====================

    /**
     * 禁言权限
     */
    MUTE_OTHERS("mute_others", "禁言"),

    /**
     * 设主席/主持 权限
     */
    SET_CHAIRMAN("set_chairman", "设主席/主持"),

    /**
     * 踢人权限
     */
    KICK_OUT("kick_out", "踢人"),

    /**
     * 风险弹窗权限
     */
    RISK_POPUP("risk_popup", "风险弹窗"),

    /**
     * 权限分配权限
     */
    ASSIGN_PERMISSION("assign_permission", "权限分配"),

    /**
     * 结束会议权限
     */
    END_MEETING("end_meeting", "结束会议");

    /**
     * Codes are distinct across the constants, so fromCode finds at most one match.
     */
    private final String code;
    private final String displayName;

    MeetingPermission(String code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * 根据code获取权限枚举
     */
    public static MeetingPermission fromCode(String code) {
        for (MeetingPermission permission : values()) {
            // Calling equals on the constant's code rather than on the argument means a null code
            // fails every comparison instead of throwing.
            if (permission.code.equals(code)) {
                return permission;
            }
        }
        // Unknown or null codes yield null, unlike MeetingRole.fromCode which falls back to
        // ATTENDEE, so callers must check the result.
        return null;
    }
}
