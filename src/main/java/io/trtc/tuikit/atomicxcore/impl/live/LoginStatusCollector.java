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
    public final RoomEngineLoginManager this$0;

    public LoginStatusCollector(RoomEngineLoginManager roomEngineLoginManager, LoginStoreImpl loginStoreImpl) {
        this.this$0 = roomEngineLoginManager;
        this.loginStore = loginStoreImpl;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        LoginStatus loginStatus = (LoginStatus) value;
        TuikitLogger logger = this.this$0.logger;
        logger.log(0, "Listener: loginStatus changed to " + loginStatus);
        // A null status throws here.
        switch (loginStatus) {
            case UNLOGIN:
                // Logout is sent only if an earlier login succeeded. Otherwise UNLOGIN does
                // nothing.
                if (this.this$0.loginParam != null) {
                    TuikitLogger logoutLogger = this.this$0.logger;
                    logoutLogger.log(0, "API: logout room engine");
                    TUIRoomEngine.logout(new ActionCallbackAdapter(null, new RoomLogoutSuccessHandler(this.this$0), new RoomLogoutFailureHandler(this.this$0), 1));
                    // loginParam is cleared as soon as the logout is requested, not when its
                    // result arrives, so a later LOGINED always logs in again.
                    this.this$0.loginParam = null;
                    break;
                }
                break;
            case LOGINED:
                RoomEngineLoginManager manager = this.this$0;
                LoginStoreImpl loginStore = this.loginStore;
                LoginParam loginParam = manager.loginParam;
                int sdkAppId = loginStore.getSdkAppID();
                String userId = loginStore.userId;
                String userSig = loginStore.userSig;
                // The context is not part of the comparison below. The same credentials with a
                // different context do not trigger a new login.
                Context context = loginStore.appContext;
                // Log in again only when the credentials differ from the current room engine login.
                if (loginParam == null || loginParam.sdkAppId != sdkAppId || !Intrinsics.areEqual((Object) loginParam.userId, (Object) userId) || !Intrinsics.areEqual((Object) loginParam.userSig, (Object) userSig)) {
                    TuikitLogger loginLogger = this.this$0.logger;
                    loginLogger.log(0, "API: login room engine with userId=" + userId);
                    TUIRoomEngine.login(context, sdkAppId, userId, userSig, new ActionCallbackAdapter(null, new RoomLoginSuccessHandler(this.this$0, sdkAppId, userId, userSig, context), new RoomLoginFailureHandler(this.this$0), 1));
                    break;
                }
                break;
            // Any other status leaves the room engine login unchanged.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
