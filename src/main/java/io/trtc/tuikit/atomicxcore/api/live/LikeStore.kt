/*
 * Declares the like API for one live room: a reactive state holding the total like count, a call
 * to send likes with an optional completion, and listener registration. The companion's create
 * gets a shared registry and writes a log line. It then finds or builds the map for the given
 * liveID and caches one store in it under this class's name. Callers collect the likeState flows
 * and add listeners on the returned object. Repeat calls with the same liveID return that same
 * object.
 */
package io.trtc.tuikit.atomicxcore.api.live

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreProvider
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreProvider
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreHolder
import io.trtc.tuikit.atomicxcore.impl.gift.GiftStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.BattleStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoGuestStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LanriTorStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LikeStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveAudienceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveListStoreProvider
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraHolder
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl
import java.util.concurrent.ConcurrentHashMap

/**
 * Like capability interface.
 *
 * Responsible for like sending and cumulative count maintenance. Obtain the
 * instance for a live room via [create].
 *
 * Access the reactive state via [LikeStore.likeState]:
 * ```
 * val store = LikeStore.create(liveID)
 * store.likeState.totalLikeCount.collect { count -> ... }
 * ```
 */
abstract class LikeStore {

    /** Reactive state data. */
    abstract val likeState: LikeState

    /** Send likes. */
    abstract fun sendLike(count: Int = 1, completion: CompletionHandler?)

    /** Add a like event listener. */
    abstract fun addLikeListener(listener: LikeListener)

    /** Remove a like event listener. */
    abstract fun removeLikeListener(listener: LikeListener)

    companion object {
        /**
         * Get the [LikeStore] instance for the specified room.
         */
        @JvmStatic
        fun create(liveID: String): LikeStore {
            // LiveAudienceStore.create fetches the registry the same way, so its storesByLiveId
            // map is shared across store types. Each room's inner map therefore holds one entry
            // per store class name.
            val registry = EvdaTraHolder.getInstance()
            return if (LikeStore::class.java.name == AudioEffectStore::class.java.name) {
                AudioEffectStoreProvider.getInstance() as LikeStore
            } else if (LikeStore::class.java.name == BaseBeautyStore::class.java.name) {
                BaseBeautyStoreProvider.getInstance() as LikeStore
            } else if (LikeStore::class.java.name == DeviceStore::class.java.name) {
                DeviceStoreHolder.getInstance() as LikeStore
            } else if (LikeStore::class.java.name == LiveListStore::class.java.name) {
                LiveListStoreProvider.getInstance() as LikeStore
            } else {
                registry.logger.log(1, "getStore ${LikeStore::class.java.simpleName} liveID is empty")
                // One store instance is cached per room and store type
                val roomStores = registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
                // getOrPut keyed by this class's name returns the cached store on later calls:
                // create("r1") twice builds one LikeStoreImpl("r1") and then returns that object
                // again, while create("r2") gets its own instance.
                roomStores.getOrPut(LikeStore::class.java.name) {
                    // The when compares that same name against each supported store type. For
                    // LikeStore it reaches the LikeStoreImpl branch, and a name matching no branch
                    // throws before anything is cached.
                    when (LikeStore::class.java.name) {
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
                } as LikeStore
            }
        }
    }
}
