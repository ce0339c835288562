/*
 * Relays the group member store's member list and more-members flag to hybrid listeners.
 * startObserving pushes every emitted value, keyed by stream name, from a separate coroutine in
 * observerScope. dispatchCurrentState sends the current value for one requested key name.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.group.GroupMemberStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

class GroupMemberDispatcher(
    private val store: GroupMemberStore,
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: (String, String) -> Unit,
) : Dispatcher(onEvent) {

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = store.groupMemberState
        // The map key always equals the matched name, so "hasMoreGroupMembers" yields a one-entry
        // map holding its Boolean. An unknown name dispatches nothing.
        when (key.name) {
            "groupMemberList" ->
                dispatchEvent(key, mapOf("groupMemberList" to state.groupMemberList.value))
            "hasMoreGroupMembers" ->
                dispatchEvent(key, mapOf("hasMoreGroupMembers" to state.hasMoreGroupMembers.value))
        }
    }

    override fun startObserving() {
        val state = store.groupMemberState

        observerScope.launch {
            state.groupMemberList.collect { list ->
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "groupMemberList"),
                    mapOf("groupMemberList" to list),
                )
            }
        }
        // This runs in its own coroutine because the collect call above never returns while the
        // list stream keeps emitting.
        observerScope.launch {
            state.hasMoreGroupMembers.collect { value ->
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "hasMoreGroupMembers"),
                    mapOf("hasMoreGroupMembers" to value),
                )
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }
}
