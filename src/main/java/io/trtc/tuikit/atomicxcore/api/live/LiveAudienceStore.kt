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
 * Live audience capability interface.
 *
 * Responsible for audience list and audience interaction-related features.
 * Obtain the instance for a live room via [create].
 *
 * Access the reactive state (audience list, audience count, muted user list)
 * via [LiveAudienceStore.liveAudienceState]:
 * ```
 * val store = LiveAudienceStore.create(liveID)
 * store.liveAudienceState.audienceList.collect { list -> ... }
 * ```
 */
abstract class LiveAudienceStore {

    /** Reactive state data. */
    abstract val liveAudienceState: LiveAudienceState

    /** Fetch the audience list. */
    abstract fun fetchAudienceList(completion: CompletionHandler?)

    /** Set an administrator. */
    abstract fun setAdministrator(userID: String, completion: CompletionHandler?)

    /** Revoke an administrator. */
    abstract fun revokeAdministrator(userID: String, completion: CompletionHandler?)

    /** Kick a user out of the room. */
    abstract fun kickUserOutOfRoom(userID: String, completion: CompletionHandler?)

    /** Mute or unmute a user. */
    abstract fun disableSendMessage(userID: String, isDisable: Boolean, completion: CompletionHandler?)

    /** Observe audience events. */
    abstract fun addLiveAudienceListener(listener: LiveAudienceListener)

    /** Remove an audience event observer. */
    abstract fun removeLiveAudienceListener(listener: LiveAudienceListener)

    /**
     * The dispatch body below is repeated in each store's companion; only the type it resolves and
     * casts to differs, so edits belong in every copy.
     */
    companion object {
        /**
         * Get the [LiveAudienceStore] instance for the specified room.
         */
        @JvmStatic
        fun create(liveID: String): LiveAudienceStore {
            // Holds the room-keyed store map and the logger used here.
            val registry = EvdaTraHolder.getInstance()
            // LiveAudienceStore's name matches none of these types, so every call falls through to
            // the per-room cache below and never returns one of the providers' instances.
            return if (LiveAudienceStore::class.java.name == AudioEffectStore::class.java.name) {
                AudioEffectStoreProvider.getInstance() as LiveAudienceStore
            } else if (LiveAudienceStore::class.java.name == BaseBeautyStore::class.java.name) {
                BaseBeautyStoreProvider.getInstance() as LiveAudienceStore
            } else if (LiveAudienceStore::class.java.name == DeviceStore::class.java.name) {
                DeviceStoreHolder.getInstance() as LiveAudienceStore
            } else if (LiveAudienceStore::class.java.name == LiveListStore::class.java.name) {
                LiveListStoreProvider.getInstance() as LiveAudienceStore
            } else {
                registry.logger.log(1, "getStore ${LiveAudienceStore::class.java.simpleName} liveID is empty")
                // One store instance is cached per room and store type
                val roomStores = registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
                // Repeated calls with the same liveID return one cached instance, so every caller
                // for that room sees the same audience list, count and muted-user flows and the
                // same listeners.
                roomStores.getOrPut(LiveAudienceStore::class.java.name) {
                    // Dispatches on the requested type's name. If this threw for an unlisted type,
                    // getOrPut would store nothing and the next call would try again.
                    when (LiveAudienceStore::class.java.name) {
                        BarrageStore::class.java.name -> BarrageStoreImpl(liveID)
                        BattleStore::class.java.name -> BattleStoreImpl(liveID)
                        CoGuestStore::class.java.name -> CoGuestStoreImpl(liveID)
                        LanriTorStore::class.java.name -> LanriTorStoreImpl(liveID)
                        GiftStore::class.java.name -> GiftStoreImpl(liveID)
                        LikeStore::class.java.name -> LikeStoreImpl(liveID)
                        // The only branch this factory can reach. The instance keeps the liveID it
                        // was first created with, even if later callers hold another reference.
                        LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveID)
                        LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveID)
                        LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(liveID)
                        else -> throw Exception("type is not supported")
                    }
                } as LiveAudienceStore
            }
        }
    }
}
