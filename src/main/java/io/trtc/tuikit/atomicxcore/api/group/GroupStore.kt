package io.trtc.tuikit.atomicxcore.api.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.impl.group.GroupStoreImpl

/**
 * Group Store
 *
 * Provides a Store for group management capabilities, focusing on group life cycle management,
 * group information management and permission control functions.
 * Each call to create() returns a new, independent Store instance.
 *
 * Enumerations:
 * GroupJoinOption: Group join option
 */
abstract class GroupStore {

    companion object {
        /**
         * Create group Store instance
         *
         * @return Instance
         */
        @JvmStatic
        fun create(): GroupStore {
            // Each call builds a fresh GroupStoreImpl with nothing cached, so two callers of
            // create() get distinct objects, each exposing its own groupState property. Code that
            // wants the same instance everywhere has to keep a single reference rather than
            // calling create() again.
            return GroupStoreImpl()
        }
    }

    /**
     * Group Status Subscription
     */
    abstract val groupState: GroupState

    /**
     * Fetch group information list
     */
    abstract fun fetchGroupInfo(groupIDs: List<String>, handler: GroupInfoCompletionHandler)

    /**
     * Set group invite option
     */
    abstract fun setGroupInviteOption(groupID: String, option: GroupJoinOption, handler: CompletionHandler? = null)

    /**
     * Set group join option
     */
    abstract fun setGroupJoinOption(groupID: String, option: GroupJoinOption, handler: CompletionHandler? = null)

    /**
     * Set group information
     */
    abstract fun updateGroupProfile(info: GroupInfo, handler: CompletionHandler? = null)

    /**
     * Fetch group attributes
     */
    abstract fun fetchGroupAttributes(groupID: String, keys: List<String>? = null, handler: CompletionHandler? = null)

    /**
     * Fetch list of joined groups
     */
    abstract fun fetchJoinedGroupList(handler: CompletionHandler? = null)

    /**
     * Fetch group application list
     */
    abstract fun fetchGroupApplicationList(handler: CompletionHandler? = null)

    /**
     * Accept group application (take action for group application list).
     */
    abstract fun acceptGroupApplication(info: GroupApplicationInfo, handler: CompletionHandler? = null)

    /**
     * Refuse group application (take action for group application list)
     */
    abstract fun refuseGroupApplication(info: GroupApplicationInfo, handler: CompletionHandler? = null)

    /**
     * Clear group application unread count
     */
    abstract fun clearGroupApplicationUnreadCount(handler: CompletionHandler? = null)

    /**
     * Create group
     */
    abstract fun createGroup(groupType: String, groupName: String, groupID: String? = null, introduction: String? = null, memberIDs: List<String>? = null, handler: CreateGroupCompletionHandler)

    /**
     * join group
     */
    abstract fun joinGroup(groupID: String, message: String?, handler: CompletionHandler? = null)

    /**
     * Quit group
     */
    abstract fun quitGroup(groupID: String, handler: CompletionHandler? = null)

    /**
     * Disband group
     */
    abstract fun dismissGroup(groupID: String, handler: CompletionHandler? = null)

    /**
     * Transfer ownership of the group
     */
    abstract fun changeGroupOwner(groupID: String, newOwnerID: String, handler: CompletionHandler? = null)

    /**
     * Set group message receive option
     */
    abstract fun setReceiveMessageOpt(groupID: String, opt: ReceiveMessageOpt, handler: CompletionHandler? = null)
}
