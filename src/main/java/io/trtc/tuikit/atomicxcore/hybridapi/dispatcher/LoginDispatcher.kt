/*
 * Forwards login state from LoginStore to a hybrid layer as named events. Each name can be sent
 * once on request or on every change while observing, with user info serialized to a JSON string.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginDispatcher(
    eventEmitter: (eventName: String, jsonPayload: String) -> Unit,
) : Dispatcher(eventEmitter) {

    // Template key; the third argument is the name, filled in per event via copy(name = ...)
    private val baseKey = HybridListenerKey("state", "LoginStore", "", null, null)

    /**
     * Sends a one-off snapshot for the requested name; any other name sends nothing.
     */
    override fun dispatchCurrentState(key: HybridListenerKey) {
        val loginState = LoginStore.shared.loginState
        when (key.name) {
            "loginStatus"   -> dispatchEvent(key, mapOf("loginStatus"   to loginState.loginStatus.value.value))
            "loginUserInfo" -> dispatchEvent(key, mapOf("loginUserInfo" to (loginState.loginUserInfo.value?.let { sharedGson.toJson(it) } ?: "null")))
            else            -> {}
        }
    }

    override fun startObserving() {
        // Each field gets its own coroutine so both are collected at once; every emission is sent
        // under a key made from baseKey.
        observerScope.launch(Dispatchers.Main) {
            LoginStore.shared.loginState.loginStatus.collect { value ->
                val k = baseKey.copy(name = "loginStatus")
                dispatchEvent(k, mapOf("loginStatus" to value.value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            LoginStore.shared.loginState.loginUserInfo.collect { value ->
                val k = baseKey.copy(name = "loginUserInfo")
                dispatchEvent(k, mapOf("loginUserInfo" to (value?.let { sharedGson.toJson(it) } ?: "null")))
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }
}
