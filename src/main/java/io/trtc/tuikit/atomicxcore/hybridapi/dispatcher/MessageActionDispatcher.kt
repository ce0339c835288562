/*
 * Forwards the message action store's state (read and unread member lists, reaction users, and
 * their "has more" flags) to hybrid listeners as named events. startObserving starts one collector
 * per state stream in the inherited observerScope, and each sends every new value through
 * dispatchEvent. dispatchCurrentState answers one request with the present value for the key's
 * name. stopObserving clears the keys held by the base Dispatcher.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.message.MessageActionStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

/**
 * onEvent goes to the Dispatcher base, which receives the events that dispatchEvent sends.
 */
class MessageActionDispatcher(
    private val store: MessageActionStore,
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: (String, String) -> Unit
) : Dispatcher(onEvent) {

    override fun startObserving() {
        val ms = store.messageActionState

        // Each stream gets its own coroutine because collect suspends while the stream runs, so a
        // second collect in the same coroutine would never start.
        observerScope.launch {
            // copy keeps the template's other fields and changes only the name, so a
            // readMemberList value goes out under name "readMemberList" with payload key
            // "readMemberList".
            ms.readMemberList.collect { readMemberList ->
                dispatchEvent(listenerKeyTemplate.copy(name = "readMemberList"),
                    mapOf("readMemberList" to readMemberList))
            }
        }

        observerScope.launch {
            ms.hasMoreReadMembers.collect { hasMoreReadMembers ->
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreReadMembers"),
                    mapOf("hasMoreReadMembers" to hasMoreReadMembers))
            }
        }

        observerScope.launch {
            ms.unReadMemberList.collect { unReadMemberList ->
                dispatchEvent(listenerKeyTemplate.copy(name = "unReadMemberList"),
                    mapOf("unReadMemberList" to unReadMemberList))
            }
        }

        observerScope.launch {
            ms.hasMoreUnReadMembers.collect { hasMoreUnReadMembers ->
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreUnReadMembers"),
                    mapOf("hasMoreUnReadMembers" to hasMoreUnReadMembers))
            }
        }

        observerScope.launch {
            ms.reactionUserList.collect { reactionUserList ->
                dispatchEvent(listenerKeyTemplate.copy(name = "reactionUserList"),
                    mapOf("reactionUserList" to reactionUserList))
            }
        }

        observerScope.launch {
            ms.hasMoreReactionUsers.collect { hasMoreReactionUsers ->
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreReactionUsers"),
                    mapOf("hasMoreReactionUsers" to hasMoreReactionUsers))
            }
        }

    }

    /**
     * Only the inherited keys collection is cleared here.
     */
    override fun stopObserving() {
        keys.clear()
    }

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val ms = store.messageActionState

        // This reads each value at call time instead of waiting for a change, and a name with no
        // matching branch sends nothing.
        when (key.name) {
            "reactionUserList" -> dispatchEvent(
                key,
                mapOf("reactionUserList" to ms.reactionUserList.value)
            )

            "readMemberList" -> dispatchEvent(
                key,
                mapOf("readMemberList" to ms.readMemberList.value)
            )

            "hasMoreReactionUsers" -> dispatchEvent(
                key,
                mapOf("hasMoreReactionUsers" to ms.hasMoreReactionUsers.value)
            )

            "unReadMemberList" -> dispatchEvent(
                key,
                mapOf("unReadMemberList" to ms.unReadMemberList.value)
            )

            "hasMoreReadMembers" -> dispatchEvent(
                key,
                mapOf("hasMoreReadMembers" to ms.hasMoreReadMembers.value)
            )

            "hasMoreUnReadMembers" -> dispatchEvent(
                key,
                mapOf("hasMoreUnReadMembers" to ms.hasMoreUnReadMembers.value)
            )

        }
    }

}
