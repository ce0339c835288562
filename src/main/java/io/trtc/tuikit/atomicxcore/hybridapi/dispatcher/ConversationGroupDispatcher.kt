/*
 * Applies the same relay to the conversation group store, limited to its groupList field.
 * dispatchCurrentState sends the current snapshot, and startObserving forwards each emitted list
 * through dispatchEvent under a key copied from listenerKeyTemplate. stopObserving clears the
 * inherited keys.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.conversation.ConversationGroupStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

internal class ConversationGroupDispatcher(
    private val store: ConversationGroupStore,
    internal val listenerKeyTemplate: HybridListenerKey,
    onEvent: (key: String, eventJson: String) -> Unit,
) : Dispatcher(onEvent) {

    override fun dispatchCurrentState(key: HybridListenerKey) {
        // Any name other than "groupList" matches no branch, so nothing is sent.
        when (key.name) {
            "groupList" -> dispatchEvent(key,
                mapOf("groupList" to store.conversationGroupState.groupList.value))
        }
    }

    override fun startObserving() {
        observerScope.launch {
            store.conversationGroupState.groupList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "groupList"), mapOf("groupList" to value))
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }
}
