/*
 * Lists the meeting roles, each with a code and a Chinese display name, and maps incoming role
 * data onto them. fromCode matches codes, while fromDisplayName maps a fixed set of four names,
 * only one of which equals a displayName field here. getMaxRole folds a list of such names into
 * the role with the highest getPriority value.
 */
package com.zallalio.live.ui.meeting.role;

import java.util.List;

public enum MeetingRole {

    CHAIRMAN("chairman", "主席/主持"),
    SPEAKER("speaker", "讲者嘉宾"),
    MEETING_HOST("meeting_host", "会议主持"),
    ATTENDEE("attendee", "参会人"),
    COMPLIANCE_DEPT("compliance_dept", "合规部"),
    PROJECT_MANAGER("project_manager", "项目负责人"),
    MEETING_ORGANIZER("meeting_organizer", "会议发起人"),
    EXTERNAL_ORG("external_org", "外部组织");

    private final String code;
    private final String displayName;

    MeetingRole(String code, String displayName) {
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
     * 根据code获取角色枚举
     *
     * @param code 角色code
     * @return 对应的角色枚举，如果找不到则返回 ATTENDEE（默认值）
     */
    public static MeetingRole fromCode(String code) {
        // Null or unmatched codes fall back to ATTENDEE rather than null.
        for (MeetingRole role : values()) {
            if (role.code.equals(code)) {
                return role;
            }
        }
        return ATTENDEE;
    }

    /**
     * 根据角色显示名称获取角色枚举
     *
     * @param displayName 角色显示名称（如 "参会人"、"主持人"、"嘉宾" 等）
     * @return 对应的角色枚举，如果找不到则返回 EXTERNAL_ORG
     */
    public static MeetingRole fromDisplayName(String displayName) {
        // A null name throws NullPointerException from the string switch; any unlisted name,
        // including most displayName values of this enum, becomes EXTERNAL_ORG.
        switch (displayName) {
            case "参会人":
                return ATTENDEE;
            case "主持人":
                return MEETING_HOST;
            case "嘉宾":
                return SPEAKER;
            case "会议创建者":
                return MEETING_ORGANIZER;
            default:
                return EXTERNAL_ORG;
        }
    }

    /**
     * 从角色名称列表中获取权限最高的角色
     *
     * @param roleNames 角色显示名称列表
     * @return 权限最高的角色，如果列表为空则返回 ATTENDEE
     */
    public static MeetingRole getMaxRole(List<String> roleNames) {
        if (roleNames == null || roleNames.isEmpty()) {
            return ATTENDEE;
        }

        // Starting at ATTENDEE (priority 1) means names mapping to EXTERNAL_ORG (priority 0) never
        // win; for example ["嘉宾", "主持人"] moves to SPEAKER at 3, then MEETING_HOST at 4, and ties
        // keep the earlier role because the comparison is strict.
        MeetingRole maxRole = ATTENDEE;
        for (String roleName : roleNames) {
            MeetingRole role = fromDisplayName(roleName);
            if (role.getPriority() > maxRole.getPriority()) {
                maxRole = role;
            }
        }
        return maxRole;
    }

    /**
     * 获取角色优先级（用于比较权限高低）
     * 数值越大权限越高
     */
    public int getPriority() {
        switch (this) {
            case MEETING_HOST:
                return 4;
            case SPEAKER:
                return 3;
            case MEETING_ORGANIZER:
                return 2;
            case ATTENDEE:
                return 1;
            default:
                // CHAIRMAN, COMPLIANCE_DEPT, PROJECT_MANAGER and EXTERNAL_ORG all rank 0, below
                // ATTENDEE.
                return 0;
        }
    }
}
