/*
 * Declares the abstract seat API for one live room, covering locking, taking, leaving and moving
 * seats, muting, and opening or closing remote devices, together with a create(liveID) factory.
 * create looks the store up in the registry's storesByLiveId map under the given liveID and this
 * class's name. It constructs a LiveSeatStoreImpl for that room on first use and returns the
 * cached instance afterwards. Results come back through nullable CompletionHandler callbacks and
 * LiveSeatListener objects, while liveSeatState carries the observable seat data. Two
 * module-internal sets on the base class give every implementation its own mutable storage.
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

abstract class LiveSeatStore {
    companion object {
        @JvmStatic
        fun create(liveID: String): LiveSeatStore {
            val registry = EvdaTraHolder.getInstance()
            // Device and list stores are global singletons; the other stores are cached per live room.
            return when (LiveSeatStore::class.java.name) {
                AudioEffectStore::class.java.name -> AudioEffectStoreProvider.getInstance() as LiveSeatStore
                BaseBeautyStore::class.java.name -> BaseBeautyStoreProvider.getInstance() as LiveSeatStore
                DeviceStore::class.java.name -> DeviceStoreHolder.getInstance() as LiveSeatStore
                // Unlike shared(), this arm casts the accessor's store and would throw
                // ClassCastException if it were not a LiveSeatStore.
                LiveListStore::class.java.name -> EvdaTraAccessor.getStore() as LiveSeatStore
                else -> {
                    // Logs at level 1 on each call that reaches the cache branch.
                    registry.logger.log(1, "getStore ${LiveSeatStore::class.java.simpleName} liveID is empty")
                    // Example: create("room1") twice yields the same object, because the first
                    // call stores LiveSeatStoreImpl("room1") under storesByLiveId["room1"] at
                    // LiveSeatStore's name; create("room2") gets a separate instance in its own
                    // inner map.
                    val stores: MutableMap<String, Any> =
                        registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap<String, Any>() }
                    stores.getOrPut(LiveSeatStore::class.java.name) {
                        when (LiveSeatStore::class.java.name) {
                            BarrageStore::class.java.name -> BarrageStoreImpl(liveID)
                            BattleStore::class.java.name -> BattleStoreImpl(liveID)
                            CoGuestStore::class.java.name -> CoGuestStoreImpl(liveID)
                            LanriTorStore::class.java.name -> LanriTorStoreImpl(liveID)
                            GiftStore::class.java.name -> GiftStoreImpl(liveID)
                            LikeStore::class.java.name -> LikeStoreImpl(liveID)
                            LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveID)
                            // This arm matches, so the cached store is a LiveSeatStoreImpl bound
                            // to the liveID passed to create.
                            LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveID)
                            LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(liveID)
                            else -> throw Exception("type is not supported")
                        }
                    } as LiveSeatStore
                }
            }
        }
    }
    abstract val liveSeatState: LiveSeatState
    /**
     * Module-internal and held per store instance; mutableSetOf yields a LinkedHashSet, so adding
     * a string already present has no effect and iteration keeps insertion order.
     */
    internal val hasAudioStreamUserList: MutableSet<String> = mutableSetOf()
    /**
     * Built the same way as the audio set but kept separate, so a string can be in one set, both,
     * or neither.
     */
    internal val hasVideoStreamUserList: MutableSet<String> = mutableSetOf()
    abstract fun addLiveSeatEventListener(listener: LiveSeatListener)

    abstract fun removeLiveSeatEventListener(listener: LiveSeatListener)

    /**
     * lockSeat, unlockSeat and takeSeat address a seat by index, while the kick and remote-device
     * calls address a user by ID.
     */
    abstract fun lockSeat(seatIndex: Int, completion: CompletionHandler?)

    abstract fun unlockSeat(seatIndex: Int, completion: CompletionHandler?)

    abstract fun kickUserOutOfSeat(userID: String, completion: CompletionHandler?)

    /**
     * Unlike unmuteMicrophone, this call has no completion, so the caller gets no result callback.
     */
    abstract fun muteMicrophone()

    abstract fun unmuteMicrophone(completion: CompletionHandler?)

    abstract fun closeRemoteCamera(userID: String, completion: CompletionHandler?)

    abstract fun closeRemoteMicrophone(userID: String, completion: CompletionHandler?)

    abstract fun takeSeat(seatIndex: Int, completion: CompletionHandler?)

    abstract fun moveUserToSeat(
        userID: String,
        targetIndex: Int,
        policy: MoveSeatPolicy = MoveSeatPolicy.ABORT_WHEN_OCCUPIED,
        completion: CompletionHandler?
    )

    abstract fun leaveSeat(completion: CompletionHandler?)

    /**
     * policy has no default here, so every caller must supply one.
     */
    abstract fun openRemoteCamera(userID: String, policy: DeviceControlPolicy, completion: CompletionHandler?)

    abstract fun openRemoteMicrophone(userID: String, policy: DeviceControlPolicy, completion: CompletionHandler?)
}
