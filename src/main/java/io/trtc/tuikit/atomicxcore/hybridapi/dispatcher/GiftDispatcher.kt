/*
 * Relays one live room's gift data to hybrid listeners: the usable gift list as state, and each
 * received gift as a listener event. Values are turned into JSON strings with the shared Gson
 * instance before dispatch. The store is looked up through GiftStore.create with the same liveID
 * on every call, and startObserving registers the callback that stopObserving later removes.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.gift.Gift
import io.trtc.tuikit.atomicxcore.api.gift.GiftListener
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Gift store dispatcher.
 *
 * Handles:
 * - the current value of usableGifts
 * - changes of usableGifts via StateFlow
 * - the onReceiveGift callback of GiftListener
 */
class GiftDispatcher(
    private val liveID: String,
    eventEmitter: (String, String) -> Unit,
) : Dispatcher(eventEmitter) {

    /**
     * Template key fixed to this liveID; copies replace the name, and for the gift callback also
     * the type.
     */
    private val baseKey = HybridListenerKey("state", "GiftStore", "", liveID, null)

    /**
     * Keeps the registered instance so stopObserving can remove that same listener; null while not
     * observing.
     */
    private var eventListener: GiftListener? = null

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val store = GiftStore.create(liveID)
        val state = store.giftState

        when (key.name) {
            "usableGifts" -> {
                val json = sharedGson.toJson(state.usableGifts.value)
                dispatchEvent(key, mapOf("usableGifts" to json))
            }
        }
    }

    override fun startObserving() {
        // Collects on the main dispatcher; the StateFlow emits its current list first, so a
        // usableGifts event follows start at once.
        observerScope.launch(Dispatchers.Main) {
            val store = GiftStore.create(liveID)
            store.giftState.usableGifts.collect { value ->
                val key = baseKey.copy(name = "usableGifts")
                dispatchEvent(key, mapOf("usableGifts" to sharedGson.toJson(value)))
            }
        }

        val listener = object : GiftListener() {
            override fun onReceiveGift(liveID: String, gift: Gift, count: Int, sender: LiveUserInfo) {
                val key = baseKey.copy(type = "listener", name = "onReceiveGift")
                // liveID and count pass through as they are, while gift and sender are nested as
                // JSON strings.
                val data = mapOf(
                    "liveID" to liveID,
                    "gift" to sharedGson.toJson(gift),
                    "count" to count,
                    "sender" to sharedGson.toJson(sender),
                )
                dispatchEvent(key, data)
            }
        }
        eventListener = listener
        GiftStore.create(liveID).addGiftListener(listener)
    }

    override fun stopObserving() {
        // The null check and reset make a repeated stop, or a stop without a start, skip the
        // removal.
        eventListener?.let {
            GiftStore.create(liveID).removeGiftListener(it)
            eventListener = null
        }
        keys.clear()
    }
}
