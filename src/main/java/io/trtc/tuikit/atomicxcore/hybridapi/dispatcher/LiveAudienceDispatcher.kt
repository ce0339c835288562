/*
 * Relays one live room's audience data from its LiveAudienceStore to a hybrid event emitter. Two
 * main-dispatcher coroutines forward each audienceList and audienceCount value as "state" events.
 * A LiveAudienceListener forwards join, leave and message-disable callbacks as "listener" events.
 * startObserving sets up all three and stores the listener so stopObserving can detach it.
 * dispatchCurrentState replays a state key's present value on request.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceListener
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Live Audience Dispatcher
 *
 * Observes LiveAudienceStore:
 * - State: audienceList, audienceCount
 * - Listener: onAudienceJoined, onAudienceLeft, onAudienceMessageDisabled
 */
class LiveAudienceDispatcher(
    private val liveID: String,
    eventEmitter: (key: String, payloadJson: String) -> Unit
) : Dispatcher(eventEmitter) {

    /**
     * Each event copies this key with its own name; listener events also set type to "listener".
     */
    private val baseKey = HybridListenerKey(
        type = "state", store = "LiveAudienceStore", name = "", liveID, null
    )

    /**
     * Held so stopObserving can remove the same instance it added; null while not observing.
     */
    private var eventListener: LiveAudienceListener? = null

    override fun startObserving() {
        observerScope.launch(Dispatchers.Main) {
            // The whole list is serialized on each emission, so every change sends the full
            // audience list as one JSON string, not a diff.
            LiveAudienceStore.create(liveID).liveAudienceState.audienceList.collect { value ->
                dispatchEvent(
                    baseKey.copy(name = "audienceList"),
                    mapOf("audienceList" to sharedGson.toJson(value))
                )
            }
        }

        // This runs in its own coroutine because collect suspends for as long as the flow keeps
        // emitting. A count collector placed after the list collector in one coroutine would never
        // start.
        observerScope.launch(Dispatchers.Main) {
            LiveAudienceStore.create(liveID).liveAudienceState.audienceCount.collect { value ->
                dispatchEvent(
                    baseKey.copy(name = "audienceCount"),
                    mapOf("audienceCount" to value)
                )
            }
        }

        // Subscribe to LiveAudienceListener
        val listener = object : LiveAudienceListener() {
            override fun onAudienceJoined(audience: LiveUserInfo) {
                dispatchEvent(
                    baseKey.copy(type = "listener", name = "onAudienceJoined"),
                    mapOf("audience" to sharedGson.toJson(audience))
                )
            }

            override fun onAudienceLeft(audience: LiveUserInfo) {
                dispatchEvent(
                    baseKey.copy(type = "listener", name = "onAudienceLeft"),
                    mapOf("audience" to sharedGson.toJson(audience))
                )
            }

            // isDisable is passed as a plain boolean beside the serialized audience JSON string.
            override fun onAudienceMessageDisabled(audience: LiveUserInfo, isDisable: Boolean) {
                dispatchEvent(
                    baseKey.copy(type = "listener", name = "onAudienceMessageDisabled"),
                    mapOf(
                        "audience" to sharedGson.toJson(audience),
                        "isDisable" to isDisable
                    )
                )
            }
        }
        eventListener = listener
        LiveAudienceStore.create(liveID).addLiveAudienceListener(listener)
    }

    /**
     * Skips removal when no listener is held, then clears keys either way.
     */
    override fun stopObserving() {
        eventListener?.let {
            LiveAudienceStore.create(liveID).removeLiveAudienceListener(it)
            eventListener = null
        }
        keys.clear()
    }

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = LiveAudienceStore.create(liveID).liveAudienceState
        // Names other than audienceList and audienceCount fall through and dispatch nothing.
        // audienceList is serialized the same way as in its collector.
        when (key.name) {
            "audienceList" -> dispatchEvent(key, mapOf("audienceList" to sharedGson.toJson(state.audienceList.value)))
            "audienceCount" -> dispatchEvent(key, mapOf("audienceCount" to state.audienceCount.value))
        }
    }
}
