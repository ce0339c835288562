/*
 * Forwards live-list state and live-list callbacks from LiveListStore to the hybrid layer as
 * events. startObserving launches three coroutines that collect the liveList, liveListCursor and
 * currentLive flows, and registers one LiveListListener. stopObserving clears keys and unregisters
 * that listener. dispatchCurrentState sends a one-off snapshot for a single key name. Every event
 * key is a copy of baseKey with its own name set.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.LiveEndedReason
import io.trtc.tuikit.atomicxcore.api.live.LiveKickedOutReason
import io.trtc.tuikit.atomicxcore.api.live.LiveListListener
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveListDispatcher(eventEmitter: (String, String) -> Unit) : Dispatcher(eventEmitter) {
    private var eventListener: LiveListListener? = null
    /**
     * Template key: copies override name per event, and listener events also switch type to
     * "listener".
     */
    val baseKey: HybridListenerKey =
        HybridListenerKey("state", "LiveListStore", "", null, null)

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = LiveListStore.shared().liveState
        // Unknown names send nothing; the cursor goes out as-is, while the list and current live
        // go out as JSON strings.
        when (key.name) {
            "liveList" -> dispatchEvent(key, mapOf("liveList" to sharedGson.toJson(state.liveList.value)))
            "liveListCursor" -> dispatchEvent(key, mapOf("liveListCursor" to state.liveListCursor.value))
            "currentLive" -> dispatchEvent(key, mapOf("currentLive" to sharedGson.toJson(state.currentLive.value)))
        }
    }

    override fun startObserving() {
        // Each flow gets its own coroutine on Dispatchers.Default, so the three streams emit
        // independently of each other.
        observerScope.launch(Dispatchers.Default) {
            LiveListStore.shared().liveState.liveList.collect { value ->
                dispatchEvent(baseKey.copy(name = "liveList"), mapOf("liveList" to sharedGson.toJson(value)))
            }
        }
        observerScope.launch(Dispatchers.Default) {
            LiveListStore.shared().liveState.liveListCursor.collect { value ->
                dispatchEvent(baseKey.copy(name = "liveListCursor"), mapOf("liveListCursor" to value))
            }
        }
        observerScope.launch(Dispatchers.Default) {
            LiveListStore.shared().liveState.currentLive.collect { value ->
                dispatchEvent(baseKey.copy(name = "currentLive"), mapOf("currentLive" to sharedGson.toJson(value)))
            }
        }
        val listener = object : LiveListListener() {
            override fun onLiveEnded(liveID: String, reason: LiveEndedReason, message: String) {
                val key = baseKey.copy(type = "listener", name = "onLiveEnded")
                // The reason is sent as its value property rather than the enum itself.
                dispatchEvent(key, mapOf("liveID" to liveID, "reason" to reason.value, "message" to message))
            }

            override fun onKickedOutOfLive(liveID: String, reason: LiveKickedOutReason, message: String) {
                val key = baseKey.copy(type = "listener", name = "onKickedOutOfLive")
                dispatchEvent(key, mapOf("liveID" to liveID, "reason" to reason.value, "message" to message))
            }
        }
        // Stored so that stopObserving can remove this exact listener instance.
        eventListener = listener
        LiveListStore.shared().addLiveListListener(listener)
    }

    override fun stopObserving() {
        keys.clear()
        // On a repeated stop the field is already null, so removal is skipped.
        eventListener?.let {
            LiveListStore.shared().removeLiveListListener(it)
            eventListener = null
        }
    }
}
