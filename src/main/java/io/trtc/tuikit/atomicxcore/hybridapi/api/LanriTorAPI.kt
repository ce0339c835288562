/*
 * Bridges hybrid requests for cross-room host connections to LanriTorStore. Each of the five
 * methods pulls typed values out of the request's parameter map, calls the store method of the
 * same name, and turns the CompletionHandler result into a response string passed to callback. The
 * methods keep no state between calls: each call creates its store from its own liveID. Missing or
 * wrongly typed parameters become defaults or null instead of stopping the call before the store
 * is reached.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LanriTorLayoutTemplate
import io.trtc.tuikit.atomicxcore.api.live.LanriTorStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

/**
 * Each call reads request.params, gets a LanriTorStore for liveID, and reports the outcome through
 * callback. Success and failure responses both carry request.api so the caller can match them to
 * the request.
 */
class LanriTorAPI(private val context: Context) {

    fun acceptHostConnection(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // A missing or non-string liveID becomes the empty string, and the store is still created
        // with it, so bad input shows up only as whatever the store does with an empty id.
        val liveID = params?.get("liveID") as? String ?: ""
        // Unlike liveID, this id has no default; null goes to the store unchanged.
        val fromHostLiveID = params?.get("fromHostLiveID") as? String
        LanriTorStore.create(liveID).acceptHostConnection(
            fromHostLiveID,
            object : CompletionHandler {
                override fun onSuccess() {
                    callback(HybridResponse.success(request.api))
                }

                // code and desc are forwarded as the store gives them, so the caller sees the
                // store's own error code.
                override fun onFailure(code: Int, desc: String) {
                    callback(HybridResponse.failure(request.api, code, desc))
                }
            },
        )
    }

    fun cancelHostConnection(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        // Read under a different key than the one accept and reject use; null when absent or not a
        // string.
        val toHostLiveID = params?.get("toHostLiveID") as? String
        LanriTorStore.create(liveID).cancelHostConnection(
            toHostLiveID,
            object : CompletionHandler {
                override fun onSuccess() {
                    callback(HybridResponse.success(request.api))
                }

                override fun onFailure(code: Int, desc: String) {
                    callback(HybridResponse.failure(request.api, code, desc))
                }
            },
        )
    }

    fun exitHostConnection(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // Only liveID is read here; any other parameters are ignored.
        val liveID = params?.get("liveID") as? String ?: ""
        LanriTorStore.create(liveID).exitHostConnection(
            object : CompletionHandler {
                override fun onSuccess() {
                    callback(HybridResponse.success(request.api))
                }

                override fun onFailure(code: Int, desc: String) {
                    callback(HybridResponse.failure(request.api, code, desc))
                }
            },
        )
    }

    fun rejectHostConnection(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        val fromHostLiveID = params?.get("fromHostLiveID") as? String
        LanriTorStore.create(liveID).rejectHostConnection(
            fromHostLiveID,
            object : CompletionHandler {
                override fun onSuccess() {
                    callback(HybridResponse.success(request.api))
                }

                override fun onFailure(code: Int, desc: String) {
                    callback(HybridResponse.failure(request.api, code, desc))
                }
            },
        )
    }

    fun requestHostConnection(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        // Defaults to the empty string, like liveID, rather than null.
        val targetHostLiveID = params?.get("targetHostLiveID") as? String ?: ""
        // The Number cast accepts both integral and floating values from parsed JSON, so 2.0
        // becomes 2; an absent or non-numeric value, such as the string "2", selects code 1.
        val layoutTemplate = LanriTorLayoutTemplate.parse((params?.get("layoutTemplate") as? Number)?.toInt() ?: 1)
        // A missing timeout is sent as 0; what 0 means is left to the store.
        val timeout = (params?.get("timeout") as? Number)?.toInt() ?: 0
        val extraInfo = params?.get("extraInfo") as? String
        LanriTorStore.create(liveID).requestHostConnection(
            targetHostLiveID,
            layoutTemplate,
            timeout,
            extraInfo,
            object : CompletionHandler {
                override fun onSuccess() {
                    callback(HybridResponse.success(request.api))
                }

                override fun onFailure(code: Int, desc: String) {
                    callback(HybridResponse.failure(request.api, code, desc))
                }
            },
        )
    }

}
