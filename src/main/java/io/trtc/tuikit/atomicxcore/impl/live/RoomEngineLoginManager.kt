/*
 * Logs the room engine in with the shared login store's credentials, then follows that store's
 * login status. startAutoLogin first tries a login when the status is already LOGINED. Whatever
 * the status, it replaces any earlier status-collection job with a new one on the Main dispatcher.
 * loginParam is filled only by a successful engine login, and autoLoginJob is kept only so the
 * next call can cancel it.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.login.LoginStatus
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.view.LogFactory
import io.trtc.tuikit.atomicxcore.impl.common.ActionCallbackAdapter
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger
import io.trtc.tuikit.atomicxcore.impl.login.LoginStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal object RoomEngineLoginManager {
    @JvmField internal var loginParam: LoginParam? = null
    private var autoLoginJob: Job? = null
    @JvmField val logger: TuikitLogger =
        LogFactory.createLogger("RoomEngineLogin", "file", "AtomicXCore-Live", "RoomEngineLogin")

    fun startAutoLogin() {
        logger.log(0, "API: startAutoLogin called")
        // The cast requires LoginStore.shared to be a LoginStoreImpl; any other type throws
        // ClassCastException.
        val loginStore = LoginStore.shared as LoginStoreImpl
        val loginStatus = loginStore.loginState.loginStatus.value

        // When not logged in, no engine login is attempted here, but status collection below still
        // starts.
        if (loginStatus == LoginStatus.LOGINED) {
            val context = loginStore.appContext
            val sdkAppId = loginStore.sdkAppID
            val userId = loginStore.userId
            val userSig = loginStore.userSig
            logger.log(0, "API: login room engine with userId=$userId")
            // loginParam is set only on success, so a failed login leaves its previous value in
            // place.
            TUIRoomEngine.login(context, sdkAppId, userId, userSig, ActionCallbackAdapter(
                null,
                {
                    logger.log(0, "API: login room engine success")
                    loginParam = LoginParam(sdkAppId, userId, userSig, context)
                },
                { code, message ->
                    logger.log(0, "API: login room engine failed with code=$code, message=$message")
                },
                0
            ))
        }

        // Cancelling first keeps a single collector when startAutoLogin is called more than once.
        autoLoginJob?.cancel()
        // Follow login status changes of the shared login store
        autoLoginJob = CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            // Collecting a StateFlow delivers the current status first and never completes, so the
            // job runs until it is cancelled.
            loginStore.loginState.loginStatus.collect(LoginStatusCollector(this@RoomEngineLoginManager, loginStore))
        }
    }

}
