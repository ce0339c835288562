/*
 * Forwards hybrid requests for camera, microphone, screen share, volume, audio route, mirror,
 * video quality and reset to DeviceStore.shared(), so every call acts on one shared device store.
 * Each method reads its boolean or numeric params with a default. Integer codes for audio route,
 * mirror and video quality are converted by each enum's parse function. Replies are built with
 * HybridResponse and passed to the string callback. Only openLocalCamera and openLocalMicrophone
 * wait for the store's CompletionHandler and can report a failure; every other method reports
 * success right after the store call returns.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.AudioRoute
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.MirrorType
import io.trtc.tuikit.atomicxcore.api.device.VideoQuality
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

class DeviceAPI(private val context: Context) {

    fun openLocalCamera(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // A missing or non-boolean isFront selects true.
        val isFront = params?.get("isFront") as? Boolean ?: true
        // Adapts the store's success and failure callbacks to the bridge's string callback, using
        // request.api so the reply names the call it answers.
        val completionHandler = object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }
            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        }
        DeviceStore.shared().openLocalCamera(isFront, completionHandler)
    }

    fun closeLocalCamera(request: HybridRequest, callback: (String) -> Unit) {
        DeviceStore.shared().closeLocalCamera()
        // closeLocalCamera takes no completion handler, so success is reported without any
        // confirmation from the store.
        callback.invoke(HybridResponse.success(request.api))
    }

    fun startScreenShare(request: HybridRequest, callback: (String) -> Unit) {
        DeviceStore.shared().startScreenShare()
        callback.invoke(HybridResponse.success(request.api))
    }

    fun stopScreenShare(request: HybridRequest, callback: (String) -> Unit) {
        DeviceStore.shared().stopScreenShare()
        callback.invoke(HybridResponse.success(request.api))
    }

    fun switchCamera(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // As in openLocalCamera, a missing isFront selects true.
        val isFront = params?.get("isFront") as? Boolean ?: true
        DeviceStore.shared().switchCamera(isFront)
        callback.invoke(HybridResponse.success(request.api))
    }

    fun openLocalMicrophone(request: HybridRequest, callback: (String) -> Unit) {
        // This is the same adapter as in openLocalCamera, so a microphone failure from the store
        // reaches the caller with its code and description.
        val completionHandler = object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }
            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        }
        DeviceStore.shared().openLocalMicrophone(completionHandler)
    }

    fun closeLocalMicrophone(request: HybridRequest, callback: (String) -> Unit) {
        DeviceStore.shared().closeLocalMicrophone()
        callback.invoke(HybridResponse.success(request.api))
    }

    fun setOutputVolume(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // Any JSON number is accepted and truncated by toInt, so 75.9 becomes 75; a missing volume
        // becomes 0.
        val volume = (params?.get("volume") as? Number)?.toInt() ?: 0
        DeviceStore.shared().setOutputVolume(volume)
        callback.invoke(HybridResponse.success(request.api))
    }

    fun setAudioRoute(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // A missing code passes 0 to AudioRoute.parse, and fractional numbers are truncated first.
        val audioRouteValue = (params?.get("audioRoute") as? Number)?.toInt() ?: 0
        val audioRoute = AudioRoute.parse(audioRouteValue)
        DeviceStore.shared().setAudioRoute(audioRoute)
        callback.invoke(HybridResponse.success(request.api))
    }

    fun switchMirror(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // As with the audio route, a missing mirrorType passes 0 to MirrorType.parse.
        val type = (params?.get("mirrorType") as? Number)?.toInt() ?: 0
        val mirrorType = MirrorType.parse(type)
        DeviceStore.shared().switchMirror(mirrorType)
        callback.invoke(HybridResponse.success(request.api))
    }

    fun setCaptureVolume(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // The capture volume is read the same way as the output volume, so a missing value becomes
        // 0.
        val volume = (params?.get("volume") as? Number)?.toInt() ?: 0
        DeviceStore.shared().setCaptureVolume(volume)
        callback.invoke(HybridResponse.success(request.api))
    }

    fun updateVideoQuality(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // The default here is 1, not 0 as for the other numeric params, before the value goes to
        // VideoQuality.parse.
        val quality = (params?.get("quality") as? Number)?.toInt() ?: 1
        val videoQuality = VideoQuality.parse(quality)
        DeviceStore.shared().updateVideoQuality(videoQuality)
        callback.invoke(HybridResponse.success(request.api))
    }

    fun reset(request: HybridRequest, callback: (String) -> Unit) {
        DeviceStore.shared().reset()
        callback.invoke(HybridResponse.success(request.api))
    }
}
