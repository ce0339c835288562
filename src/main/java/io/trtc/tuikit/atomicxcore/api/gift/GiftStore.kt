/*
 * Defines the abstract gift API for one live room and a factory that hands out a cached
 * implementation per room. create looks in a registry map keyed first by liveID and then by a key
 * resolved from the GiftStore class. On the first call for a room it builds a GiftStoreImpl; later
 * calls return that same instance. Callers then add listeners, refresh usable gifts, send gifts
 * and set a language through the returned object.
 */
package io.trtc.tuikit.atomicxcore.api.gift

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.barrage.ClassNameResolver
import io.trtc.tuikit.atomicxcore.api.barrage.ClassTagBuilder
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.LanriTorStore
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreProvider
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreProvider
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreHolder
import io.trtc.tuikit.atomicxcore.impl.gift.GiftStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.BattleStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoGuestStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LanriTorStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LikeStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveAudienceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraAccessor
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraHolder
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraRegistry
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl

import java.util.concurrent.ConcurrentHashMap

/**
 * Obtain instances through create, so every caller passing the same liveID works on one shared
 * object and its listeners.
 */
abstract class GiftStore {

    abstract val giftState: GiftState

    abstract fun addGiftListener(listener: GiftListener)

    abstract fun removeGiftListener(listener: GiftListener)

    abstract fun refreshUsableGifts(completion: CompletionHandler?)

    /**
     * The completion is nullable, so a caller may send without waiting for a result.
     */
    abstract fun sendGift(giftID: String, count: Int, completion: CompletionHandler?)

    abstract fun setLanguage(language: String)

    companion object {
        @JvmStatic
        fun create(liveID: String): GiftStore {
            // The registry supplies both the logger and the per-room store map used below.
            val registry: EvdaTraRegistry = EvdaTraHolder.getInstance()
            val store: GiftStore
            // Device and live-list stores are shared singletons; the others are cached per live room
            if (GiftStore::class.java.name == AudioEffectStore::class.java.name) {
                store = (AudioEffectStoreProvider.getInstance() as Any) as GiftStore
            } else if (GiftStore::class.java.name == BaseBeautyStore::class.java.name) {
                store = (BaseBeautyStoreProvider.getInstance() as Any) as GiftStore
            } else if (GiftStore::class.java.name == DeviceStore::class.java.name) {
                store = (DeviceStoreHolder.getInstance() as Any) as GiftStore
            } else if (GiftStore::class.java.name == LiveListStore::class.java.name) {
                store = (EvdaTraHolder.getInstance() as Any) as GiftStore
            } else {
                // GiftStore's class name matches none of the singleton checks above, so create
                // always reaches this branch.
                val logger: TuikitLogger = registry.logger
                logger.log(
                    1,
                    ClassTagBuilder.buildClassTag(
                        GiftStore::class.java, StringBuilder("getStore "), " liveID is empty", logger, "message"
                    )
                )
                // The outer map is keyed by liveID. Each room's inner ConcurrentHashMap is created
                // on that room's first request. An empty liveID is used as a key like any other.
                val liveStores = registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
                // The inner key comes from ClassNameResolver, given this room's map and the
                // GiftStore class; the last argument is passed through unchanged.
                val key = ClassNameResolver.resolveClassName(liveStores, GiftStore::class.java, "getName(...)")
                // Kotlin's getOrPut on a ConcurrentMap never replaces an existing entry, though
                // the factory may run more than once under contention. For example, create("r1")
                // stores GiftStoreImpl("r1"), and a second create("r1") returns that same object.
                val instance = liveStores.getOrPut(key) {
                    // Dispatch is by class name, so for GiftStore this selects GiftStoreImpl. An
                    // unlisted name throws out of create and stores nothing.
                    when (GiftStore::class.java.name) {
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
                }
                // Whatever is cached under the key is cast here, so that entry must be a
                // GiftStore.
                store = instance as GiftStore
            }
            return store
        }
    }
}
