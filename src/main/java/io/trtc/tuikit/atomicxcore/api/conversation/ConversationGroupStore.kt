package io.trtc.tuikit.atomicxcore.api.conversation

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.conversation.ConversationGroupStoreImpl

/**
 * Conversation group store for managing conversation groups.
 *
 *
 * ## Features
 * - Get all conversation groups
 * - Create conversation group (with initial conversations)
 * - Rename conversation group
 * - Delete conversation group
 * - Add conversations to group
 * - Delete conversations from group
 *
 * ## Usage Example
 * ```kotlin
 * // Create store
 * val groupStore = ConversationGroupStore.create()
 *
 * // Create group with initial conversations
 * groupStore.createGroup("Work", listOf("c2c_alice", "group_team")) { result ->
 *     // handle result
 * }
 *
 * // Add conversations to group
 * groupStore.addConversationsToGroup("Work", listOf("c2c_bob", "group_dev")) { result ->
 *     // handle result
 * }
 *
 * // Delete conversations from group
 * groupStore.deleteConversationsFromGroup("Work", listOf("c2c_bob")) { result ->
 *     // handle result
 * }
 *
 * // Delete group
 * groupStore.deleteGroup("OldGroup") { result ->
 *     // handle result
 * }
 * ```
 */
abstract class ConversationGroupStore {
    companion object {
        /**
         * Create a ConversationGroupStore instance.
         *
         * @return ConversationGroupStore instance
         */
        @JvmStatic
        fun create(): ConversationGroupStore {
            // Every call constructs a new ConversationGroupStoreImpl, so separate create() calls
            // return separate store instances.
            return ConversationGroupStoreImpl()
        }
    }

    /**
     * Every operation below identifies a group by its name string, and renameGroup takes both the
     * current and the new name. Completion defaults to null in each method, so a caller can start
     * an operation without being notified of its result.
     */
    abstract val conversationGroupState: ConversationGroupState

    /**
     * Get all conversation groups
     *
     * @param completion Completion callback
     */
    abstract fun fetchGroupList(completion: CompletionHandler? = null)

    /**
     * Create conversation group
     *
     * @param groupName Group name
     * @param conversationIds Conversation IDs to add to the group
     * @param completion Completion callback
     */
    abstract fun createGroup(groupName: String, conversationIds: List<String>, completion: CompletionHandler? = null)

    /**
     * Rename conversation group
     *
     * @param oldGroupName Current group name
     * @param newGroupName New group name
     * @param completion Completion callback
     */
    abstract fun renameGroup(oldGroupName: String, newGroupName: String, completion: CompletionHandler? = null)

    /**
     * Delete conversation group
     *
     * @param groupName Group name to delete
     * @param completion Completion callback
     */
    abstract fun deleteGroup(groupName: String, completion: CompletionHandler? = null)

    /**
     * Add conversations to group
     *
     * @param groupName Group name
     * @param conversationIds Conversation IDs to add
     * @param completion Completion callback
     */
    abstract fun addConversationsToGroup(groupName: String, conversationIds: List<String>, completion: CompletionHandler? = null)

    /**
     * Delete conversations from group
     *
     * @param groupName Group name
     * @param conversationIds Conversation IDs to remove
     * @param completion Completion callback
     */
    abstract fun deleteConversationsFromGroup(groupName: String, conversationIds: List<String>, completion: CompletionHandler? = null)

}
