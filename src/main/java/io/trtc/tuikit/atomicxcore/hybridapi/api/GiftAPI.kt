/*
 * Bridges hybrid requests to gift operations. Each method reads loosely typed values from the
 * request's params map and gets a GiftStore for the given liveID. It then calls that store and
 * answers through the callback with a response string built for the request's api name. Params
 * that are missing or of the wrong type fall back to empty strings or zero rather than failing.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

class GiftAPI(private val context: Context) {

    fun refreshUsableGifts(request: HybridRequest, callback: (String) -> Unit) {
        val liveID = request.params?.get("liveID") as? String ?: ""
        val giftStore = GiftStore.create(liveID)
        giftStore.refreshUsableGifts(object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun sendGift(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        val giftID = params?.get("giftID") as? String ?: ""
        // Any Number type is accepted and truncated, so 3.0 becomes 3; a missing count becomes 0.
        val count = (params?.get("count") as? Number)?.toInt() ?: 0
        val giftStore = GiftStore.create(liveID)
        giftStore.sendGift(giftID, count, object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun setLanguage(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        val language = params?.get("language") as? String ?: ""
        val giftStore = GiftStore.create(liveID)
        // The language call takes no completion handler, so success is reported as soon as it
        // returns.
        giftStore.setLanguage(language)
        callback.invoke(HybridResponse.success(request.api))
    }
}
