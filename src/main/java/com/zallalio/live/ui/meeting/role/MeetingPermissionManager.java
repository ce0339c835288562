/*
 * Keeps a per-user record of meeting roles and permission sets in one process-wide instance.
 * initCurrentUserRole runs first for a meeting: it stores the meeting and user ids, resolves the
 * role code, and seeds that user's permission set from a copy of the role's defaults in
 * MeetingRolePermissionConfig. Later grant and revoke calls edit a user's stored set in place,
 * while getUserPermissions and hasPermission read from a copy. clear and clearUserRoles empty both
 * maps, so every user then reads as ATTENDEE with no permissions until initialised again.
 */
package com.zallalio.live.ui.meeting.role;

import android.text.TextUtils;

import com.zallalio.common.log.MaxLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 会议权限管理器（单例）
 * 负责管理会议中的角色和权限
 */
public class MeetingPermissionManager {

    private static final String TAG = "MeetingPermissionMgr";

    private static MeetingPermissionManager instance;

    /**
     * Role of the local user; null before initCurrentUserRole and after clear.
     */
    private MeetingRole mCurrentRole;
    private String mCurrentMeetingId;
    private String currentUserId;

    /**
     * Only initCurrentUserRole writes entries, so any other user resolves to ATTENDEE through
     * getUserRole.
     */
    private final Map<String, MeetingRole> mUserRoleMap = new HashMap<>();
    /**
     * Sets stored here belong to the manager and are mutated by grant and revoke, which is why
     * role defaults are copied before being stored.
     */
    private final Map<String, Set<MeetingPermission>> mUserPermissionMap = new HashMap<>();

    private MeetingPermissionManager() {
    }

    /**
     * Returns the stored mutable set for a user, creating one if absent; since getUserPermissions
     * gives an empty set when no entry exists, a new user starts with no permissions rather than
     * role defaults, and storing the set lets later grants persist.
     */
    private Set<MeetingPermission> ensureUserPermissions(String userId) {
        Set<MeetingPermission> perms = mUserPermissionMap.get(userId);
        if (perms == null) {
            perms = getUserPermissions(userId);
            mUserPermissionMap.put(userId, perms);
        }
        return perms;
    }

    /**
     * Creates the instance lazily, taking the class lock only while it is still null and checking
     * again inside it.
     */
    public static MeetingPermissionManager getInstance() {
        if (instance == null) {
            synchronized (MeetingPermissionManager.class) {
                if (instance == null) {
                    instance = new MeetingPermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Resets the meeting id, the role and all per-user entries; currentUserId keeps its value.
     */
    public void clear() {
        mCurrentRole = null;
        mCurrentMeetingId = null;
        clearUserRoles();
        MaxLog.d(TAG, "clear");
    }

    public void clearUserRoles() {
        mUserRoleMap.clear();
        mUserPermissionMap.clear();
        MaxLog.d(TAG, "clearUserRoles");
    }

    public Set<MeetingPermission> getUserPermissions(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return new HashSet<>();
        }

        Set<MeetingPermission> perms = mUserPermissionMap.get(userId);
        if (perms != null) {
            // A copy is returned so callers cannot change the stored set; grantUserPermission and
            // revokeUserPermission are the way to edit it.
            return new HashSet<>(perms);
        }

        return new HashSet<>();
    }

    public MeetingRole getUserRole(String userId) {
        if (TextUtils.isEmpty(userId)) {
            // Blank ids and users with no entry both read as ATTENDEE.
            return MeetingRole.ATTENDEE;
        }

        MeetingRole role = mUserRoleMap.get(userId);
        return role != null ? role : MeetingRole.ATTENDEE;
    }

    /**
     * 快速授予用户权限
     */
    public void grantUserPermission(String userId, MeetingPermission permission) {
        if (!TextUtils.isEmpty(userId) && permission != null) {
            // Granting a permission already held changes nothing because the set ignores
            // duplicates.
            ensureUserPermissions(userId).add(permission);
            MaxLog.d(TAG, "grantUserPermission: userId=" + userId + ", permission=" + permission.getDisplayName());
        }
    }

    /**
     * 快速撤销用户权限
     */
    public void revokeUserPermission(String userId, MeetingPermission permission) {
        if (!TextUtils.isEmpty(userId) && permission != null) {
            // Revoking from a user with no entry first stores an empty set for them, then removes
            // nothing.
            ensureUserPermissions(userId).remove(permission);
            MaxLog.d(TAG, "revokeUserPermission: userId=" + userId + ", permission=" + permission.getDisplayName());
        }
    }

    /**
     * 判断用户是否有指定权限
     *
     * @param userId 用户ID
     * @param permission 权限
     * @return true-有权限，false-无权限
     */
    public boolean hasPermission(String userId, MeetingPermission permission) {
        if (TextUtils.isEmpty(userId) || permission == null) {
            return false;
        }

        // getUserPermissions never returns null, so a user with no entry simply lacks every
        // permission.
        Set<MeetingPermission> perms = getUserPermissions(userId);
        return perms != null && perms.contains(permission);
    }

    /**
     * 初始化当前用户身份
     *
     * @param roleCode 角色code，为空时使用参会人角色
     * @param meetingId 会议ID
     * @param currentUserId 当前用户ID
     */
    public void initCurrentUserRole(String roleCode, String meetingId, String currentUserId) {
        this.mCurrentMeetingId = meetingId;
        this.currentUserId = currentUserId;

        // 如果有角色code则设置角色，否则使用默认角色
        if (!TextUtils.isEmpty(roleCode)) {
            // Unmatched codes resolve to ATTENDEE inside fromCode, so mCurrentRole is never null
            // after this method.
            this.mCurrentRole = MeetingRole.fromCode(roleCode);
        } else {
            // 没有角色code时，使用默认角色（参会人）
            this.mCurrentRole = MeetingRole.ATTENDEE;
        }

        MaxLog.d(TAG, "initCurrentUserRole: role=" + this.mCurrentRole.getDisplayName());

        // Replaces any earlier role and permissions for this user, discarding grants and revokes
        // made before re-initialising.
        mUserRoleMap.put(currentUserId, mCurrentRole);
        Set<MeetingPermission> perms = MeetingRolePermissionConfig.getPermissions(mCurrentRole);
        // Copied so later grants and revokes for this user do not alter the shared role template.
        mUserPermissionMap.put(currentUserId, new HashSet<>(perms));
    }

    /**
     * 获取当前用户角色
     */
    public MeetingRole getCurrentRole() {
        return mCurrentRole;
    }
}
