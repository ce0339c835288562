/*
 * Bridges one live room's co-guest store to a hybrid layer by turning its state values and
 * host/guest callbacks into events sent through the base dispatcher. dispatchCurrentState answers
 * a request for one state field with a single snapshot. startObserving subscribes to the same four
 * fields and registers host and guest listeners, so later changes are pushed as they happen.
 * stopObserving unregisters both listeners and clears the key set.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.GuestListener
import io.trtc.tuikit.atomicxcore.api.live.HostListener
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.api.live.NoResponseReason
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * liveID selects the room whose store is fetched through CoGuestStore.create in every method, and
 * eventEmitter is handed unchanged to the base class.
 */
class CoGuestDispatcher(private val liveID: String,
    eventEmitter: (payload: String, seqFlag: String) -> Unit) : Dispatcher(eventEmitter) {
    /**
     * Template key for this room. Every outgoing event is a copy of it with the name replaced, and
     * for callbacks the type as well, so all events share the "CoGuestStore" store name and
     * liveID.
     */
    private val baseKey = HybridListenerKey("state", "CoGuestStore", "", liveID, null)
    /**
     * Kept so that stopObserving passes the same instance to the remove call that was given to
     * add. Null means no listener is registered.
     */
    private var hostListener: HostListener? = null
    private var guestListener: GuestListener? = null

    /**
     * Reads the current value of one state flow and sends it once under the caller's own key. A
     * name other than the four listed matches no branch and sends nothing. For example, the name
     * "applicants" yields a one-entry map whose "applicants" value is the applicant list
     * serialized to a JSON string.
     */
    override fun dispatchCurrentState(key: HybridListenerKey) {
        val store = CoGuestStore.create(liveID)
        val state = store.coGuestState
        when (key.name) {
            "candidates" -> dispatchEvent(key, mapOf(
                "candidates" to sharedGson.toJson(state.candidates.value)
            ))
            "connected" -> dispatchEvent(key, mapOf(
                "connected" to sharedGson.toJson(state.connected.value)
            ))
            "applicants" -> dispatchEvent(key, mapOf(
                "applicants" to sharedGson.toJson(state.applicants.value)
            ))
            "invitees" -> dispatchEvent(key, mapOf(
                "invitees" to sharedGson.toJson(state.invitees.value)
            ))
        }
    }

    override fun startObserving() {
        // Launches one main-thread coroutine per state field. Each collected value, including the
        // first one the flow delivers, is serialized and sent under a key named after its field.
        observerScope.launch(Dispatchers.Main) {
            CoGuestStore.create(liveID).coGuestState.connected.collect { value ->
                val key = baseKey.copy(name = "connected")
                dispatchEvent(key, mapOf("connected" to sharedGson.toJson(value)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CoGuestStore.create(liveID).coGuestState.invitees.collect { value ->
                val key = baseKey.copy(name = "invitees")
                dispatchEvent(key, mapOf("invitees" to sharedGson.toJson(value)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CoGuestStore.create(liveID).coGuestState.applicants.collect { value ->
                val key = baseKey.copy(name = "applicants")
                dispatchEvent(key, mapOf("applicants" to sharedGson.toJson(value)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CoGuestStore.create(liveID).coGuestState.candidates.collect { value ->
                val key = baseKey.copy(name = "candidates")
                dispatchEvent(key, mapOf("candidates" to sharedGson.toJson(value)))
            }
        }
        // Each callback maps its arguments into a payload map. LiveUserInfo values become JSON
        // strings, while the accept flag (sent as "isAccept"), the seat index and reason.value go
        // in unconverted.
        hostListener = object : HostListener() {
            override fun onGuestApplicationReceived(guestUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onGuestApplicationReceived"), mapOf(
                    "guestUser" to sharedGson.toJson(guestUser)
                ))
            }

            override fun onGuestApplicationCancelled(guestUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onGuestApplicationCancelled"), mapOf(
                    "guestUser" to sharedGson.toJson(guestUser)
                ))
            }

            override fun onHostInvitationResponded(accept: Boolean, guestUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onHostInvitationResponded"), mapOf(
                    "isAccept" to accept, "guestUser" to sharedGson.toJson(guestUser)
                ))
            }

            override fun onHostInvitationNoResponse(guestUser: LiveUserInfo, reason: NoResponseReason) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onHostInvitationNoResponse"), mapOf(
                    "guestUser" to sharedGson.toJson(guestUser), "reason" to reason.value
                ))
            }

            override fun onGuestApplicationProcessedByOtherHost(guestUser: LiveUserInfo, hostUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onGuestApplicationProcessedByOtherHost"), mapOf(
                    "guestUser" to sharedGson.toJson(guestUser), "hostUser" to sharedGson.toJson(hostUser)
                ))
            }
        }
        guestListener = object : GuestListener() {
            override fun onGuestApplicationResponded(accept: Boolean, hostUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onGuestApplicationResponded"), mapOf(
                    "isAccept" to accept, "hostUser" to sharedGson.toJson(hostUser)
                ))
            }

            override fun onGuestApplicationNoResponse(reason: NoResponseReason) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onGuestApplicationNoResponse"), mapOf(
                    "reason" to reason.value
                ))
            }

            override fun onKickedOffSeat(seatIndex: Int, hostUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onKickedOffSeat"), mapOf(
                    "seatIndex" to seatIndex, "hostUser" to sharedGson.toJson(hostUser)
                ))
            }

            override fun onHostInvitationCancelled(hostUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onHostInvitationCancelled"), mapOf(
                    "hostUser" to sharedGson.toJson(hostUser)
                ))
            }

            override fun onHostInvitationReceived(hostUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onHostInvitationReceived"), mapOf(
                    "hostUser" to sharedGson.toJson(hostUser)
                ))
            }
        }
        // Both listeners are registered only after all four collectors have been launched.
        hostListener?.let { CoGuestStore.create(liveID).addHostListener(it) }
        guestListener?.let { CoGuestStore.create(liveID).addGuestListener(it) }
    }

    override fun stopObserving() {
        // Each listener is removed from the store and its field reset to null, so a repeated call
        // finds nothing left to remove.
        hostListener?.let { CoGuestStore.create(liveID).removeHostListener(it); hostListener = null }
        guestListener?.let { CoGuestStore.create(liveID).removeGuestListener(it); guestListener = null }
        // The inherited key set is cleared after both listeners are detached.
        keys.clear()
    }
}
