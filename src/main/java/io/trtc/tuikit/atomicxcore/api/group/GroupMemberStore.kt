package io.trtc.tuikit.atomicxcore.api.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.group.GroupMemberStoreImpl

/**
 * Group Member Store
 *
 * Provides a Store for group member management capabilities, focusing on group member management and permission control functions.
 * Each Store instance is bound to a fixed groupID and is created through create(groupID: String).
 *
 * Enumeration:
 * GroupMemberRole: Group member role
 */
abstract class GroupMemberStore(open val groupID: String) {

    companion object {
        /**
         * Create group member Store instance (bound to a specific groupID)
         *
         * @param groupID Group ID
         * @return Instance
         */
        @JvmStatic
        fun create(groupID: String): GroupMemberStore {
            // Every call constructs a new instance, even for the same groupID. groupID is passed
            // through as given, with no check here.
            return GroupMemberStoreImpl(groupID)
        }
    }

    /**
     * Group Member Status Subscription
     */
    abstract val groupMemberState: GroupMemberState

    /**
     * Fetch group member list
     */
    abstract fun fetchGroupMemberList(role: GroupMemberRole, handler: CompletionHandler? = null)

    /**
     * Fetch more group members
     */
    abstract fun fetchMoreGroupMemberList(handler: CompletionHandler? = null)

    /**
     * Fetch group members info
     */
    abstract fun fetchGroupMembersInfo(userIDs: List<String>, handler: MembersInfoCompletionHandler)

    /**
     * Add Group members
     */
    abstract fun addGroupMember(userIDs: List<String>, handler: CompletionHandler? = null)

    /**
     * Delete Group member
     */
    abstract fun deleteGroupMember(userIDs: List<String>, handler: CompletionHandler? = null)

    /**
     * Set group member role
     */
    abstract fun setGroupMemberRole(userID: String, role: GroupMemberRole, handler: CompletionHandler? = null)

    /**
     * Set a group member's mute time
     *
     * Specify the muted time length by muteTime.
     */
    abstract fun setGroupMemberMuteTime(userID: String, muteTime: Long, handler: CompletionHandler? = null)

    /**
     * Set own group name card
     */
    abstract fun setSelfGroupNameCard(nameCard: String?, handler: CompletionHandler? = null)

    /**
     * Mute all members
     */
    abstract fun setMuteAllMembers(isMute: Boolean, handler: CompletionHandler? = null)
}
