package io.trtc.tuikit.atomicxcore.api.login

import kotlinx.coroutines.flow.g0_2

/**
 * Login state data
 */
data class LoginState(
    /**
     * Login status
     */
    val loginStatus: g0_2<LoginStatus>,

    /**
     * Login user info
     */
    val loginUserInfo: g0_2<UserProfile>
)
