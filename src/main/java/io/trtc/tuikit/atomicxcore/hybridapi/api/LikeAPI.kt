/*
 * Sends likes to a live room. A LikeStore is obtained for the request's liveID, and its success or
 * failure is turned into a HybridResponse string keyed by the request's api name. Missing
 * parameters fall back to defaults instead of causing a failure.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

/**
 * Like API Handler
 *
 * Handles like-related APIs.
 */
class LikeAPI(private val context: Context) {

    /**
     * Send Like Request
     */
    fun sendLike(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        // Only numeric count values are used, truncated to Int. A string such as "5" or a missing
        // count becomes 0.
        val count = (params?.get("count") as? Number)?.toInt() ?: 0
        
        LikeStore.create(liveID).sendLike(count, object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }
            
            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }
}
