/*
 * Relays the contact store's state to hybrid listeners as events named after each state field.
 * dispatchCurrentState sends a one-off snapshot of a single field. startObserving launches one
 * collector per field in observerScope, and each collector forwards every new value. Both paths
 * wrap the value in a single-entry map keyed by the field name and pass it to dispatchEvent.
 * stopObserving clears the inherited keys.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.contact.ContactStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

internal class ContactDispatcher(
    private val store: ContactStore,
    internal val listenerKeyTemplate: HybridListenerKey,
    onEvent: (key: String, eventJson: String) -> Unit,
) : Dispatcher(onEvent) {

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = store.contactState
        // Only the four listed names match a branch, and any other name sends nothing; for
        // example, key.name "friendList" sends a map whose only entry is "friendList" mapped to
        // the current list.
        when (key.name) {
            "friendList" -> dispatchEvent(key, mapOf("friendList" to state.friendList.value))
            "blackList" -> dispatchEvent(key, mapOf("blackList" to state.blackList.value))
            "friendApplicationList" ->
                dispatchEvent(key, mapOf("friendApplicationList" to state.friendApplicationList.value))
            "friendApplicationUnreadCount" ->
                dispatchEvent(key, mapOf("friendApplicationUnreadCount" to state.friendApplicationUnreadCount.value))
        }
    }

    override fun startObserving() {
        val state = store.contactState
        // Each field gets its own coroutine so the four collectors run side by side. The event key
        // is copied from listenerKeyTemplate with only its name replaced by the field name, so it
        // keeps the template's other properties.
        observerScope.launch {
            state.friendList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "friendList"), mapOf("friendList" to value))
            }
        }
        observerScope.launch {
            state.blackList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "blackList"), mapOf("blackList" to value))
            }
        }
        observerScope.launch {
            state.friendApplicationList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "friendApplicationList"),
                    mapOf("friendApplicationList" to value))
            }
        }
        observerScope.launch {
            state.friendApplicationUnreadCount.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "friendApplicationUnreadCount"),
                    mapOf("friendApplicationUnreadCount" to value))
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }
}
