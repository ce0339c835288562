/*
 * Bridges hybrid requests to the shared AudioEffectStore. Each setter reads one value from the
 * request parameters, applies it to the store, and reports success for the request's api name
 * straight away. A missing or mistyped parameter falls back to 0 or false rather than failing the
 * call, so the store is still updated and success is still reported. This class keeps no state of
 * its own; all effect state lives in the store singleton.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.device.AudioChangerType
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.AudioReverbType
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

class AudioEffectAPI(private val context: Context) {
    fun setVoiceEarMonitorVolume(request: HybridRequest, callback: (String) -> Unit) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        // Any numeric type is accepted and truncated by toInt, so 80.7 becomes 80; a missing or
        // non-numeric volume becomes 0.
        val volume = (params?.get("volume") as? Number)?.toInt() ?: 0
        AudioEffectStore.shared().setVoiceEarMonitorVolume(volume)
        callback.invoke(HybridResponse.success(request.api))
    }
    fun setAudioReverbType(request: HybridRequest, callback: (String) -> Unit) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val reverbTypeInt = (params?.get("reverbType") as? Number)?.toInt() ?: 0
        // The raw integer goes to AudioReverbType.parse unchanged, so a missing value is parsed as
        // 0.
        val reverbType = AudioReverbType.parse(reverbTypeInt)
        AudioEffectStore.shared().setAudioReverbType(reverbType)
        callback.invoke(HybridResponse.success(request.api))
    }
    fun setAudioChangerType(request: HybridRequest, callback: (String) -> Unit) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val changerTypeInt = (params?.get("changerType") as? Number)?.toInt() ?: 0
        val changerType = AudioChangerType.parse(changerTypeInt)
        AudioEffectStore.shared().setAudioChangerType(changerType)
        callback.invoke(HybridResponse.success(request.api))
    }
    fun setVoiceEarMonitorEnable(request: HybridRequest, callback: (String) -> Unit) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        // Only a real boolean counts; a string such as "true" fails the cast and turns ear
        // monitoring off.
        val enable = params?.get("enable") as? Boolean ?: false
        AudioEffectStore.shared().setVoiceEarMonitorEnable(enable)
        callback.invoke(HybridResponse.success(request.api))
    }
    /**
     * Takes no parameters, so the request body is never read.
     */
    fun reset(request: HybridRequest, callback: (String) -> Unit) {
        AudioEffectStore.shared().reset()
        callback.invoke(HybridResponse.success(request.api))
    }
}
