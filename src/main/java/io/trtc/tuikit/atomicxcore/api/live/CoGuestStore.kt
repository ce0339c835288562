/*
 * Declares the abstract co-guest API for one live room: host-side calls to invite, cancel, accept
 * or reject and disconnect, and audience-side calls to apply, cancel and answer invitations, each
 * with a nullable CompletionHandler, plus separate guest and host listener registration. Current
 * lists are read from coGuestState rather than returned by these calls. The companion's create
 * fetches a per-liveID map from the EvdaTraHolder registry and lazily stores a CoGuestStoreImpl in
 * it under CoGuestStore's class name, so repeated calls for one room share one store.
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

abstract class CoGuestStore{

    /**
     * Holds the lists as StateFlows, which always carry a current value, so callers can read them
     * at once or collect later changes.
     */
    abstract val coGuestState: CoGuestState

    // Called by Host
    // 主播发起连麦邀请
    abstract fun inviteToSeat(userID: String?, seatIndex: Int, timeout: Int, extraInfo : String?, callback: CompletionHandler?)

    /**
     * Here userID is non-null, unlike the other host and audience calls, so Kotlin callers must
     * pass a real ID.
     */
    abstract fun cancelInvitation(userID: String, completion: CompletionHandler?)

    abstract fun acceptApplication(userID: String?, completion: CompletionHandler?)

    abstract fun rejectApplication(userID: String?, completion: CompletionHandler?)

    abstract fun disconnect(completion: CompletionHandler?)

    // Called by Audience

    abstract fun applyForSeat(seatIndex: Int, timeout: Int, extraInfo :String?, completion: CompletionHandler?)

    abstract fun cancelApplication(completion: CompletionHandler?)

    abstract fun acceptInvitation(userID: String?, completion: CompletionHandler?)

    abstract fun rejectInvitation(userID: String?, completion: CompletionHandler?)

    /**
     * Guest and host events use separate listener types, each with its own add and remove pair.
     */
    abstract fun addGuestListener(listener: GuestListener)

    abstract fun removeGuestListener(listener: GuestListener)

    abstract fun addHostListener(listener: HostListener)

    abstract fun removeHostListener(listener: HostListener)

    companion object {

        // JvmStatic lets Java callers write CoGuestStore.create(liveID) without going through
        // Companion.
        @JvmStatic
        fun create(liveID: String): CoGuestStore{
            val registry = EvdaTraHolder.getInstance()
            // The subject is CoGuestStore's own class name, which equals none of the four provider
            // branches, so the result comes from the else block.
            val store: CoGuestStore = when (CoGuestStore::class.java.name) {
                // These provider branches call getInstance() without liveID, so they could not
                // give a store bound to one room.
                AudioEffectStore::class.java.name -> AudioEffectStoreProvider.getInstance() as CoGuestStore
                BaseBeautyStore::class.java.name -> BaseBeautyStoreProvider.getInstance() as CoGuestStore
                DeviceStore::class.java.name -> DeviceStoreHolder.getInstance() as CoGuestStore
                LiveListStore::class.java.name -> LiveListStoreProvider.getInstance() as CoGuestStore
                else -> {
                    val logger = registry.logger
                    logger.log(1, "getStore ${CoGuestStore::class.java.simpleName} liveID is empty")
                    // Stores are cached per live room, keyed by the store's class name
                    val stores = registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
                    val key = CoGuestStore::class.java.name
                    // getOrPut returns the cached store or builds and saves a new one, so
                    // create("r1") twice yields one object while create("r2") gets a separate one.
                    // The result is cast to CoGuestStore, so a value of another type under this
                    // key would throw ClassCastException.
                    stores.getOrPut(key) {
                        when (CoGuestStore::class.java.name) {
                            BarrageStore::class.java.name -> BarrageStoreImpl(liveID)
                            BattleStore::class.java.name -> BattleStoreImpl(liveID)
                            // This is the branch the fixed subject selects, building the
                            // implementation bound to liveID.
                            CoGuestStore::class.java.name -> CoGuestStoreImpl(liveID)
                            LanriTorStore::class.java.name -> LanriTorStoreImpl(liveID)
                            GiftStore::class.java.name -> GiftStoreImpl(liveID)
                            LikeStore::class.java.name -> LikeStoreImpl(liveID)
                            LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveID)
                            LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveID)
                            LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(liveID)
                            else -> throw Exception("type is not supported")
                        }
                    } as CoGuestStore
                }
            }
            return store
        }
    }
}
