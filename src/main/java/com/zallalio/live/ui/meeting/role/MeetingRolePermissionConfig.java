/*
 * Holds the default permission set for every MeetingRole in a static map filled once when the
 * class loads. MeetingPermissionManager copies a role's set when it initialises a user, so the
 * sets here act as templates: addPermission and removePermission change a template and therefore
 * affect only users initialised afterwards, not users already holding a copy. getPermissions
 * returns the stored set itself rather than a copy, so a caller that modifies the result also
 * changes that role's template.
 */
package com.zallalio.live.ui.meeting.role;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MeetingRolePermissionConfig {

    /**
     * The static block gives each of the eight roles an entry, so a lookup returns null only for a
     * null role.
     */
    private static final Map<MeetingRole, Set<MeetingPermission>> ROLE_PERMISSION_MAP = new HashMap<>();

    static {
        // 主席/主持权限：麦克风、共享、课件、摄像头
        Set<MeetingPermission> chairmanPermissions = new HashSet<>();
        // CHAIRMAN and SPEAKER hold the same four media permissions but in separate sets, so
        // editing one role's template does not affect the other.
        chairmanPermissions.add(MeetingPermission.MICROPHONE);            // 麦克风
        chairmanPermissions.add(MeetingPermission.SCREEN_SHARE);           // 共享
        chairmanPermissions.add(MeetingPermission.COURSEWARE);             // 课件
        chairmanPermissions.add(MeetingPermission.CAMERA);                 // 摄像头
        ROLE_PERMISSION_MAP.put(MeetingRole.CHAIRMAN, chairmanPermissions);

        // 演讲者权限：麦克风、共享、课件、摄像头
        Set<MeetingPermission> speakerPermissions = new HashSet<>();
        speakerPermissions.add(MeetingPermission.MICROPHONE);            // 麦克风
        speakerPermissions.add(MeetingPermission.SCREEN_SHARE);           // 共享
        speakerPermissions.add(MeetingPermission.COURSEWARE);             // 课件
        speakerPermissions.add(MeetingPermission.CAMERA);                 // 摄像头
        ROLE_PERMISSION_MAP.put(MeetingRole.SPEAKER, speakerPermissions);

        // 会议主持权限：麦克风、共享、课件、摄像头、禁言、设主席/主持、踢人、风险弹窗、权限分配
        Set<MeetingPermission> meetingHostPermissions = new HashSet<>();
        // MEETING_HOST is the only role given the five host-management permissions, nine
        // permissions in all with the four media ones.
        meetingHostPermissions.add(MeetingPermission.MICROPHONE);           // 麦克风
        meetingHostPermissions.add(MeetingPermission.SCREEN_SHARE);          // 共享
        meetingHostPermissions.add(MeetingPermission.COURSEWARE);            // 课件
        meetingHostPermissions.add(MeetingPermission.CAMERA);                // 摄像头
        meetingHostPermissions.add(MeetingPermission.MUTE_OTHERS);           // 禁言
        meetingHostPermissions.add(MeetingPermission.SET_CHAIRMAN);          // 设主席/主持
        meetingHostPermissions.add(MeetingPermission.KICK_OUT);             // 踢人
        meetingHostPermissions.add(MeetingPermission.RISK_POPUP);             // 风险弹窗
        meetingHostPermissions.add(MeetingPermission.ASSIGN_PERMISSION);       // 权限分配
        ROLE_PERMISSION_MAP.put(MeetingRole.MEETING_HOST, meetingHostPermissions);

        // 参会人权限：无
        Set<MeetingPermission> attendeePermissions = new HashSet<>();
        // ATTENDEE, COMPLIANCE_DEPT, PROJECT_MANAGER and EXTERNAL_ORG each get a distinct empty
        // set, so addPermission on one of them fills only that role.
        ROLE_PERMISSION_MAP.put(MeetingRole.ATTENDEE, attendeePermissions);

        // 合规部权限：无
        Set<MeetingPermission> complianceDeptPermissions = new HashSet<>();
        ROLE_PERMISSION_MAP.put(MeetingRole.COMPLIANCE_DEPT, complianceDeptPermissions);

        // 项目负责人权限：无
        Set<MeetingPermission> projectManagerPermissions = new HashSet<>();
        ROLE_PERMISSION_MAP.put(MeetingRole.PROJECT_MANAGER, projectManagerPermissions);

        // 会议发起人权限：创建会议、结束会议
        Set<MeetingPermission> meetingOrganizerPermissions = new HashSet<>();
        // MEETING_ORGANIZER is the only role holding CREATE_MEETING and END_MEETING, and it has
        // none of the media permissions.
        meetingOrganizerPermissions.add(MeetingPermission.CREATE_MEETING);  // 创建会议
        meetingOrganizerPermissions.add(MeetingPermission.END_MEETING);     // 结束会议
        ROLE_PERMISSION_MAP.put(MeetingRole.MEETING_ORGANIZER, meetingOrganizerPermissions);

        // 外部组织权限：无
        Set<MeetingPermission> externalOrgPermissions = new HashSet<>();
        ROLE_PERMISSION_MAP.put(MeetingRole.EXTERNAL_ORG, externalOrgPermissions);
    }

    public static Set<MeetingPermission> getPermissions(MeetingRole role) {
        Set<MeetingPermission> permissions = ROLE_PERMISSION_MAP.get(role);
        // For a null role this yields a fresh empty set that is not stored in the map.
        return permissions != null ? permissions : new HashSet<>();
    }

    public static boolean hasPermission(MeetingRole role, MeetingPermission permission) {
        Set<MeetingPermission> permissions = ROLE_PERMISSION_MAP.get(role);
        // Reads the template directly, so it ignores per-user grants and revokes kept by
        // MeetingPermissionManager.
        return permissions != null && permissions.contains(permission);
    }

    /**
     * Add and remove calls serialise on the class lock; a role without an entry gets a new set
     * stored before the permission is added.
     */
    public static synchronized void addPermission(MeetingRole role, MeetingPermission permission) {
        Set<MeetingPermission> permissions = ROLE_PERMISSION_MAP.get(role);
        if (permissions == null) {
            permissions = new HashSet<>();
            ROLE_PERMISSION_MAP.put(role, permissions);
        }
        permissions.add(permission);
    }

    public static synchronized void removePermission(MeetingRole role, MeetingPermission permission) {
        Set<MeetingPermission> permissions = ROLE_PERMISSION_MAP.get(role);
        if (permissions != null) {
            // Removing a permission the role lacks leaves the set unchanged.
            permissions.remove(permission);
        }
    }
}
