/*
 * Keeps the room engine's login in step with the login store. Each emitted LoginStatus is logged;
 * UNLOGIN then logs the engine out, and LOGINED logs it in with the store's sdkAppId, userId,
 * userSig and context. The manager's loginParam records the last successful engine login and
 * decides whether a call is needed. RoomLoginSuccessHandler writes it, and this collector clears
 * it on logout. Results come back through the room login and logout handlers, and only the login
 * success handler changes state.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import io.trtc.tuikit.atomicxcore.api.login.LoginStatus;
import io.trtc.tuikit.atomicxcore.impl.common.ActionCallbackAdapter;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import io.trtc.tuikit.atomicxcore.impl.login.LoginStoreImpl;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/** Logs the room engine in or out whenever the login status changes. */
public final class LoginStatusCollector implements FlowCollector {
    public final LoginStoreImpl loginStore;
    public final RoomEngineLoginManager loginManager;

    public LoginStatusCollector(RoomEngineLoginManager roomEngineLoginManager, LoginStoreImpl loginStoreImpl) {
        this.loginManager = roomEngineLoginManager;
        this.loginStore = loginStoreImpl;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        LoginStatus loginStatus = (LoginStatus) value;
        TuikitLogger logger = this.loginManager.logger;
        logger.log(0, "Listener: loginStatus changed to " + loginStatus);
        switch (loginStatus) {
            case UNLOGIN:
                // Logout is issued only when an engine login was recorded; an UNLOGIN with no
                // recorded login does nothing.
                if (this.loginManager.loginParam != null) {
                    TuikitLogger logoutLogger = this.loginManager.logger;
                    logoutLogger.log(0, "API: logout room engine");
                    TUIRoomEngine.logout(new ActionCallbackAdapter(null, new RoomLogoutSuccessHandler(this.loginManager), new RoomLogoutFailureHandler(this.loginManager), 1));
                    // loginParam is cleared as soon as the call is issued, not in the success
                    // handler. A later LOGINED therefore always triggers a fresh login, even if
                    // this logout fails.
                    this.loginManager.loginParam = null;
                    break;
                }
                break;
            case LOGINED:
                RoomEngineLoginManager manager = this.loginManager;
                LoginStoreImpl loginStore = this.loginStore;
                // This holds the last successful login and stays null until
                // RoomLoginSuccessHandler runs. A failed login leaves it unchanged, so the next
                // LOGINED emission tries again.
                LoginParam loginParam = manager.loginParam;
                int sdkAppId = loginStore.getSdkAppID();
                String userId = loginStore.userId;
                String userSig = loginStore.userSig;
                Context context = loginStore.appContext;
                // Log in again only when the credentials differ from the current room engine login.
                if (loginParam == null || loginParam.sdkAppId != sdkAppId || !Intrinsics.areEqual(loginParam.userId, userId) || !Intrinsics.areEqual(loginParam.userSig, userSig)) {
                    TuikitLogger loginLogger = this.loginManager.logger;
                    loginLogger.log(0, "API: login room engine with userId=" + userId);
                    // The exact credentials are copied into the success handler, so loginParam
                    // records what was actually used even if the store changes before the
                    // callback.
                    TUIRoomEngine.login(context, sdkAppId, userId, userSig, new ActionCallbackAdapter(null, new RoomLoginSuccessHandler(this.loginManager, sdkAppId, userId, userSig, context), new RoomLoginFailureHandler(this.loginManager), 1));
                    break;
                }
                break;
            // Any other status only gets the log line above and leaves the engine as it is.
            default:
                break;
        }
        // Always returns Unit directly without using the continuation, so collecting never
        // suspends here.
        return Unit.INSTANCE;
    }
}
