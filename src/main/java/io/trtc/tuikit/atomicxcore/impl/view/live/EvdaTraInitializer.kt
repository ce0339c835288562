/*
 * Looks up store instances for one live session and starts the coroutines that connect each store
 * to a CoreStateProvider. initializeLiveStores gets the seat, co-guest, LanriTor and battle stores
 * through getStore. It then launches one coroutine per handler in the caller's scope, so the
 * handlers run concurrently and end when that scope is cancelled. getStore hands back shared
 * singletons for device and live-list types. For any other supported type it returns a per-live
 * store, cached in the registry's storesByLiveId map under the live ID and then the class name.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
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
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraAccessor
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraHolder
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraRegistry
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Every store here comes from getStore with the same liveId, so a second call for the same liveId
 * reuses the cached stores but launches a second set of coroutines.
 */
internal fun initializeLiveStores(scope: CoroutineScope, liveId: String, viewModel: CoreStateProvider) {
    // LiveSeatStore setup
    val seatStore = getStore<LiveSeatStore>(EvdaTraHolder.getInstance(), liveId)
    scope.launch {
        LiveSeatStoreCoroutine(viewModel, seatStore)
    }

    // CoGuestStore setup
    val coGuestStore = getStore<CoGuestStore>(EvdaTraHolder.getInstance(), liveId)
    // The three co-guest handlers all receive the same store instance.
    scope.launch {
        CoGuestStoreCoroutineB(viewModel, coGuestStore)
    }
    scope.launch {
        CoGuestStoreCoroutineA(viewModel, coGuestStore)
    }
    scope.launch {
        CoGuestStoreCoroutineC(viewModel, coGuestStore)
    }

    // LanriTorStore setup
    val lanriTorStore = getStore<LanriTorStore>(EvdaTraHolder.getInstance(), liveId)
    scope.launch {
        LanriTorStoreCoroutineC(viewModel, lanriTorStore)
    }
    scope.launch {
        LanriTorStoreCoroutineB(viewModel, lanriTorStore)
    }
    scope.launch {
        LanriTorStoreTask(viewModel, lanriTorStore)
    }

    // BattleStore setup
    val battleStore = getStore<BattleStore>(EvdaTraHolder.getInstance(), liveId)
    scope.launch {
        BattleStoreTask(viewModel, battleStore)
    }
    scope.launch {
        BattleStoreAltTask(viewModel, battleStore)
    }
}

@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> getStore(registry: EvdaTraRegistry, liveId: String): T {
    // Device and live-list stores are shared singletons, not bound to a live
    when (T::class.java.name) {
        // These singleton branches return before the liveId check, so the liveId is ignored and
        // nothing is written into the registry for them.
        AudioEffectStore::class.java.name -> return AudioEffectStoreProvider.getInstance() as T
        BaseBeautyStore::class.java.name -> return BaseBeautyStoreProvider.getInstance() as T
        DeviceStore::class.java.name -> return DeviceStoreHolder.getInstance() as T
        LiveListStore::class.java.name -> return EvdaTraAccessor.getStore() as T
    }
    // An empty liveId is only logged, not rejected. The store is still built and cached under the
    // empty key, so every caller with an empty ID shares the same instances.
    if (liveId.isEmpty()) {
        registry.logger.log(1, "getStore ${T::class.java.simpleName} liveID is empty")
    }
    // Per-live stores are created lazily and cached by class name
    val liveStores = registry.storesByLiveId.getOrPut(liveId) { ConcurrentHashMap() }
    val key = T::class.java.name
    // For example, the first getStore<GiftStore>("a") builds GiftStoreImpl("a") and caches it
    // under GiftStore's class name. A later call with "a" returns that same object, while a call
    // with "b" builds a separate one.
    var store = liveStores[key]
    if (store == null) {
        // T is bounded only by Any, so any type not listed here reaches the else branch and throws
        // at runtime.
        store = when (key) {
            BarrageStore::class.java.name -> BarrageStoreImpl(liveId)
            BattleStore::class.java.name -> BattleStoreImpl(liveId)
            CoGuestStore::class.java.name -> CoGuestStoreImpl(liveId)
            LanriTorStore::class.java.name -> LanriTorStoreImpl(liveId)
            GiftStore::class.java.name -> GiftStoreImpl(liveId)
            LikeStore::class.java.name -> LikeStoreImpl(liveId)
            LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveId)
            LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveId)
            LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(liveId)
            else -> throw Exception("type is not supported")
        }
        liveStores[key] = store
    }
    // Because T is reified, this cast is checked at runtime against T's class.
    return store as T
}
