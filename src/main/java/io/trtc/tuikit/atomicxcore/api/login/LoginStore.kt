package io.trtc.tuikit.atomicxcore.api.login

import android.content.Context

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.login.LoginStoreImpl

/**
 * Login store for managing authentication state
 *
 * Responsibilities:
 * - Login / Logout operations
 * - Login state management
 * - Login event notification
 */
abstract class LoginStore() {

    companion object {
        @JvmField
        val shared: LoginStore = LoginStoreImpl()
    }

    /**
     * Defaults to 0 until it is assigned. It is a separate, mutable property and is not the same
     * as the sdkAppID parameter of login.
     */
    var sdkAppID: Int = 0

    /**
     * Observable login state
     */
    abstract val loginState: LoginState

    /**
     * Login
     *
     * @param context Android context
     * @param sdkAppID SDK App ID
     * @param userID User ID
     * @param userSig User signature
     * @param completion Completion callback
     */
    abstract fun login(
        context: Context,
        sdkAppID: Int,
        userID: String,
        userSig: String,
        completion: CompletionHandler? = null
    )

    /**
     * Logout current user
     *
     * @param completion Completion callback
     */
    abstract fun logout(completion: CompletionHandler? = null)

    /**
     * Set self user information
     *
     * @param userProfile UserProfile information to set
     * @param completion Completion callback
     */
    abstract fun setSelfInfo(userProfile: UserProfile, completion: CompletionHandler? = null)

    /**
     * Add login event listener
     */
    abstract fun addLoginListener(listener: LoginListener)

    /**
     * Remove login event listener
     */
    abstract fun removeLoginListener(listener: LoginListener)
}
