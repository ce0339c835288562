/*
 * Forwards the login store's user info emissions to a SelfProfileCollector bound to this store.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import io.trtc.tuikit.atomicxcore.api.login.LoginStore

internal class LoginUserInfoCollector(private val store: CallStoreImpl) {

    suspend fun collect() {
        LoginStore.shared.loginState.loginUserInfo.collect(SelfProfileCollector(store))
    }
}
