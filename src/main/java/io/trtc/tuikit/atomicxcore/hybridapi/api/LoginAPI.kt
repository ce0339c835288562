/*
 * Bridges hybrid login requests to LoginStore.shared, and for login and logout it then makes the
 * matching TUIRoomEngine call from inside the LoginStore success handler. Parameters come from the
 * request's untyped params map, with defaults used instead of errors. Each outcome becomes one
 * JSON string through HybridResponse and goes to the caller's callback. A failure at either stage
 * ends the chain, so the engine is never reached when LoginStore reports failure.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

/**
 * Login API routing
 *
 * Handles login/logout and profile operations and synchronizes login state to TUIRoomEngine.
 *
 * @param context Context passed to the login calls
 */
class LoginAPI(private val context: Context) {

    /**
     * Answers through callback with either the LoginStore failure or, once LoginStore succeeds,
     * the result of TUIRoomEngine.login called with the same sdkAppID, userID and userSig.
     */
    fun login(
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val params = request.params
        // Missing or wrongly typed values fall back to an empty string or 0 and are still sent on,
        // so any rejection comes back through onFailure or onError rather than from a check here.
        val userID = params?.get("userID") as? String ?: ""
        // Any Number is accepted, so a value that arrives as a Double still works; toInt truncates
        // it, so 42.9 becomes 42.
        val sdkAppID = (params?.get("sdkAppID") as? Number)?.toInt() ?: 0
        val userSig = params?.get("userSig") as? String ?: ""
        val handler = object : CompletionHandler {
            override fun onSuccess() {
                // Runs only after LoginStore reports success. If this step fails, nothing here
                // undoes the LoginStore login, and the engine's error is what the caller receives.
                TUIRoomEngine.login(context, sdkAppID, userID, userSig, object : TUIRoomDefine.ActionCallback {
                    override fun onSuccess() {
                        callback(HybridResponse.success(request.api))
                    }

                    // A null engine error maps to code -1 and a null message maps to an empty
                    // string, so the failure JSON gets both fields.
                    override fun onError(error: TUICommonDefine.Error?, message: String?) {
                        callback(
                            HybridResponse.failure(
                                api = request.api,
                                code = error?.value ?: -1,
                                message = message ?: ""
                            )
                        )
                    }
                })
            }

            override fun onFailure(code: Int, desc: String) {
                callback(
                    HybridResponse.failure(
                        api = request.api,
                        code = code,
                        message = desc
                    )
                )
            }
        }
        LoginStore.shared.login(context, sdkAppID, userID, userSig, handler)
    }

    /**
     * Mirrors login: LoginStore.logout runs first, and TUIRoomEngine.logout runs only after it
     * succeeds. Either failure is reported and stops the chain.
     */
    fun logout(
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val handler = object : CompletionHandler {
            override fun onSuccess() {
                TUIRoomEngine.logout(object : TUIRoomDefine.ActionCallback {
                    override fun onSuccess() {
                        callback(HybridResponse.success(request.api))
                    }

                    override fun onError(error: TUICommonDefine.Error?, message: String?) {
                        callback(
                            HybridResponse.failure(
                                api = request.api,
                                code = error?.value ?: -1,
                                message = message ?: ""
                            )
                        )
                    }
                })
            }

            override fun onFailure(code: Int, desc: String) {
                callback(
                    HybridResponse.failure(
                        api = request.api,
                        code = code,
                        message = desc
                    )
                )
            }
        }
        LoginStore.shared.logout(handler)
    }

    fun setSelfInfo(
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val params = request.params
        // If "userProfile" is absent or not a map, this is null. Gson then writes "null" and reads
        // back null, so the request is answered with a failure below without calling LoginStore.
        val profileMap = params?.get("userProfile") as? Map<*, *>
        // Round-trips the map through Gson so that its keys bind to UserProfile fields by name.
        // Keys with no matching field are ignored.
        val profileJson = sharedGson.toJson(profileMap)
        val userProfile = sharedGson.fromJson(profileJson, UserProfile::class.java)
        if (userProfile == null) {
            callback(
                HybridResponse.failure(
                    api = request.api,
                    code = -1,
                    message = "userProfile is missing or invalid"
                )
            )
            return
        }
        // Unlike login and logout, only LoginStore is involved here, and no TUIRoomEngine call
        // follows a successful update.
        val handler = object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(
                    HybridResponse.failure(
                        api = request.api,
                        code = code,
                        message = desc
                    )
                )
            }
        }
        LoginStore.shared.setSelfInfo(userProfile!!, handler)
    }
}
