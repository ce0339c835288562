/*
 * Defines the abstract API for voice-changer, reverb and ear-monitor settings, plus observable
 * state for those values. Callers get an instance through shared(), observe audioEffectState, and
 * call the setters or reset(). The type of each setter's parameter matches one of the state's
 * flows. shared() resolves the instance by comparing this class's own name against known store
 * types. For this class, that comparison returns the process-wide instance from
 * AudioEffectStoreProvider.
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

abstract class AudioEffectStore {

    /**
     * Each property is a StateFlow, so observers always read a current value and are notified of
     * later emissions.
     */
    abstract val audioEffectState: AudioEffectState

    companion object {
        @JvmStatic
        fun shared(): AudioEffectStore {
            val registry = EvdaTraHolder.getInstance()
            // The when subject is this class's own name, so it equals the first branch. The
            // provider instance is returned after an unchecked cast, which throws
            // ClassCastException if that object is not an AudioEffectStore.
            return when (AudioEffectStore::class.java.name) {
                // Global stores are singletons
                AudioEffectStore::class.java.name -> AudioEffectStoreProvider.getInstance() as AudioEffectStore
                BaseBeautyStore::class.java.name -> BaseBeautyStoreProvider.getInstance() as AudioEffectStore
                DeviceStore::class.java.name -> DeviceStoreHolder.getInstance() as AudioEffectStore
                LiveListStore::class.java.name -> LiveListStoreImpl.shared as AudioEffectStore
                else -> {
                    // Room stores are cached per live ID
                    registry.logger.log(1, "getStore ${AudioEffectStore::class.java.name} liveID is empty")
                    val stores = registry.storesByLiveId.getOrPut("") { ConcurrentHashMap() }
                    stores.getOrPut(AudioEffectStore::class.java.name) {
                        when (AudioEffectStore::class.java.name) {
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
                    } as AudioEffectStore
                }
            }
        }
    }

    /**
     * Takes the same AudioChangerType enum that audioEffectState.audioChangerType carries. How the
     * change is applied is left to the implementation.
     */
    abstract fun setAudioChangerType(type: AudioChangerType)

    /**
     * Takes the same AudioReverbType enum that audioEffectState.audioReverbType carries.
     */
    abstract fun setAudioReverbType(type: AudioReverbType)

    /**
     * The Boolean parameter has the same type as audioEffectState.isEarMonitorOpened. The
     * implementation decides how it is applied.
     */
    abstract fun setVoiceEarMonitorEnable(enable: Boolean)

    /**
     * The Int parameter has the same type as audioEffectState.earMonitorVolume. No range is
     * enforced at this level, so any bounds checking belongs to the implementation.
     */
    abstract fun setVoiceEarMonitorVolume(volume: Int)

    /**
     * Declared with no parameters or return value. What it restores is defined only by the
     * implementing class.
     */
    abstract fun reset()
}
