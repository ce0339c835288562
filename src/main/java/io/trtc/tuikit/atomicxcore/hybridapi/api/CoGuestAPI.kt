/*
 * Forwards co-guest seat requests from a hybrid bridge to CoGuestStore: applying for and inviting
 * to seats, accepting, rejecting and cancelling them, and disconnecting. Each method reads its
 * arguments from the request's parameter map, substitutes defaults when a key is missing or has
 * the wrong type, and calls the matching operation on the store returned by CoGuestStore.create
 * for the live ID. The store's CompletionHandler result becomes a response string tagged with
 * request.api and is handed to the caller's callback. No state is kept between calls, so the
 * methods can be called in any order.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

/**
 * Each method handles one bridge call on its own and shares nothing with the others beyond the
 * constructor Context.
 */
class CoGuestAPI(private val context: Context) {

    /**
     * A missing or non-String liveID becomes an empty string, while userID stays nullable and is
     * passed to the store unchanged.
     */
    fun acceptApplication(request: HybridRequest, callback: (String) -> Unit) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String
        // On success the callback gets HybridResponse.success for this api; on failure the store's
        // code and desc are forwarded unchanged inside HybridResponse.failure.
        CoGuestStore.create(liveID).acceptApplication(userID, object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * The host's inviterID is read as a nullable String and passed through as is; liveID defaults
     * to an empty string.
     */
    fun acceptInvitation(request: HybridRequest, callback: (String) -> Unit) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val inviterID = params?.get("inviterID") as? String
        CoGuestStore.create(liveID).acceptInvitation(inviterID, object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun applyForSeat(request: HybridRequest, callback: (String) -> Unit) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        // Bridge numbers may arrive as any Number subtype, so the value is cast to Number and then
        // truncated with toInt. For example, 2.0 gives 2 and 2.7 also gives 2, and a missing or
        // non-numeric value gives -1.
        val seatIndex = (params?.get("seatIndex") as? Number)?.toInt() ?: -1
        // A missing or non-numeric timeout becomes 0, which is passed to the store as is.
        val timeout = (params?.get("timeout") as? Number)?.toInt() ?: 0
        // extraInfo stays null when absent; it is not replaced with an empty string.
        val extraInfo = params?.get("extraInfo") as? String
        CoGuestStore.create(liveID).applyForSeat(seatIndex, timeout, extraInfo, object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * Only the live ID is needed; when it is null, it is replaced by an empty string at the create
     * call.
     */
    fun cancelApplication(request: HybridRequest, callback: (String) -> Unit) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String
        CoGuestStore.create(liveID ?: "").cancelApplication(object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun cancelInvitation(request: HybridRequest, callback: (String) -> Unit) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val inviteeID = params?.get("inviteeID") as? String
        // Unlike the accept and reject methods, a missing inviteeID is turned into an empty string
        // with orEmpty before it reaches the store.
        CoGuestStore.create(liveID).cancelInvitation(inviteeID.orEmpty(), object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * This reads only liveID and maps null to an empty string, the same way cancelApplication
     * does.
     */
    fun disconnect(request: HybridRequest, callback: (String) -> Unit) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String
        CoGuestStore.create(liveID ?: "").disconnect(object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun inviteToSeat(request: HybridRequest, callback: (String) -> Unit) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        // inviteeID is set to an empty string at read time, so the store never receives null here.
        val inviteeID = params?.get("inviteeID") as? String ?: ""
        // This uses the same defaults as applyForSeat: a seatIndex of -1 and a timeout of 0 when
        // the values are absent or non-numeric.
        val seatIndex = (params?.get("seatIndex") as? Number)?.toInt() ?: -1
        val timeout = (params?.get("timeout") as? Number)?.toInt() ?: 0
        val extraInfo = params?.get("extraInfo") as? String
        CoGuestStore.create(liveID).inviteToSeat(inviteeID, seatIndex, timeout, extraInfo, object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * userID is passed through as nullable, the same as in acceptApplication; only liveID gets the
     * empty-string default.
     */
    fun rejectApplication(request: HybridRequest, callback: (String) -> Unit) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String
        CoGuestStore.create(liveID).rejectApplication(userID, object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * This mirrors acceptInvitation: a nullable inviterID goes straight to the store's
     * rejectInvitation.
     */
    fun rejectInvitation(request: HybridRequest, callback: (String) -> Unit) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val inviterID = params?.get("inviterID") as? String
        CoGuestStore.create(liveID).rejectInvitation(inviterID, object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }
}
