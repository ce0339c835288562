/*
 * Failure callback for the room-engine logout started by LoginStatusCollector. It checks its two
 * arguments and writes the error code and message to the manager's log.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoomLogoutFailureHandler extends Lambda implements Function2 {
    public final RoomEngineLoginManager loginManager;

    public RoomLogoutFailureHandler(RoomEngineLoginManager roomEngineLoginManager) {
        super(2);
        this.loginManager = roomEngineLoginManager;
    }

    @Override
    public final Object invoke(Object code, Object msg) {
        TUICommonDefine.Error error = (TUICommonDefine.Error) code;
        String message = (String) msg;
        Intrinsics.checkNotNullParameter(error, "code");
        Intrinsics.checkNotNullParameter(message, "msg");
        TuikitLogger logger = this.loginManager.logger;
        // No state is restored here. loginParam was already cleared when the logout was issued, so
        // the next LOGINED logs in again regardless of this failure.
        logger.log(2, "Response: logout room engine failed code=" + error + ", msg=" + message);
        return Unit.INSTANCE;
    }
}
