/*
 * Relays the group store's three state streams to hybrid listeners. startObserving launches one
 * collector per stream in observerScope. Each new value goes into a one-entry map keyed by the
 * stream name and is passed to dispatchEvent under a copy of listenerKeyTemplate renamed to that
 * stream. dispatchCurrentState reads one stream's current value on request, so a listener can get
 * a snapshot without waiting for a change.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.group.GroupStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

class GroupDispatcher(
    private val store: GroupStore,
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: (String, String) -> Unit,
) : Dispatcher(onEvent) {

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = store.groupState
        // A key name other than these three matches no branch, so nothing is dispatched for it.
        when (key.name) {
            "joinedGroupList" ->
                dispatchEvent(key, mapOf("joinedGroupList" to state.joinedGroupList.value))
            "groupApplicationList" ->
                dispatchEvent(key, mapOf("groupApplicationList" to state.groupApplicationList.value))
            "groupApplicationUnreadCount" ->
                dispatchEvent(key, mapOf("groupApplicationUnreadCount" to state.groupApplicationUnreadCount.value))
        }
    }

    override fun startObserving() {
        val state = store.groupState

        // Each stream needs its own coroutine because collect suspends for as long as the stream
        // keeps emitting, so one loop would hold back the other streams.
        observerScope.launch {
            state.joinedGroupList.collect { list ->
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "joinedGroupList"),
                    mapOf("joinedGroupList" to list),
                )
            }
        }
        observerScope.launch {
            state.groupApplicationList.collect { list ->
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "groupApplicationList"),
                    mapOf("groupApplicationList" to list),
                )
            }
        }
        observerScope.launch {
            state.groupApplicationUnreadCount.collect { count ->
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "groupApplicationUnreadCount"),
                    mapOf("groupApplicationUnreadCount" to count),
                )
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }
}
