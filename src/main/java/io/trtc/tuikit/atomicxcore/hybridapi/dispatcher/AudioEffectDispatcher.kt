/*
 * Forwards audio effect state from the shared AudioEffectStore to the hybrid layer as events,
 * through the inherited dispatchEvent. startObserving starts one Main-thread collector per state
 * field. Each change to the changer type, reverb type, ear monitor switch or volume then emits a
 * one-entry map under a key named after that field. dispatchCurrentState answers a request for a
 * single key with the present value. Every key is made by copying one base key and setting only
 * its name.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Audio effect store event dispatcher.
 *
 * Collects the [AudioEffectState] flows in [observerScope].
 * Enums are sent as their integer values.
 */
class AudioEffectDispatcher(
    eventEmitter: (String, String) -> Unit,
) : Dispatcher(eventEmitter) {

    /**
     * Template for every key in this dispatcher: the name is left empty and filled in by copy for
     * each field, and the two trailing fields stay null.
     */
    private val baseKey = HybridListenerKey("state", "AudioEffectStore", "", null, null)

    override fun startObserving() {
        // Each field needs its own coroutine because collect suspends for the life of the flow, so
        // a second collect in the same coroutine would never start.
        observerScope.launch(Dispatchers.Main) {
            AudioEffectStore.shared().audioEffectState.audioChangerType.collect { v ->
                dispatchEvent(baseKey.copy(name = "audioChangerType"), mapOf("audioChangerType" to v.value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            AudioEffectStore.shared().audioEffectState.audioReverbType.collect { v ->
                dispatchEvent(baseKey.copy(name = "audioReverbType"), mapOf("audioReverbType" to v.value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            AudioEffectStore.shared().audioEffectState.isEarMonitorOpened.collect { v ->
                dispatchEvent(baseKey.copy(name = "isEarMonitorOpened"), mapOf("isEarMonitorOpened" to v))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            // The volume goes through toInt before it is sent, so the streamed payload always
            // carries an integer.
            AudioEffectStore.shared().audioEffectState.earMonitorVolume.collect { v ->
                dispatchEvent(baseKey.copy(name = "earMonitorVolume"), mapOf("earMonitorVolume" to v.toInt()))
            }
        }
    }

    /**
     * Only the inherited keys collection is emptied here.
     */
    override fun stopObserving() {
        keys.clear()
    }

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = AudioEffectStore.shared().audioEffectState
        // Names other than these four fields fall to the else branch and send nothing.
        when (key.name) {
            "audioReverbType" -> dispatchEvent(
                key,
                mapOf("audioReverbType" to state.audioReverbType.value.value),
            )
            "earMonitorVolume" -> dispatchEvent(
                key,
                mapOf("earMonitorVolume" to state.earMonitorVolume.value),
            )
            "audioChangerType" -> dispatchEvent(
                key,
                mapOf("audioChangerType" to state.audioChangerType.value.value),
            )
            "isEarMonitorOpened" -> dispatchEvent(
                key,
                mapOf("isEarMonitorOpened" to state.isEarMonitorOpened.value),
            )
            else -> {}
        }
    }
}
