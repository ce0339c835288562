package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Only logs. loginParam is cleared when the logout is requested, not when it succeeds.
 */
public final class RoomLogoutSuccessHandler extends Lambda implements Function0 {
    public final RoomEngineLoginManager this$0;

    public RoomLogoutSuccessHandler(RoomEngineLoginManager roomEngineLoginManager) {
        super(0);
        this.this$0 = roomEngineLoginManager;
    }

    @Override
    public final Object invoke() {
        TranscriberLog.log(this.this$0.logger, "Response: logout room engine success", "message", 0, "Response: logout room engine success");
        return Unit.INSTANCE;
    }
}
