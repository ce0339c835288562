/*
 * Declares the chat-message store contract for a live room, plus a factory that hands out store
 * instances. Callers read messages through the exposed state flows and send text or custom
 * messages through the abstract methods, with results reported to an optional completion handler.
 * The factory first runs a chain of type-name checks that route to process-wide singletons.
 * Otherwise it builds an implementation on first request, caching it per liveID under the class
 * name, so repeated calls for the same room share one instance.
 */
package io.trtc.tuikit.atomicxcore.api.barrage

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.LanriTorStore
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreProvider
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreProvider
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreHolder
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
import io.trtc.tuikit.atomicxcore.impl.gift.GiftStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.BattleStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoGuestStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LanriTorStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LikeStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveAudienceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraAccessor
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraHolder
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl
import java.util.concurrent.ConcurrentHashMap

/**
 * Concrete instances come from create, which caches one per room under this class's name.
 */
abstract class BarrageStore {
    /**
     * StateFlow gives each observer the current list on subscription and then every later change.
     */
    abstract val barrageState: BarrageState

    /**
     * Both extensionInfo and completionHandler may be null; when a handler is given, it reports
     * the outcome of the send.
     */
    abstract fun sendTextMessage(text: String, extensionInfo: Map<String, String>?, completionHandler: CompletionHandler?)

    /**
     * Sends an opaque data string tagged with businessID, matching the businessID and data fields
     * of Barrage.
     */
    abstract fun sendCustomMessage(businessID: String, data: String, completionHandler: CompletionHandler?)

    abstract fun appendLocalTip(message: Barrage)

    companion object {
        // JvmStatic lets Java callers write BarrageStore.create(id) without going through
        // Companion.
        @JvmStatic
        fun create(liveID: String): BarrageStore {
            // The shared registry supplies both the logger and the per-room store maps used below.
            val registry = EvdaTraHolder.getInstance()
            // Device and live-list stores are singletons; all other stores are cached per live room.
            return if (BarrageStore::class.java.name == AudioEffectStore::class.java.name) {
                AudioEffectStoreProvider.getInstance() as BarrageStore
            } else if (BarrageStore::class.java.name == BaseBeautyStore::class.java.name) {
                BaseBeautyStoreProvider.getInstance() as BarrageStore
            } else if (BarrageStore::class.java.name == DeviceStore::class.java.name) {
                DeviceStoreHolder.getInstance() as BarrageStore
            } else if (BarrageStore::class.java.name == LiveListStore::class.java.name) {
                EvdaTraAccessor.getStore() as BarrageStore
            } else {
                registry.logger.log(1, "getStore ${BarrageStore::class.java.simpleName} liveID is empty")
                // Creates the inner map the first time a liveID is seen; later calls reuse it.
                val stores = registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
                val key = BarrageStore::class.java.name
                // Keying by fully qualified class name lets one room map hold one store of each
                // kind side by side.
                var store = stores[key]
                if (store == null) {
                    store = when (BarrageStore::class.java.name) {
                        BarrageStore::class.java.name -> BarrageStoreImpl(liveID)
                        BattleStore::class.java.name -> BattleStoreImpl(liveID)
                        CoGuestStore::class.java.name -> CoGuestStoreImpl(liveID)
                        LanriTorStore::class.java.name -> LanriTorStoreImpl(liveID)
                        GiftStore::class.java.name -> GiftStoreImpl(liveID)
                        LikeStore::class.java.name -> LikeStoreImpl(liveID)
                        LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveID)
                        LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveID)
                        LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(liveID)
                        else -> throw Exception("type is not supported")
                    }
                    // Storing the new instance makes a second create with the same liveID return
                    // this object rather than a fresh one.
                    stores[key] = store
                }
                // The cast holds for entries built by the BarrageStore branch above.
                store as BarrageStore
            }
        }
    }
}
