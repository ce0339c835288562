/*
 * Declares the abstract API for listing, creating, joining, updating and ending live rooms,
 * together with a shared() accessor that resolves the concrete store through a registry. shared()
 * compares this class's own name against known store type names: device-type matches come from
 * their providers, this type comes from EvdaTraAccessor.getStore(), and other types are built once
 * and cached in the registry's map keyed by liveID and class name. Callers register
 * LiveListListener objects, read liveState, and get each operation's outcome through completion
 * handlers instead of return values.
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
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraAccessor
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraHolder
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl

import java.util.concurrent.ConcurrentHashMap

abstract class LiveListStore {
    companion object {
        @JvmStatic
        fun shared(): LiveListStore {
            // The registry supplies both the logger and the nested store map, keyed first by
            // liveID and then by fully qualified class name.
            val registry = EvdaTraHolder.getInstance()
            // Device and list stores are global singletons; the other stores are cached per live room.
            return when (LiveListStore::class.java.name) {
                // Device-side stores are cast to LiveListStore, which throws ClassCastException if
                // the provider's object is not one.
                AudioEffectStore::class.java.name -> AudioEffectStoreProvider.getInstance() as LiveListStore
                BaseBeautyStore::class.java.name -> BaseBeautyStoreProvider.getInstance() as LiveListStore
                DeviceStore::class.java.name -> DeviceStoreHolder.getInstance() as LiveListStore
                // Returns whatever EvdaTraAccessor holds, with no cast and no per-room caching.
                LiveListStore::class.java.name -> EvdaTraAccessor.getStore()
                else -> {
                    // Logs at level 1 before falling back to the cache stored under an empty
                    // liveID.
                    registry.logger.log(1, "getStore ${LiveListStore::class.java.simpleName} liveID is empty")
                    val stores: MutableMap<String, Any> =
                        registry.storesByLiveId.getOrPut("") { ConcurrentHashMap<String, Any>() }
                    // getOrPut builds a store only when no entry exists under this class name, so
                    // later calls return the cached object; the outer map likewise reuses its
                    // inner map for the same key.
                    stores.getOrPut(LiveListStore::class.java.name) {
                        when (LiveListStore::class.java.name) {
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
                    } as LiveListStore
                }
            }
        }
    }

    abstract val liveState: LiveListState

    abstract fun addLiveListListener(listener: LiveListListener)

    abstract fun removeLiveListListener(listener: LiveListListener)

    /**
     * Each completion parameter in this API is nullable, so callers may pass null when they need
     * no result.
     */
    abstract fun queryMetaData(keys: List<String>, completion: MetaDataCompletionHandler?)

    /**
     * cursor is nullable and count is a plain Int; the listing outcome arrives through completion
     * rather than a return value.
     */
    abstract fun fetchLiveList(cursor: String?, count: Int, completion: CompletionHandler?)

    abstract fun createLive(liveInfo: LiveInfo, completion: LiveInfoCompletionHandler?)

    abstract fun joinLive(liveID: String, completion: LiveInfoCompletionHandler?)

    abstract fun leaveLive(completion: CompletionHandler?)

    abstract fun fetchLiveInfo(liveID: String, completion: LiveInfoCompletionHandler?)

    abstract fun updateLiveInfo(
        liveInfo: LiveInfo,
        modifyFlagList: List<LiveInfo.ModifyFlag>,
        completion: CompletionHandler?
    )

    abstract fun endLive(completion: StopLiveCompletionHandler?)
    abstract fun updateLiveMetaData(metaData: HashMap<String, String>, completion: CompletionHandler?)
    /**
     * reset() takes no callback, so it reports nothing back to the caller.
     */
    abstract fun reset()
}
