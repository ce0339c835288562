/*
 * Declares the battle contract between live rooms. Callers request a battle with a BattleConfig
 * and a list of user IDs, then cancel, accept, reject or exit it by battle ID, and results come
 * back through callbacks and listeners. Battle data is read from battleState, whose StateFlows
 * carry the current battle, its users and its scores. Instances come from the static create
 * factory, which looks up a per-liveID cache in a shared registry. It builds a BattleStoreImpl the
 * first time a liveID is seen, so later calls with the same liveID return that same object.
 */
package io.trtc.tuikit.atomicxcore.api.live

import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraHolder
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreHolder
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreProvider
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreProvider
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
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

/**
 * Abstract API surface; callers get instances through create rather than by subclassing it.
 */
abstract class BattleStore {
    /**
     * Observable streams that callers collect to follow battle changes; currentBattleInfo may
     * carry null.
     */
    abstract val battleState: BattleState

    // ========== Battle ==========
    abstract fun requestBattle(config: BattleConfig, userIDList: List<String>, timeout: Int, callback: BattleRequestCallback?)

    abstract fun cancelBattleRequest(battleID: String?, requestUserIDs: List<String>, callback: CompletionHandler?)

    abstract fun acceptBattle(battleID: String?, callback: CompletionHandler?)

    abstract fun rejectBattle(battleID: String?, callback: CompletionHandler?)

    abstract fun exitBattle(battleID: String?, callback: CompletionHandler?)

    // ========== Event Subscription ==========
    abstract fun addBattleListener(listener: BattleListener?)

    abstract fun removeBattleListener(listener: BattleListener?)

    companion object {

        // @JvmStatic exposes create as a static method, so Java callers can write
        // BattleStore.create(liveID) without going through Companion.
        @JvmStatic
        fun create(liveID: String): BattleStore {
            // The registry supplies both the logger and storesByLiveId, a cache keyed first by
            // liveID and then by store class name.
            val registry = EvdaTraHolder.getInstance()
            val storeName = BattleStore::class.java.name
            // Device and live list stores are shared singletons; the others are cached per liveID.
            return when (storeName) {
                AudioEffectStore::class.java.name -> AudioEffectStoreProvider.getInstance() as BattleStore
                BaseBeautyStore::class.java.name -> BaseBeautyStoreProvider.getInstance() as BattleStore
                DeviceStore::class.java.name -> DeviceStoreHolder.getInstance() as BattleStore
                LiveListStore::class.java.name -> LiveListStoreImpl.shared as BattleStore
                else -> {
                    registry.logger.log(1, "getStore ${BattleStore::class.java.simpleName} liveID is empty")
                    // An empty inner map is created the first time this liveID is used, and later
                    // calls reuse it, so every store for one live room is kept in one map.
                    val liveStores = registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
                    // The fully qualified class name is the cache key, so each store type has one
                    // cached instance per liveID.
                    val key = BattleStore::class.java.name
                    // getOrPut runs the builder only when nothing is cached under key; otherwise
                    // it returns the existing instance, which is then cast to BattleStore.
                    liveStores.getOrPut(key) {
                        when (key) {
                            BarrageStore::class.java.name -> BarrageStoreImpl(liveID)
                            // The new BattleStoreImpl is bound to the liveID it was created for,
                            // so stores for different live rooms never share battle state.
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
                    } as BattleStore
                }
            }
        }
    }
}
