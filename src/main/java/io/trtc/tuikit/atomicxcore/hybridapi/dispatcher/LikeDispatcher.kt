/*
 * Relays one live room's like data from its LikeStore to a hybrid event emitter. A main-dispatcher
 * coroutine forwards each totalLikeCount value, and a LikeListener forwards each like message.
 * startObserving sets up both and keeps the listener so stopObserving can detach it.
 * dispatchCurrentState sends a state key's current value on request.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.LikeListener
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Like Dispatcher
 *
 * Observes LikeStore:
 * - State: totalLikeCount
 * - Listener: onReceiveLikesMessage(liveID, totalLikesReceived, sender)
 */
class LikeDispatcher(
    private val liveID: String,
    eventEmitter: (key: String, payloadJson: String) -> Unit
) : Dispatcher(eventEmitter) {

    /**
     * Copied for each event with the name filled in; listener events also switch type to
     * "listener".
     */
    private val baseKey = HybridListenerKey(
        type = "state", store = "LikeStore", name = "", liveID, null
    )

    /**
     * Held so stopObserving can remove the same instance it added; null while not observing.
     */
    private var eventListener: LikeListener? = null

    override fun startObserving() {
        observerScope.launch(Dispatchers.Main) {
            LikeStore.create(liveID).likeState.totalLikeCount.collect { value: Long ->
                dispatchEvent(
                    baseKey.copy(name = "totalLikeCount"),
                    mapOf("totalLikeCount" to value)
                )
            }
        }

        // Subscribe to LikeListener for message push events
        val listener = object : LikeListener() {
            // sender becomes a Gson JSON string, so the payload carries it as text, not as a
            // nested object.
            override fun onReceiveLikesMessage(liveID: String, totalLikesReceived: Long, sender: LiveUserInfo) {
                dispatchEvent(
                    baseKey.copy(type = "listener", name = "onReceiveLikesMessage"),
                    mapOf(
                        "liveID" to liveID,
                        "totalLikesReceived" to totalLikesReceived,
                        "sender" to sharedGson.toJson(sender)
                    )
                )
            }
        }
        eventListener = listener
        LikeStore.create(liveID).addLikeListener(listener)
    }

    /**
     * With no listener held, the removal is skipped and only keys is cleared, so a repeated call
     * does nothing more.
     */
    override fun stopObserving() {
        eventListener?.let {
            LikeStore.create(liveID).removeLikeListener(it)
            eventListener = null
        }
        keys.clear()
    }

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val likeState = LikeStore.create(liveID).likeState
        // Names other than totalLikeCount match no branch and dispatch nothing.
        when (key.name) {
            "totalLikeCount" ->
                dispatchEvent(key, mapOf("totalLikeCount" to likeState.totalLikeCount.value))
        }
    }
}
