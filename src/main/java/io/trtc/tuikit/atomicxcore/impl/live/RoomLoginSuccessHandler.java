/*
 * Success callback for a room-engine login. It logs the success and stores the credentials that
 * were used as the manager's loginParam.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import android.content.Context;

import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RoomLoginSuccessHandler extends Lambda implements Function0 {
    /**
     * Values captured when the login was issued, not re-read from the store when the callback
     * fires.
     */
    public final Context context;
    public final int sdkAppId;
    public final String userId;
    public final String userSig;
    public final RoomEngineLoginManager loginManager;

    public RoomLoginSuccessHandler(RoomEngineLoginManager roomEngineLoginManager, int sdkAppId, String userId, String userSig, Context context) {
        super(0);
        this.loginManager = roomEngineLoginManager;
        this.sdkAppId = sdkAppId;
        this.userId = userId;
        this.userSig = userSig;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        TranscriberLog.log(this.loginManager.logger, "Response: login room engine success", "message", 0, "Response: login room engine success");
        // Recording only on success is what lets LoginStatusCollector skip a repeat login. Once
        // this has run, a second LOGINED with the same sdkAppId, userId and userSig makes no
        // further login call.
        this.loginManager.loginParam = new LoginParam(this.sdkAppId, this.userId, this.userSig, this.context);
        return Unit.INSTANCE;
    }
}
