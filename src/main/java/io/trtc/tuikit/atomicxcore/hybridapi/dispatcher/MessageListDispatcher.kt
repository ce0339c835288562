/*
 * Bridges one MessageListStore to hybrid listeners in two ways: dispatchCurrentState pushes a
 * snapshot on demand for one key name, while startObserving launches collectors in observerScope
 * that forward every later change through dispatchEvent. Every outgoing key is a copy of
 * listenerKeyTemplate that differs only by name. The name strings in the snapshot branches must
 * match those used by the collectors, so that a listener gets both the snapshot and the updates
 * under the same key.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageListState
import io.trtc.tuikit.atomicxcore.api.message.MessageListStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

/**
 * Forwards the state and events of a single [MessageListStore] instance to hybrid listeners.
 */
class MessageListDispatcher(
    private val store: MessageListStore,
    /** Template whose copies, named after the source, identify the dispatched events. */
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: (String, String) -> Unit
) : Dispatcher(onEvent) {

    // . messageList -> MessageListState.messageList
    // . hasMoreOlderMessage -> MessageListState.hasMoreOlderMessage
    // . hasMoreNewerMessage -> MessageListState.hasMoreNewerMessage
    // . messageEvent -> MessageListStore.messageEventFlow

    /**
     * Emits the current value for the given [key]; unknown names are ignored.
     */
    override fun dispatchCurrentState(key: HybridListenerKey) {
        // Reads each flow's value at call time, so the snapshot is whatever the store holds right
        // now. A key whose name matches no branch dispatches nothing.
        val state = store.messageListState
        when (key.name) {
            "messageList" -> {
                // The payload map is keyed by the same name as the listener, e.g. {"messageList":
                // <current list>}.
                dispatchEvent(key, mapOf("messageList" to state.messageList.value))
            }
            "hasMoreOlderMessage" -> {
                dispatchEvent(key, mapOf("hasMoreOlderMessage" to state.hasMoreOlderMessage.value))
            }
            "hasMoreNewerMessage" -> {
                dispatchEvent(key, mapOf("hasMoreNewerMessage" to state.hasMoreNewerMessage.value))
            }
        }
    }

    /**
     * Subscribes to all reactive flows on [store] and forwards each change under a copy of
     * [listenerKeyTemplate] named after the source.
     */
    override fun startObserving() {
        val state = store.messageListState

        // Each flow gets its own coroutine because collect suspends for as long as the flow runs.
        // Collecting several flows in one launch would mean the later collectors never start.
        observerScope.launch {
            state.messageList.collect { messages ->
                dispatchEvent(listenerKeyTemplate.copy(name = "messageList"), mapOf("messageList" to messages))
            }
        }
        observerScope.launch {
            state.hasMoreOlderMessage.collect { hasMore ->
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreOlderMessage"), mapOf("hasMoreOlderMessage" to hasMore))
            }
        }
        observerScope.launch {
            state.hasMoreNewerMessage.collect { hasMore ->
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreNewerMessage"), mapOf("hasMoreNewerMessage" to hasMore))
            }
        }
        observerScope.launch {
            store.messageEventFlow.collect { event ->
                val payload = toMessageEventPayload(event)
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "messageEvent"),
                    mapOf("eventType" to payload.eventType, "data" to payload.data)
                )
            }
        }
    }

    /**
     * eventType is the subtype's name and data holds that subtype's fields.
     */
    data class MessageEventPayload(val eventType: String, val data: Map<String, Any>)

    /**
     * FetchMessages sends its direction through the value property rather than the object itself;
     * each of the other branches sends a single message or messageList entry.
     */
    private fun toMessageEventPayload(event: MessageEvent): MessageEventPayload = when (event) {
        is MessageEvent.FetchMessages -> MessageEventPayload(
            "FetchMessages",
            mapOf("messageList" to event.messageList, "direction" to event.direction.value)
        )
        is MessageEvent.FetchMoreMessages -> MessageEventPayload(
            "FetchMoreMessages", mapOf("messageList" to event.messageList)
        )
        is MessageEvent.SendMessage -> MessageEventPayload(
            "SendMessage", mapOf("message" to event.message)
        )
        is MessageEvent.RecvMessage -> MessageEventPayload(
            "RecvMessage", mapOf("message" to event.message)
        )
        is MessageEvent.DeleteMessages -> MessageEventPayload(
            "DeleteMessages", mapOf("messageList" to event.messageList)
        )
    }

    /**
     * Only the inherited keys collection is cleared here; observerScope is not touched.
     */
    override fun stopObserving() {
        keys.clear()
    }
}
