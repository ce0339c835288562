/*
 * Bridges the conversation list store's three observable values (the list, whether more
 * conversations exist, and the total unread count) to hybrid-side listeners. Each value goes out
 * as a single-entry map keyed by its own name, either on demand for one requested key or
 * continuously once observation starts.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

/**
 * ConversationListDispatcher - Handles state subscriptions for ConversationListStore
 *
 * Observes StateFlow properties:
 * - conversationList
 * - hasMoreConversation
 * - totalUnreadCount
 */
class ConversationListDispatcher(
    private val store: ConversationListStore,
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: (eventKey: String, data: String) -> Unit,
) : Dispatcher(onEvent) {

    /**
     * Sends a one-off snapshot for the requested key; a name matching none of the three cases
     * falls through the when and dispatches nothing.
     */
    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = store.conversationListState
        when (key.name) {
            "conversationList" ->
                dispatchEvent(key, mapOf("conversationList" to state.conversationList.value))
            "hasMoreConversation" ->
                dispatchEvent(key, mapOf("hasMoreConversation" to state.hasMoreConversation.value))
            "totalUnreadCount" ->
                dispatchEvent(key, mapOf("totalUnreadCount" to state.totalUnreadCount.value))
        }
    }

    override fun startObserving() {
        val state = store.conversationListState
        // Collecting a StateFlow delivers its current value first, so each of these three
        // coroutines sends an initial event at start, then one per later change; each key is the
        // template with only its name replaced.
        observerScope.launch {
            state.conversationList.collect { value ->
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "conversationList"),
                    mapOf("conversationList" to value)
                )
            }
        }
        observerScope.launch {
            state.hasMoreConversation.collect { value ->
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "hasMoreConversation"),
                    mapOf("hasMoreConversation" to value)
                )
            }
        }
        observerScope.launch {
            state.totalUnreadCount.collect { value ->
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "totalUnreadCount"),
                    mapOf("totalUnreadCount" to value)
                )
            }
        }
    }

    /**
     * Clears the keys held by the base Dispatcher.
     */
    override fun stopObserving() {
        keys.clear()
    }
}
