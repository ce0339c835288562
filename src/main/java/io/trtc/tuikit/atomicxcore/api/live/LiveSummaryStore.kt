/*
 * Gives callers a LiveSummaryStore for a live session through a static factory that never exposes
 * the implementation class. create checks the requested class name against global stores kept as
 * single shared instances. Otherwise it looks up or builds a live-scoped store inside a per-liveID
 * map held by the registry from EvdaTraHolder. Because the built store is written back into that
 * map, later calls with the same liveID reuse it, while a different liveID gets its own instance.
 */
package io.trtc.tuikit.atomicxcore.api.live

import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraHolder
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreHolder
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreProvider
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreProvider
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.barrage.ClassNameResolver
import io.trtc.tuikit.atomicxcore.api.barrage.ClassTagBuilder
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.gift.GiftStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.BattleStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoGuestStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LanriTorStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LikeStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveAudienceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveListStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraRegistry
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl

import java.util.concurrent.ConcurrentHashMap

abstract class LiveSummaryStore {

    /**
     * Implementations supply the summary as a LiveSummaryState, whose StateFlow carries the
     * current LiveSummaryData.
     */
    abstract val liveSummaryState: LiveSummaryState

    companion object {
        /**
         * JvmStatic makes create callable from Java as LiveSummaryStore.create(liveID) rather than
         * through Companion.
         */
        @JvmStatic
        fun create(liveID: String): LiveSummaryStore {
            val registry = EvdaTraHolder.getInstance()
            // Global device/list stores are singletons; live-scoped stores are cached per liveID.
            return if (LiveSummaryStore::class.java.name == AudioEffectStore::class.java.name) {
                AudioEffectStoreProvider.getInstance() as LiveSummaryStore
            } else if (LiveSummaryStore::class.java.name == BaseBeautyStore::class.java.name) {
                BaseBeautyStoreProvider.getInstance() as LiveSummaryStore
            } else if (LiveSummaryStore::class.java.name == DeviceStore::class.java.name) {
                DeviceStoreHolder.getInstance() as LiveSummaryStore
            } else if (LiveSummaryStore::class.java.name == LiveListStore::class.java.name) {
                LiveListStoreImpl.shared as LiveSummaryStore
            } else {
                val logger = registry.logger
                logger.log(
                    1,
                    ClassTagBuilder.buildClassTag(
                        LiveSummaryStore::class.java,
                        StringBuilder("getStore "),
                        " liveID is empty",
                        logger,
                        "message"
                    )
                )
                // Each liveID gets its own inner ConcurrentHashMap, created on first request, so
                // stores of different sessions sit in separate maps.
                val storeMap = registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
                val key = ClassNameResolver.resolveClassName(storeMap, LiveSummaryStore::class.java, "getName(...)")
                var store = storeMap[key]
                // A new implementation is built only when nothing is cached. For example, calling
                // create("a") twice yields the same LiveSummaryStoreImpl, while create("b") builds
                // a second one.
                if (store == null) {
                    // The implementation is chosen by matching fully qualified class names, so the
                    // LiveSummaryStore entry selects LiveSummaryStoreImpl. A name with no entry
                    // throws before anything is cached.
                    store = when (LiveSummaryStore::class.java.name) {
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
                    // Caching under the resolved key is what makes later lookups for this liveID
                    // return the same instance.
                    storeMap[key] = store
                }
                store as LiveSummaryStore
            }
        }
    }
}
