package io.trtc.tuikit.atomicxcore.api.conversation

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.conversation.ConversationListStoreImpl

/**
 * All operations return nothing and take an optional completion callback; updated data is read
 * from conversationListState.
 */
abstract class ConversationListStore {

    /**
     * Every field is a StateFlow, so a collector receives the latest value immediately, even
     * before any fetch completes.
     */
    abstract val conversationListState: ConversationListState

    /**
     * Unlike shared() on the device stores, create() builds a new ConversationListStoreImpl on
     * every call, so two results are two distinct instances.
     */
    companion object {
        /**
         * JvmStatic lets Java callers write ConversationListStore.create() instead of going
         * through Companion.
         */
        @JvmStatic
        fun create(): ConversationListStore = ConversationListStoreImpl()
    }

    /**
     * Fetch the conversation list.
     *
     * @param option Paging options
     * @param completion Completion callback
     */
    abstract fun fetchConversationList(option: ConversationFetchOption, completion: CompletionHandler? = null)

    /**
     * Fetch more conversations (paging).
     *
     * @param completion Completion callback
     */
    abstract fun fetchMoreConversationList(completion: CompletionHandler? = null)

    /**
     * Get the total unread count.
     *
     * @param completion Completion callback
     */
    abstract fun getConversationTotalUnreadCount(completion: CompletionHandler? = null)

    /**
     * Mark or unmark a conversation.
     *
     * @param conversationIds Conversation ID list
     * @param actionType Mark type
     * @param enableMark Enable mark. Pass `true` to enable the mark; pass `false` to disable it.
     * @param completion Completion callback
     */
    abstract fun markConversation(conversationIds: List<String>, actionType: ConversationMarkType, enableMark: Boolean, completion: CompletionHandler? = null)

    /**
     * Fetch information from the specified conversation.
     *
     * @param conversationId Conversation ID
     * @param completion Completion callback
     */
    abstract fun fetchConversationInfo(conversationId: String, completion: CompletionHandler? = null)

    /**
     * Delete the conversation.
     *
     * @param conversationId Conversation ID
     * @param completion Completion callback
     */
    abstract fun deleteConversation(conversationId: String, completion: CompletionHandler? = null)

    /**
     * Clear the unread message count.
     *
     * @param conversationId Conversation ID
     * @param completion Completion callback
     */
    abstract fun clearConversationUnreadCount(conversationId: String, completion: CompletionHandler? = null)

    /**
     * Pin or unpin the conversation.
     *
     * @param conversationId Conversation ID
     * @param pin Pin state. Pass `true` to pin the conversation, pass `false` to disable pinning for the conversation.
     * @param completion Completion callback
     */
    abstract fun pinConversation(conversationId: String, pin: Boolean, completion: CompletionHandler? = null)

    /**
     * Set or disable Do Not Disturb (DND) for a specified conversation.
     *
     * @param conversationId Conversation ID
     * @param mute Pass `true` to enable Do Not Disturb, pass `false` to disable it.
     * @param completion Completion callback
     */
    abstract fun muteConversation(conversationId: String, mute: Boolean, completion: CompletionHandler? = null)

    /**
     * Clear the message list of the specified conversation.
     *
     * @param conversationId Conversation ID
     * @param completion Completion callback
     */
    abstract fun clearConversationMessages(conversationId: String, completion: CompletionHandler? = null)

    /**
     * Set a conversation draft.
     *
     * @param conversationId Conversation ID
     * @param draft Draft information; null clears the draft
     * @param completion Completion callback
     */
    abstract fun setConversationDraft(conversationId: String, draft: String?, completion: CompletionHandler? = null)
}
