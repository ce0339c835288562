/*
 * Declares the abstract API for host-to-host connection in a live room: requesting, cancelling,
 * accepting, rejecting and exiting a connection, and fetching candidates by cursor. Each of these
 * six operations takes a nullable CompletionHandler, while observable data is read from
 * lanriTorState and events go to LanriTorListener. The companion's create looks up a per-liveID
 * map in the EvdaTraHolder registry and lazily builds a LanriTorStoreImpl under the store's class
 * name.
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

abstract class LanriTorStore {

    /**
     * Unlike CoGuestState, the applicant here is a single nullable value rather than a list, and
     * candidates come with a String cursor.
     */
    abstract val lanriTorState: LanriTorState

    // Called by Host
    // 主播发起跨房连线邀请
    abstract fun requestHostConnection(liveID: String?, layoutTemplate: LanriTorLayoutTemplate, timeout: Int, extraInfo : String?, callback: CompletionHandler?)

    // Called by Host
    abstract fun exitHostConnection(callback: CompletionHandler?)

    /**
     * Identifies the request by inviteeID, while accept and reject below identify it by the
     * requesting hostID.
     */
    abstract fun cancelHostConnection(inviteeID: String?, callback: CompletionHandler?)

    abstract fun acceptHostConnection(hostID: String?, callback: CompletionHandler?)

    abstract fun rejectHostConnection(hostID: String?, callback: CompletionHandler?)

    /**
     * The cursor is a non-null String, the same type as the value held in
     * lanriTorState.candidatesCursor.
     */
    abstract fun getLanriTorCandidates(cursor: String, callback: CompletionHandler?)

    /**
     * Listener parameters here are nullable, unlike the non-null ones in CoGuestStore.
     */
    abstract fun addLanriTorListener(listener: LanriTorListener?)

    abstract fun removeLanriTorListener(listener: LanriTorListener?)

    companion object {

        // Returns the store cached for liveID, creating a LanriTorStoreImpl on the first call. Later
        // calls with the same liveID get that same instance.
        @JvmStatic
        fun create(liveID: String): LanriTorStore {
            // The registry supplies both the logger and the storesByLiveId map used below.
            val registry = EvdaTraHolder.getInstance()
            // The subject is always LanriTorStore's own class name, which matches none of the four
            // shared-store branches, so only the else branch runs.
            val store: LanriTorStore = when (LanriTorStore::class.java.name) {
                // These provider branches call getInstance() without liveID and cast the result,
                // so they would not give a store bound to one room.
                AudioEffectStore::class.java.name -> AudioEffectStoreProvider.getInstance() as LanriTorStore
                BaseBeautyStore::class.java.name -> BaseBeautyStoreProvider.getInstance() as LanriTorStore
                DeviceStore::class.java.name -> DeviceStoreHolder.getInstance() as LanriTorStore
                LiveListStore::class.java.name -> LiveListStoreProvider.getInstance() as LanriTorStore
                else -> {
                    val logger = registry.logger
                    logger.log(1, "getStore ${LanriTorStore::class.java.simpleName} liveID is empty")
                    // Stores are cached per live room, keyed by the store's class name
                    val stores = registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
                    val key = LanriTorStore::class.java.name
                    // The inner map is shared by all store types of one room: CoGuestStore.create
                    // for the same liveID puts its store beside this one under its own class name.
                    // The cast below throws ClassCastException if the value under this key is not
                    // a LanriTorStore.
                    stores.getOrPut(key) {
                        // The subject is the same fixed name, so this always builds
                        // LanriTorStoreImpl and the throw below is not reached from here.
                        when (LanriTorStore::class.java.name) {
                            BarrageStore::class.java.name -> BarrageStoreImpl(liveID)
                            BattleStore::class.java.name -> BattleStoreImpl(liveID)
                            CoGuestStore::class.java.name -> CoGuestStoreImpl(liveID)
                            // Passes liveID into the new implementation, binding it to that room.
                            LanriTorStore::class.java.name -> LanriTorStoreImpl(liveID)
                            GiftStore::class.java.name -> GiftStoreImpl(liveID)
                            LikeStore::class.java.name -> LikeStoreImpl(liveID)
                            LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveID)
                            LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveID)
                            LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(liveID)
                            else -> throw Exception("type is not supported")
                        }
                    } as LanriTorStore
                }
            }
            return store
        }
    }

}
