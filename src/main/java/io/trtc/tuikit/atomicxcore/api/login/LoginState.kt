package io.trtc.tuikit.atomicxcore.api.login

import kotlinx.coroutines.flow.StateFlow

/**
 * Login state data
 */
data class LoginState(
    /**
     * Login status
     */
    val loginStatus: StateFlow<LoginStatus>,

    /**
     * Login user info
     */
    val loginUserInfo: StateFlow<UserProfile>
)
