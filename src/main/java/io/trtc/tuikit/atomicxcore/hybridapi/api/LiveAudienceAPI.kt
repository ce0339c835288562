/*
 * Handles audience management in a live room for the hybrid bridge: muting a user's messages,
 * kicking a user, granting or revoking administrator status, and fetching the audience list. For
 * each request, liveID and userID are read from the params and default to empty strings when
 * missing or not strings. LiveAudienceStore.create(liveID) is called anew on every request to get
 * the store for that room. Every completion becomes a HybridResponse success or failure string
 * keyed by request.api and is passed to the callback.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

/**
 * LiveAudience API Handler
 *
 * Handles live audience-related APIs.
 */
class LiveAudienceAPI(private val context: Context) {

    /**
     * Disable Send Message Request
     */
    fun disableSendMessage(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        // Only a real Boolean counts here, so "true" sent as a string or 1 sent as a number
        // becomes false.
        val isDisable = params?.get("isDisable") as? Boolean ?: false
        LiveAudienceStore.create(liveID).disableSendMessage(userID, isDisable, object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * Fetch Audience List Request
     */
    fun fetchAudienceList(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        // Success carries only the api name and no audience data, so the bridge reply just reports
        // that the fetch completed.
        LiveAudienceStore.create(liveID).fetchAudienceList(object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * Kick User Out Of Room Request
     */
    fun kickUserOutOfRoom(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        // The userID passed here comes from the params with an empty-string default, so a request
        // that omits it still reaches the store.
        LiveAudienceStore.create(liveID).kickUserOutOfRoom(userID, object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * Revoke Administrator Request
     */
    fun revokeAdministrator(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        LiveAudienceStore.create(liveID).revokeAdministrator(userID, object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * Set Administrator Request
     */
    fun setAdministrator(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        // Same flow as revokeAdministrator: one store per call and identical defaults, so any
        // change to parameter handling should be made in both places.
        LiveAudienceStore.create(liveID).setAdministrator(userID, object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }
}
