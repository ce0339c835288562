/*
 * Success callback for the room-engine logout; it writes a log line and nothing else.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RoomLogoutSuccessHandler extends Lambda implements Function0 {
    public final RoomEngineLoginManager loginManager;

    public RoomLogoutSuccessHandler(RoomEngineLoginManager roomEngineLoginManager) {
        super(0);
        this.loginManager = roomEngineLoginManager;
    }

    @Override
    public final Object invoke() {
        // No state change is needed, because the caller cleared loginParam when it issued the
        // logout.
        TranscriberLog.log(this.loginManager.logger, "Response: logout room engine success", "message", 0, "Response: logout room engine success");
        return Unit.INSTANCE;
    }
}
