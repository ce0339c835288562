/*
 * Streams the barrage message list of the BarrageStore for one live id to the hybrid layer.
 * startObserving collects messageList on the Main dispatcher and sends the whole list as a JSON
 * string through sharedGson on each emission. dispatchCurrentState sends the same serialization of
 * the current value, and only for the messageList key.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Barrage store event dispatcher for the store of one live id.
 *
 * Collects the [BarrageState] flows in [observerScope].
 */
class BarrageDispatcher(
    private val liveID: String,
    eventEmitter: (String, String) -> Unit,
) : Dispatcher(eventEmitter) {

    /**
     * The fourth field holds liveID, so dispatchers for different live ids produce keys that are
     * not equal.
     */
    private val baseKey = HybridListenerKey("state", "BarrageStore", "", liveID, null)

    override fun startObserving() {
        observerScope.launch(Dispatchers.Main) {
            // The full list is serialized again on every emission, not only the messages that are
            // new.
            BarrageStore.create(liveID).barrageState.messageList.collect { list ->
                dispatchEvent(baseKey.copy(name = "messageList"), mapOf("messageList" to sharedGson.toJson(list)))
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val store = BarrageStore.create(liveID)
        val state = store.barrageState
        // Any other name is ignored and no event is sent.
        when (key.name) {
            "messageList" -> dispatchEvent(
                key,
                mapOf("messageList" to sharedGson.toJson(state.messageList.value)),
            )
            else -> {}
        }
    }
}
