/*
 * Resolves the live list and device stores and hands them to a CoreStateProvider on the given
 * coroutine scope. load resolves each store through resolveStore, then launches child coroutines
 * that push the store into the provider and start its camera, microphone, facing and volume
 * observers. Because every step runs in its own child, cancelling scope stops all of them.
 * resolveStore picks an instance by comparing the reified type's Java class name.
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
import io.trtc.tuikit.atomicxcore.api.barrage.ClassNameResolver
import io.trtc.tuikit.atomicxcore.api.barrage.ClassTagBuilder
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
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EvdaTraLoader(
    val scope: CoroutineScope,
    val viewModel: CoreStateProvider,
) {
    /**
     * There is no guard against repeat calls: each call launches another full set of updates and
     * observers on the same provider.
     */
    fun load() {
        scope.launch {
            val liveListStore = resolveStore<LiveListStore>()
            // Each update and observer is a separate child, so one that suspends for a long time,
            // such as a flow collection, does not hold up the launches after it.
            launch { viewModel.updateLiveListStore(liveListStore) }
            val deviceStore = resolveStore<DeviceStore>()
            launch { viewModel.updateDeviceStore(deviceStore) }
            // The same deviceStore instance feeds all four observers.
            launch { viewModel.observeCameraStatus(deviceStore) }
            launch { viewModel.observeMicrophoneStatus(deviceStore) }
            launch { viewModel.observeCameraFacing(deviceStore) }
            launch { viewModel.observeVolume(deviceStore) }
        }
    }
}

// Shared stores are returned directly; any other store is cached per live ID, here under the empty ID.
private inline fun <reified T : Any> resolveStore(): T {
    val registry = EvdaTraHolder.getInstance()
    // For example, resolveStore<DeviceStore>() matches the DeviceStore branch and returns
    // DeviceStoreHolder.shared() cast to T.
    return when (T::class.java.name) {
        AudioEffectStore::class.java.name -> AudioEffectStoreProvider.getInstance() as T
        BaseBeautyStore::class.java.name -> BaseBeautyStoreProvider.getInstance() as T
        DeviceStore::class.java.name -> DeviceStoreHolder.shared() as T
        LiveListStore::class.java.name -> EvdaTraAccessor.getStore() as T
        else -> {
            val logger = registry.logger
            // Every lookup that reaches this branch logs a message, because this path always uses
            // the empty live ID.
            logger.log(
                1,
                ClassTagBuilder.buildClassTag(T::class.java, StringBuilder("getStore "), " liveID is empty", logger, "message")
            )
            // The inner concurrent map for the empty ID is created on first use and kept in
            // storesByLiveId, so later calls reuse its cached stores.
            val liveStores = registry.storesByLiveId.getOrPut("") { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>
            // The cache key comes from ClassNameResolver rather than from the class name compared
            // above.
            val key = ClassNameResolver.resolveClassName(liveStores, T::class.java, "getName(...)")
            // getOrPut builds a store only when the key is absent, so a repeated request with the
            // same key returns the cached object.
            liveStores.getOrPut(key) {
                // A type outside this list throws. Nothing is cached for it, because getOrPut
                // stores a value only after the lambda returns.
                when (T::class.java.name) {
                    // Every per-live store is built with the empty live ID, matching the cache
                    // slot it is stored under.
                    BarrageStore::class.java.name -> BarrageStoreImpl("")
                    BattleStore::class.java.name -> BattleStoreImpl("")
                    CoGuestStore::class.java.name -> CoGuestStoreImpl("")
                    LanriTorStore::class.java.name -> LanriTorStoreImpl("")
                    GiftStore::class.java.name -> GiftStoreImpl("")
                    LikeStore::class.java.name -> LikeStoreImpl("")
                    LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl("")
                    LiveSeatStore::class.java.name -> LiveSeatStoreImpl("")
                    LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl("")
                    else -> throw Exception("type is not supported")
                }
            } as T
        }
    }
}
