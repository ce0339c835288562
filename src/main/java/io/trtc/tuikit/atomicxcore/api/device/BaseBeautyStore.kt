/*
 * Defines the abstract API for basic beauty settings: a state of three level flows, setters for
 * smoothing, whiteness and ruddiness, and a reset. Callers get an instance through shared(), which
 * picks a source by comparing the fully qualified name of BaseBeautyStore with the names of other
 * store types and then casts the result. The second test compares the name with itself, so the
 * instance comes from BaseBeautyStoreProvider.
 */
package io.trtc.tuikit.atomicxcore.api.device

import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraHolder
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreHolder
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreProvider
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreProvider
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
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

abstract class BaseBeautyStore {

    /**
     * Typed as StateFlow, so callers can read and collect the levels but cannot assign them;
     * changes go through the setters declared below.
     */
    abstract val baseBeautyState: BaseBeautyState

    companion object {
        /**
         * JvmStatic lets Java callers reach shared() as a static method on BaseBeautyStore.
         */
        @JvmStatic
        fun shared(): BaseBeautyStore {
            // The registry is fetched on every call but is read only in the final fallback branch,
            // for logging and for its per-live-ID store map.
            val registry = EvdaTraHolder.getInstance()
            val store: BaseBeautyStore
            // AudioEffectStore is in the same package under a different simple name, so this name
            // test is false.
            if (BaseBeautyStore::class.java.name == AudioEffectStore::class.java.name) {
                store = AudioEffectStoreProvider.getInstance() as BaseBeautyStore
            } else if (BaseBeautyStore::class.java.name == BaseBeautyStore::class.java.name) {
                // The as cast throws ClassCastException if the provider's instance is not a
                // BaseBeautyStore.
                store = BaseBeautyStoreProvider.getInstance() as BaseBeautyStore
            } else if (BaseBeautyStore::class.java.name == DeviceStore::class.java.name) {
                store = DeviceStoreHolder.getInstance() as BaseBeautyStore
            } else if (BaseBeautyStore::class.java.name == LiveListStore::class.java.name) {
                store = LiveListStoreImpl.shared as BaseBeautyStore
            } else {
                registry.logger.log(1, "getStore " + BaseBeautyStore::class.java.simpleName + " liveID is empty")
                // No live ID is known here, so the store is kept under an empty one
                val storesOfLive = registry.storesByLiveId.getOrPut("") { ConcurrentHashMap() }
                val key = BaseBeautyStore::class.java.name
                // On a miss, the when below picks an implementation by class name, builds it with
                // an empty live ID and throws for any type it does not list; getOrPut keeps the
                // result under the class name before the cast.
                store = storesOfLive.getOrPut(key) {
                    when (BaseBeautyStore::class.java.name) {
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
                } as BaseBeautyStore
            }
            return store
        }
    }

    /**
     * No range or clamping is applied here; each implementation decides how a level is checked and
     * applied.
     */
    abstract fun setSmoothLevel(smoothLevel: Float)

    abstract fun setWhitenessLevel(whitenessLevel: Float)

    abstract fun setRuddyLevel(ruddyLevel: Float)

    abstract fun reset()
}
