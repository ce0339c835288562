/*
 * Relays one room's LanriTorStore to a hybrid layer: each state field and each listener callback
 * becomes a dispatchEvent call, keyed by a HybridListenerKey copied from baseKey. State values are
 * sent either as the raw status value or as Gson JSON strings. A missing applicant or invitee is
 * sent as the literal string "null". dispatchCurrentState sends one field when asked,
 * startObserving starts four flow collectors and registers one listener, and stopObserving removes
 * that listener and clears keys. Each call gets the store again through
 * LanriTorStore.create(liveID).
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.LanriTorListener
import io.trtc.tuikit.atomicxcore.api.live.LanriTorStore
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 连麦 Dispatcher
 *
 * 状态字段挂到 baseKey（name=""）。
 */
class LanriTorDispatcher(private val liveID: String, eventEmitter: (String, String) -> Unit) :
    Dispatcher(eventEmitter) {

    /**
     * Holds the listener registered by startObserving so stopObserving can remove that same
     * instance; it is null when no listener is registered.
     */
    private var eventListener: LanriTorListener? = null

    /**
     * Template for every outgoing key. State events copy it with only a field name, while listener
     * events also switch type, for example type="listener", name="onLanriTorUserLeft",
     * roomID=liveID.
     */
    val baseKey = HybridListenerKey(
        type = "state",
        store = "LanriTorStore",
        name = "",
        roomID = liveID
    )

    /**
     * Sends a snapshot of the single field named by key.name and reuses the caller's key
     * unchanged. An empty or unknown name matches no branch, so nothing is sent.
     */
    override fun dispatchCurrentState(key: HybridListenerKey) {
        val lanriTorState = LanriTorStore.create(liveID).lanriTorState
        when (key.name) {
            "lanriTorStatus" -> dispatchEvent(key, mapOf("lanriTorStatus" to lanriTorState.lanriTorStatus.value.value))
            "connected" -> dispatchEvent(key, mapOf("connected" to sharedGson.toJson(lanriTorState.connected.value)))
            "invitees" -> dispatchEvent(key, mapOf("invitees" to sharedGson.toJson(lanriTorState.invitees.value)))
            "applicant" -> dispatchEvent(key, mapOf("applicant" to (lanriTorState.applicant.value?.let { sharedGson.toJson(it) } ?: "null")))
        }
    }

    override fun startObserving() {
        // Each field gets its own coroutine on the main dispatcher, so the four collectors run
        // independently and send from the main thread. Each payload has the same shape as
        // dispatchCurrentState builds for that field.
        observerScope.launch(Dispatchers.Main) {
            LanriTorStore.create(liveID).lanriTorState.lanriTorStatus.collect { status ->
                dispatchEvent(baseKey.copy(name = "lanriTorStatus"), mapOf("lanriTorStatus" to status.value))
            }
        }

        observerScope.launch(Dispatchers.Main) {
            LanriTorStore.create(liveID).lanriTorState.connected.collect { connected ->
                dispatchEvent(baseKey.copy(name = "connected"), mapOf("connected" to sharedGson.toJson(connected)))
            }
        }

        observerScope.launch(Dispatchers.Main) {
            LanriTorStore.create(liveID).lanriTorState.invitees.collect { invitees ->
                dispatchEvent(baseKey.copy(name = "invitees"), mapOf("invitees" to sharedGson.toJson(invitees)))
            }
        }

        observerScope.launch(Dispatchers.Main) {
            LanriTorStore.create(liveID).lanriTorState.applicant.collect { applicant ->
                dispatchEvent(baseKey.copy(name = "applicant"), mapOf("applicant" to (applicant?.let { sharedGson.toJson(it) } ?: "null")))
            }
        }

        // LanriTorListener
        val listener = object : LanriTorListener() {
            // Listener events pass extensionInfo through as a plain string, while every
            // SeatUserInfo is sent as a JSON string under its parameter name.
            override fun onLanriTorRequestReceived(inviter: SeatUserInfo, extensionInfo: String) {
                dispatchEvent(
                    baseKey.copy(type = "listener", name = "onLanriTorRequestReceived"),
                    mapOf("inviter" to sharedGson.toJson(inviter), "extensionInfo" to extensionInfo)
                )
            }

            override fun onLanriTorRequestAccepted(invitee: SeatUserInfo) {
                dispatchEvent(
                    baseKey.copy(type = "listener", name = "onLanriTorRequestAccepted"),
                    mapOf("invitee" to sharedGson.toJson(invitee))
                )
            }

            override fun onLanriTorRequestRejected(invitee: SeatUserInfo) {
                dispatchEvent(
                    baseKey.copy(type = "listener", name = "onLanriTorRequestRejected"),
                    mapOf("invitee" to sharedGson.toJson(invitee))
                )
            }

            // This is the only callback with a nullable argument. A missing invitee is still sent
            // as the key "invitee" with the string "null" and is not left out of the map.
            override fun onLanriTorRequestCancelled(inviter: SeatUserInfo, invitee: SeatUserInfo?) {
                dispatchEvent(
                    baseKey.copy(type = "listener", name = "onLanriTorRequestCancelled"),
                    mapOf(
                        "inviter" to sharedGson.toJson(inviter),
                        "invitee" to (invitee?.let { sharedGson.toJson(it) } ?: "null")
                    )
                )
            }

            override fun onLanriTorRequestTimeout(inviter: SeatUserInfo, invitee: SeatUserInfo) {
                dispatchEvent(
                    baseKey.copy(type = "listener", name = "onLanriTorRequestTimeout"),
                    mapOf("inviter" to sharedGson.toJson(inviter), "invitee" to sharedGson.toJson(invitee))
                )
            }

            override fun onLanriTorUserJoined(userInfo: SeatUserInfo) {
                dispatchEvent(
                    baseKey.copy(type = "listener", name = "onLanriTorUserJoined"),
                    mapOf("userInfo" to sharedGson.toJson(userInfo))
                )
            }

            override fun onLanriTorUserLeft(userInfo: SeatUserInfo) {
                dispatchEvent(
                    baseKey.copy(type = "listener", name = "onLanriTorUserLeft"),
                    mapOf("userInfo" to sharedGson.toJson(userInfo))
                )
            }
        }
        // The listener is stored before it is registered, so stopObserving can pass the same
        // object to removeLanriTorListener.
        eventListener = listener
        LanriTorStore.create(liveID).addLanriTorListener(listener)
    }

    override fun stopObserving() {
        // When no listener is held, the store is not touched. Setting the field to null means a
        // second stop does not try to remove the listener again.
        eventListener?.let {
            LanriTorStore.create(liveID).removeLanriTorListener(it)
            eventListener = null
        }
        // keys is cleared whether or not a listener was held.
        keys.clear()
    }
}
