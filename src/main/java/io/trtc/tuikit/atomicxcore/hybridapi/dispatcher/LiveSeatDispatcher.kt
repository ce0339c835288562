/*
 * Sends a live room's seat state and admin device events to a hybrid layer through the string
 * event emitter. Three coroutines on the main dispatcher collect the seat list, canvas and
 * speaking users, and send each value as Gson JSON under a key named after the field. A listener
 * forwards the four admin camera and microphone events under keys typed "listener".
 * dispatchCurrentState reuses the same key names and payload shapes for one-off reads, and
 * stopObserving detaches the listener.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.DeviceControlPolicy
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatListener
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 直播麦位状态分发器
 *
 * 负责监听 LiveSeatStore 的状态变化并分发事件
 */
class LiveSeatDispatcher(
    private val liveID: String,
    eventEmitter: (String, String) -> Unit
) : Dispatcher(eventEmitter) {

    /**
     * Template for every key this class sends: only type and name are replaced through copy, so
     * store and liveID stay fixed to this room, and the empty name is never sent as is.
     */
    private val baseKey = HybridListenerKey(type = "state", store = "LiveSeatStore", name = "", liveID, null)
    /**
     * Kept so stopObserving can remove the same instance that was added; null means no listener is
     * attached.
     */
    private var eventListener: LiveSeatListener? = null

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = LiveSeatStore.create(liveID).liveSeatState
        // Picks the field by key.name; a name outside the three cases sends nothing, and each case
        // sends a one-entry map holding that field's JSON.
        when (key.name) {
            "seatList" -> {
                dispatchEvent(key, mapOf("seatList" to sharedGson.toJson(state.seatList.value)))
            }
            "canvas" -> {
                dispatchEvent(key, mapOf("canvas" to sharedGson.toJson(state.canvas.value)))
            }
            "speakingUsers" -> {
                dispatchEvent(key, mapOf("speakingUsers" to sharedGson.toJson(state.speakingUsers.value)))
            }
        }
    }

    override fun startObserving() {
        // 观察 seatList（麦位列表）
        getObserverScope().launch(Dispatchers.Main) {
            // Each field has its own coroutine, so a flow that never completes does not block
            // collection of the others.
            LiveSeatStore.create(liveID).liveSeatState.seatList.collect { seatList ->
                val key = baseKey.copy(name = "seatList")
                dispatchEvent(key, mapOf("seatList" to sharedGson.toJson(seatList)))
            }
        }
        // 观察 canvas（画布配置）
        getObserverScope().launch(Dispatchers.Main) {
            LiveSeatStore.create(liveID).liveSeatState.canvas.collect { canvas ->
                val key = baseKey.copy(name = "canvas")
                dispatchEvent(key, mapOf("canvas" to sharedGson.toJson(canvas)))
            }
        }
        // 观察 speakingUsers（正在发言的用户）
        getObserverScope().launch(Dispatchers.Main) {
            LiveSeatStore.create(liveID).liveSeatState.speakingUsers.collect { speakingUsers ->
                val key = baseKey.copy(name = "speakingUsers")
                dispatchEvent(key, mapOf("speakingUsers" to sharedGson.toJson(speakingUsers)))
            }
        }
        // 添加麦位事件监听器
        eventListener = object : LiveSeatListener() {
            override fun onLocalCameraOpenedByAdmin(policy: DeviceControlPolicy) {
                val key = baseKey.copy(
                    type = "listener",
                    name = "onLocalCameraOpenedByAdmin"
                )
                // The policy is sent as its value property, not through Gson like the state
                // payloads.
                dispatchEvent(key, mapOf("policy" to policy.value))
            }

            override fun onLocalCameraClosedByAdmin() {
                val key = baseKey.copy(
                    type = "listener",
                    name = "onLocalCameraClosedByAdmin"
                )
                // Close events carry no data, so the payload is an empty map.
                dispatchEvent(key, emptyMap())
            }

            override fun onLocalMicrophoneOpenedByAdmin(policy: DeviceControlPolicy) {
                val key = baseKey.copy(
                    type = "listener",
                    name = "onLocalMicrophoneOpenedByAdmin"
                )
                dispatchEvent(key, mapOf("policy" to policy.value))
            }

            override fun onLocalMicrophoneClosedByAdmin() {
                val key = baseKey.copy(
                    type = "listener",
                    name = "onLocalMicrophoneClosedByAdmin"
                )
                dispatchEvent(key, emptyMap())
            }
        }
        // The non-null assertion holds because eventListener was assigned just above.
        LiveSeatStore.create(liveID).addLiveSeatEventListener(eventListener!!)
    }

    override fun stopObserving() {
        // The let skips removal when no listener is attached, such as on a repeated call or one
        // made before startObserving.
        eventListener?.let {
            LiveSeatStore.create(liveID).removeLiveSeatEventListener(it)
        }
        eventListener = null
        getKeys().clear()
    }
}
