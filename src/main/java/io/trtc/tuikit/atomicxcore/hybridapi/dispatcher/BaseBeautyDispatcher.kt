/*
 * Forwards the shared BaseBeautyStore's smooth, whiteness and ruddy levels to the hybrid side
 * through dispatchEvent. dispatchCurrentState sends a one-off snapshot for one requested level,
 * while startObserving launches one main-thread collector per level that sends each value the
 * store emits.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BaseBeautyDispatcher(
    eventEmitter: (String, String) -> Unit
) : Dispatcher(eventEmitter) {

    /**
     * Template key for outgoing events; each event copies it and replaces only the name with the
     * level it reports.
     */
    private val baseKey = HybridListenerKey("state", "BaseBeautyStore", "", null, null)

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = BaseBeautyStore.shared().baseBeautyState
        // Any other name sends nothing; a "ruddyLevel" key, for example, sends a one-entry map
        // holding the store's current ruddy value.
        when (key.name) {
            "smoothLevel" -> dispatchEvent(key, mapOf("smoothLevel" to state.smoothLevel.value))
            "whitenessLevel" -> dispatchEvent(key, mapOf("whitenessLevel" to state.whitenessLevel.value))
            "ruddyLevel" -> dispatchEvent(key, mapOf("ruddyLevel" to state.ruddyLevel.value))
        }
    }

    override fun startObserving() {
        // Each level is collected in its own coroutine because collect suspends indefinitely.
        observerScope.launch(Dispatchers.Main) {
            BaseBeautyStore.shared().baseBeautyState.smoothLevel.collect { value ->
                dispatchEvent(baseKey.copy(name = "smoothLevel"), mapOf("smoothLevel" to value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            BaseBeautyStore.shared().baseBeautyState.whitenessLevel.collect { value ->
                dispatchEvent(baseKey.copy(name = "whitenessLevel"), mapOf("whitenessLevel" to value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            BaseBeautyStore.shared().baseBeautyState.ruddyLevel.collect { value ->
                dispatchEvent(baseKey.copy(name = "ruddyLevel"), mapOf("ruddyLevel" to value))
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }
}
