/*
 * Failure callback for the room-engine login started by LoginStatusCollector. It only records the
 * error code and message in the manager's log.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoomLoginFailureHandler extends Lambda implements Function2 {
    public final RoomEngineLoginManager loginManager;

    public RoomLoginFailureHandler(RoomEngineLoginManager roomEngineLoginManager) {
        super(2);
        this.loginManager = roomEngineLoginManager;
    }

    @Override
    public final Object invoke(Object code, Object msg) {
        TUICommonDefine.Error error = (TUICommonDefine.Error) code;
        String message = (String) msg;
        // Both arguments must be non-null; a null code or message throws before anything is
        // logged.
        Intrinsics.checkNotNullParameter(error, "code");
        Intrinsics.checkNotNullParameter(message, "msg");
        TuikitLogger logger = this.loginManager.logger;
        // loginParam is left untouched, so the previously recorded login, or null, remains and the
        // next LOGINED status will try again.
        logger.log(2, "Response: login room engine failed code=" + error + ", msg=" + message);
        return Unit.INSTANCE;
    }
}
