/*
 * Maps hybrid beauty requests onto the shared BaseBeautyStore. Each setter reads one numeric
 * level, converts it to Float, applies it and reports success immediately; reset restores the
 * store without reading any parameters. A missing or non-numeric level becomes 0f, so the filter
 * is set to zero instead of the request failing.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

class BaseBeautyAPI(private val context: Context) {
    fun setWhitenessLevel(request: HybridRequest, callback: (String) -> Unit) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        // Any Number works, so an integer 5 from the caller becomes 5.0f. No range check is done
        // here.
        val level = (params?.get("whitenessLevel") as? Number)?.toFloat() ?: 0f
        BaseBeautyStore.shared().setWhitenessLevel(level)
        callback.invoke(HybridResponse.success(request.api))
    }
    fun setSmoothLevel(request: HybridRequest, callback: (String) -> Unit) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val level = (params?.get("smoothLevel") as? Number)?.toFloat() ?: 0f
        BaseBeautyStore.shared().setSmoothLevel(level)
        callback.invoke(HybridResponse.success(request.api))
    }
    fun setRuddyLevel(request: HybridRequest, callback: (String) -> Unit) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val level = (params?.get("ruddyLevel") as? Number)?.toFloat() ?: 0f
        BaseBeautyStore.shared().setRuddyLevel(level)
        callback.invoke(HybridResponse.success(request.api))
    }
    fun reset(request: HybridRequest, callback: (String) -> Unit) {
        BaseBeautyStore.shared().reset()
        callback.invoke(HybridResponse.success(request.api))
    }
}
