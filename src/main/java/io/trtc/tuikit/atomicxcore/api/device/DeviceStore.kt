/*
 * Defines the abstract device-control contract (capture, audio output, screen sharing, camera
 * testing, mirroring, volumes and listeners) over an observable deviceState, plus a static
 * shared() accessor. shared() matches a class name against known store types: some come from
 * singleton holders, and the rest are built lazily and cached per liveID in the registry's
 * concurrent map. Opening the camera or microphone can report back through an optional completion
 * handler, while closing and setting calls return nothing. Listeners attached with addListener
 * stay attached until passed to removeListener.
 */
package io.trtc.tuikit.atomicxcore.api.device

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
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
import io.trtc.tuikit.atomicxcore.api.view.CameraView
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
 * The only shown way to obtain an instance is shared(), which hands back the DeviceStoreHolder
 * singleton.
 */
abstract class DeviceStore {
    abstract val deviceState: DeviceState

    /**
     * completion is nullable, so a caller may pass null and not wait for the outcome;
     * useFrontCamera selects the lens to open with.
     */
    abstract fun openLocalCamera(useFrontCamera: Boolean, completion: CompletionHandler?)

    abstract fun closeLocalCamera()

    abstract fun openLocalMicrophone(completion: CompletionHandler?)

    abstract fun closeLocalMicrophone()

    abstract fun setAudioRoute(route: AudioRoute)

    abstract fun switchCamera(isFrontCamera: Boolean)

    abstract fun setFocus(owner: DeviceFocusOwner)

    abstract fun updateVideoQuality(quality: VideoQuality)

    abstract fun startScreenShare()

    abstract fun stopScreenShare()

    /**
     * Unlike the open calls, completion is required here; the test stays active until
     * stopCameraTest is called.
     */
    abstract fun startCameraTest(view: CameraView, completion: CompletionHandler)

    abstract fun stopCameraTest()

    abstract fun switchMirror(mirrorType: MirrorType)

    abstract fun setOutputVolume(volume: Int)

    abstract fun setCaptureVolume(volume: Int)

    abstract fun enableSmartCellularSwitchMode(enabled: Boolean)

    abstract fun reset()

    /**
     * Each listener added here should be passed to removeListener with the same reference to
     * detach it.
     */
    abstract fun addListener(listener: DeviceListener)

    abstract fun removeListener(listener: DeviceListener)

    companion object {
        /**
         * Global stores come from their own holders; room-scoped stores are cached per liveID,
         * here under the empty liveID.
         */
        @JvmStatic
        fun shared(): DeviceStore {
            // registry is used only by the fallback branch, for logging and for the per-liveID
            // store cache.
            val registry = EvdaTraHolder.getInstance()
            val cls = DeviceStore::class.java
            // cls is fixed to DeviceStore's own class, so this match resolves to the
            // DeviceStoreHolder branch; each holder branch casts its singleton to DeviceStore.
            return when (cls.name) {
                AudioEffectStore::class.java.name -> AudioEffectStoreProvider.getInstance() as DeviceStore
                BaseBeautyStore::class.java.name -> BaseBeautyStoreProvider.getInstance() as DeviceStore
                DeviceStore::class.java.name -> DeviceStoreHolder.getInstance() as DeviceStore
                LiveListStore::class.java.name -> LiveListStoreProvider.getInstance() as DeviceStore
                else -> {
                    registry.logger.log(1, "getStore ${cls.name} liveID is empty")
                    // Kotlin's getOrPut on a ConcurrentMap stores through putIfAbsent, so racing
                    // callers share one inner map even if more than one gets built.
                    val storeMap = registry.storesByLiveId.getOrPut("") { ConcurrentHashMap() }
                    val key = cls.name
                    // The inner map keeps one store per class name, so repeated calls return the
                    // same instance; an unsupported name throws before anything is cached.
                    storeMap.getOrPut(key) {
                        when (cls.name) {
                            // Each store is built with the same liveID that keys the outer map,
                            // keeping the cache key and the store's own liveID in step.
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
                    } as DeviceStore
                }
            }
        }
    }
}
