/*
 * Relays device state from the shared DeviceStore to a hybrid layer as named events through the
 * inherited dispatchEvent. startObserving launches one coroutine per device property in
 * observerScope on the main dispatcher, and each one re-sends the property every time its flow
 * emits. dispatchCurrentState answers a single request by reading the current snapshot of the
 * property named in the key. Live updates and snapshot replies put the same payload shape under
 * the same map key, so a receiver can handle both the same way.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * MARK: DeviceDispatcher
 * Device event dispatcher
 */
class DeviceDispatcher(eventEmitter: (String, String) -> Unit) : Dispatcher(eventEmitter) {

  /**
   * Template key shared by every event; each dispatch copies it with only name replaced by the
   * property name, for example name = "cameraStatus".
   */
  val baseKey = HybridListenerKey("state", "DeviceStore", "", null, null)

  /**
   * Observe Device Store property changes
   */
  override fun startObserving() {
    // Microphone status changed
    observerScope.launch(Dispatchers.Main) {
      // Each property gets its own coroutine because collect suspends for as long as the flow
      // keeps emitting, so sharing one coroutine would leave every later flow unobserved.
      // Status-like values are unwrapped with .value before sending.
      DeviceStore.shared().deviceState.microphoneStatus.collect { status ->
        dispatchEvent(baseKey.copy(name = "microphoneStatus"), mapOf("microphoneStatus" to status.value))
      }
    }

    // Microphone error changed
    observerScope.launch(Dispatchers.Main) {
      DeviceStore.shared().deviceState.microphoneLastError.collect { error ->
        dispatchEvent(baseKey.copy(name = "microphoneLastError"), mapOf("microphoneLastError" to error.value))
      }
    }

    // Capture volume changed
    observerScope.launch(Dispatchers.Main) {
      // Volumes are sent as the emitted value itself, with no .value unwrap, unlike the status and
      // error properties.
      DeviceStore.shared().deviceState.captureVolume.collect { volume ->
        dispatchEvent(baseKey.copy(name = "captureVolume"), mapOf("captureVolume" to volume))
      }
    }

    // Current microphone volume changed
    observerScope.launch(Dispatchers.Main) {
      DeviceStore.shared().deviceState.currentMicVolume.collect { volume ->
        dispatchEvent(baseKey.copy(name = "currentMicVolume"), mapOf("currentMicVolume" to volume))
      }
    }

    // Output volume changed
    observerScope.launch(Dispatchers.Main) {
      DeviceStore.shared().deviceState.outputVolume.collect { volume ->
        dispatchEvent(baseKey.copy(name = "outputVolume"), mapOf("outputVolume" to volume))
      }
    }

    // Camera status changed
    observerScope.launch(Dispatchers.Main) {
      DeviceStore.shared().deviceState.cameraStatus.collect { status ->
        dispatchEvent(baseKey.copy(name = "cameraStatus"), mapOf("cameraStatus" to status.value))
      }
    }

    // Camera error changed
    observerScope.launch(Dispatchers.Main) {
      DeviceStore.shared().deviceState.cameraLastError.collect { error ->
        dispatchEvent(baseKey.copy(name = "cameraLastError"), mapOf("cameraLastError" to error.value))
      }
    }

    // Camera side changed
    observerScope.launch(Dispatchers.Main) {
      // The Boolean is sent as is.
      DeviceStore.shared().deviceState.isFrontCamera.collect { isFront ->
        dispatchEvent(baseKey.copy(name = "isFrontCamera"), mapOf("isFrontCamera" to isFront))
      }
    }

    // Local mirror type changed
    observerScope.launch(Dispatchers.Main) {
      DeviceStore.shared().deviceState.localMirrorType.collect { mirrorType ->
        dispatchEvent(baseKey.copy(name = "localMirrorType"), mapOf("localMirrorType" to mirrorType.value))
      }
    }

    // Local video quality changed
    observerScope.launch(Dispatchers.Main) {
      DeviceStore.shared().deviceState.localVideoQuality.collect { quality ->
        dispatchEvent(baseKey.copy(name = "localVideoQuality"), mapOf("localVideoQuality" to quality.value))
      }
    }

    // Current audio route changed
    observerScope.launch(Dispatchers.Main) {
      DeviceStore.shared().deviceState.currentAudioRoute.collect { route ->
        dispatchEvent(baseKey.copy(name = "currentAudioRoute"), mapOf("currentAudioRoute" to route.value))
      }
    }

    // Screen status changed
    observerScope.launch(Dispatchers.Main) {
      DeviceStore.shared().deviceState.screenStatus.collect { status ->
        dispatchEvent(baseKey.copy(name = "screenStatus"), mapOf("screenStatus" to status.value))
      }
    }

    // Network info changed, sent as JSON
    observerScope.launch(Dispatchers.Main) {
      // networkInfo is serialized to a JSON string with sharedGson, so the payload carries a
      // string rather than a nested object.
      DeviceStore.shared().deviceState.networkInfo.collect { networkInfo ->
        dispatchEvent(baseKey.copy(name = "networkInfo"), mapOf("networkInfo" to sharedGson.toJson(networkInfo)))
      }
    }
  }

  /**
   * Stop observing
   */
  override fun stopObserving() {
    // This override only clears keys; it does not touch observerScope or the coroutines launched
    // in startObserving.
    keys.clear()
  }

  /**
   * Dispatch current state
   */
  override fun dispatchCurrentState(key: HybridListenerKey) {
    // The state is read once, and each branch below takes the flow's current value instead of
    // waiting for an emission.
    val state = DeviceStore.shared().deviceState
    // A key whose name matches no branch falls through and dispatches nothing.
    when (key.name) {
      "microphoneStatus" -> {
        // The first .value reads the flow's current value and the second unwraps it to its raw
        // value, which matches what the collector sends.
        dispatchEvent(key, mapOf("microphoneStatus" to state.microphoneStatus.value.value))
      }
      "microphoneLastError" -> {
        dispatchEvent(key, mapOf("microphoneLastError" to state.microphoneLastError.value.value))
      }
      "captureVolume" -> {
        // A single .value here because volumes are sent unwrapped, as in the collector.
        dispatchEvent(key, mapOf("captureVolume" to state.captureVolume.value))
      }
      "currentMicVolume" -> {
        dispatchEvent(key, mapOf("currentMicVolume" to state.currentMicVolume.value))
      }
      "outputVolume" -> {
        dispatchEvent(key, mapOf("outputVolume" to state.outputVolume.value))
      }
      "cameraStatus" -> {
        dispatchEvent(key, mapOf("cameraStatus" to state.cameraStatus.value.value))
      }
      "cameraLastError" -> {
        dispatchEvent(key, mapOf("cameraLastError" to state.cameraLastError.value.value))
      }
      "isFrontCamera" -> {
        // Sent as the raw Boolean, matching the live event.
        dispatchEvent(key, mapOf("isFrontCamera" to state.isFrontCamera.value))
      }
      "localMirrorType" -> {
        dispatchEvent(key, mapOf("localMirrorType" to state.localMirrorType.value.value))
      }
      "localVideoQuality" -> {
        dispatchEvent(key, mapOf("localVideoQuality" to state.localVideoQuality.value.value))
      }
      "currentAudioRoute" -> {
        dispatchEvent(key, mapOf("currentAudioRoute" to state.currentAudioRoute.value.value))
      }
      "screenStatus" -> {
        dispatchEvent(key, mapOf("screenStatus" to state.screenStatus.value.value))
      }
      "networkInfo" -> {
        // This uses the same JSON serialization as the live collector, so a snapshot and an update
        // for networkInfo have identical shape.
        dispatchEvent(key, mapOf("networkInfo" to sharedGson.toJson(state.networkInfo.value)))
      }
    }
  }
}
