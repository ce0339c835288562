/*
 * Kotlin Function0 lambda run after a response to a co-guest application succeeds, whether it was
 * accepted or rejected. It logs the choice, then removes the applicant's pending application from
 * CoGuestStoreImpl, keyed by the user ID on the original request.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseApplicationAction extends Lambda implements Function0 {
    public final boolean isAccept;
    public final CoGuestStoreImpl manager;
    /**
     * The engine request being answered; only its userId is read.
     */
    public final TUIRoomDefine.Request request;

    public ResponseApplicationAction(CoGuestStoreImpl manager, boolean isAccept, TUIRoomDefine.Request request) {
        super(0);
        this.manager = manager;
        this.isAccept = isAccept;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        TuikitLogger tuikitLogger = this.manager.logger;
        String logMessage = "Response: responseApplication onSuccess with isAccept=" + this.isAccept;
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(logMessage, "message");
        tuikitLogger.logWithLevel(0, logMessage);
        CoGuestStoreImpl manager = this.manager;
        String userId = this.request.userId;
        // A null userId throws NullPointerException here, before any removal, so the application
        // stays in the store.
        Intrinsics.checkNotNullExpressionValue(userId, "userId");
        CoGuestStoreImpl.removeApplication(manager, userId);
        return Unit.INSTANCE;
    }
}
