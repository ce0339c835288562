/*
 * Turns hybrid bridge requests into seat operations on a per-live LiveSeatStore and sends each
 * result back through the caller's string callback. Every method follows the same steps: it reads
 * the parameter map with RequestParamsHelper.getRequestParams and pulls liveID plus any typed
 * fields, using fallbacks when a field is absent. It then gets the store through
 * LiveSeatStore.create(liveID) and makes one store call. Asynchronous calls pass a
 * CompletionHandler that turns onSuccess into HybridResponse.success and onFailure into
 * HybridResponse.failure, both tagged with request.api. No request state is kept between calls.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.DeviceControlPolicy
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.MoveSeatPolicy
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

/**
 * Each public method is one bridge endpoint that takes a HybridRequest and a callback receiving
 * the encoded response string.
 */
class LiveSeatAPI(private val context: Context) {

    fun closeRemoteCamera(
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        // The result may be null, which is why every lookup below uses a safe call; with null
        // params every field takes its fallback value.
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        // A missing or non-string value becomes an empty string instead of throwing, so the store
        // call still runs and any rejection arrives through onFailure.
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        // The callback runs from inside the handler, so the response reaches the caller only when
        // the store reports completion, carrying the store's error code and message on failure.
        LiveSeatStore.create(liveID).closeRemoteCamera(userID, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(errorCode: Int, errorMessage: String) {
                callback(HybridResponse.failure(request.api, errorCode, errorMessage))
            }
        })
    }

    fun closeRemoteMicrophone(
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        // This uses the same liveID/userID extraction and response mapping as closeRemoteCamera;
        // only the store operation differs.
        LiveSeatStore.create(liveID).closeRemoteMicrophone(userID, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(errorCode: Int, errorMessage: String) {
                callback(HybridResponse.failure(request.api, errorCode, errorMessage))
            }
        })
    }

    fun kickUserOutOfSeat(
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        // The user to remove is chosen by userID alone; no seat index is read for this operation.
        LiveSeatStore.create(liveID).kickUserOutOfSeat(userID, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(errorCode: Int, errorMessage: String) {
                callback(HybridResponse.failure(request.api, errorCode, errorMessage))
            }
        })
    }

    fun leaveSeat(
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        // Only liveID is read here, because leaving applies to the local user and the store call
        // takes no user or seat argument.
        LiveSeatStore.create(liveID).leaveSeat(object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(errorCode: Int, errorMessage: String) {
                callback(HybridResponse.failure(request.api, errorCode, errorMessage))
            }
        })
    }

    fun lockSeat(
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        // JSON numbers can arrive as Long or Double, so the value is read as Number and narrowed:
        // 2.0 becomes 2 and 2.7 truncates to 2. A missing or non-numeric value becomes seat 0.
        val seatIndex = (params?.get("seatIndex") as? Number)?.toInt() ?: 0
        LiveSeatStore.create(liveID).lockSeat(seatIndex, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(errorCode: Int, errorMessage: String) {
                callback(HybridResponse.failure(request.api, errorCode, errorMessage))
            }
        })
    }

    fun moveUserToSeat(
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        val targetIndex = (params?.get("targetIndex") as? Number)?.toInt() ?: 0
        // The policy travels as an integer and MoveSeatPolicy.parse turns it into the enum, with a
        // default of 0 when absent; targetIndex follows the same Number-to-Int rule as seatIndex.
        val policy = MoveSeatPolicy.parse((params?.get("policy") as? Number)?.toInt() ?: 0)
        LiveSeatStore.create(liveID).moveUserToSeat(userID, targetIndex, policy, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(errorCode: Int, errorMessage: String) {
                callback(HybridResponse.failure(request.api, errorCode, errorMessage))
            }
        })
    }

    fun muteMicrophone(
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        // This store call takes no CompletionHandler, so the success response on the next line is
        // sent as soon as the call returns, whatever the outcome.
        LiveSeatStore.create(liveID).muteMicrophone()
        callback(HybridResponse.success(request.api))
    }

    fun openRemoteCamera(
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        // Here the policy fallback is 1, not the 0 used by moveUserToSeat, so an omitted policy
        // gives DeviceControlPolicy.parse(1).
        val policy = DeviceControlPolicy.parse((params?.get("policy") as? Number)?.toInt() ?: 1)
        LiveSeatStore.create(liveID).openRemoteCamera(userID, policy, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(errorCode: Int, errorMessage: String) {
                callback(HybridResponse.failure(request.api, errorCode, errorMessage))
            }
        })
    }

    fun openRemoteMicrophone(
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        // The policy default and parsing match openRemoteCamera, so a change to one should usually
        // be made in both.
        val policy = DeviceControlPolicy.parse((params?.get("policy") as? Number)?.toInt() ?: 1)
        LiveSeatStore.create(liveID).openRemoteMicrophone(userID, policy, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(errorCode: Int, errorMessage: String) {
                callback(HybridResponse.failure(request.api, errorCode, errorMessage))
            }
        })
    }

    fun takeSeat(
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val seatIndex = (params?.get("seatIndex") as? Number)?.toInt() ?: 0
        // seatIndex falls back to 0 when absent, so a request without it asks for seat 0 rather
        // than failing locally.
        LiveSeatStore.create(liveID).takeSeat(seatIndex, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(errorCode: Int, errorMessage: String) {
                callback(HybridResponse.failure(request.api, errorCode, errorMessage))
            }
        })
    }

    fun unlockSeat(
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val seatIndex = (params?.get("seatIndex") as? Number)?.toInt() ?: 0
        // This has the same seatIndex extraction as lockSeat and takeSeat; the store decides
        // whether the index is valid and reports that through onFailure.
        LiveSeatStore.create(liveID).unlockSeat(seatIndex, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(errorCode: Int, errorMessage: String) {
                callback(HybridResponse.failure(request.api, errorCode, errorMessage))
            }
        })
    }

    fun unmuteMicrophone(
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        // Unlike muteMicrophone, unmuting waits for the store's CompletionHandler, so a failure
        // here is sent to the caller as an error response.
        LiveSeatStore.create(liveID).unmuteMicrophone(object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(errorCode: Int, errorMessage: String) {
                callback(HybridResponse.failure(request.api, errorCode, errorMessage))
            }
        })
    }
}
