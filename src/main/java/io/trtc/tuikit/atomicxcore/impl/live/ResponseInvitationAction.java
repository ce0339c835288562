/*
 * Kotlin Function0 lambda run after a response to an invitation succeeds. It logs whether the
 * invitation was accepted, then clears the manager's invitationRequest field, for accept and
 * reject alike.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseInvitationAction extends Lambda implements Function0 {
    public final boolean isAccept;
    public final CoGuestStoreImpl manager;

    public ResponseInvitationAction(CoGuestStoreImpl manager, boolean isAccept) {
        super(0);
        this.manager = manager;
        this.isAccept = isAccept;
    }

    @Override
    public final Object invoke() {
        TuikitLogger tuikitLogger = this.manager.logger;
        String logMessage = "Response: responseInvitation onSuccess with isAccept=" + this.isAccept;
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(logMessage, "message");
        tuikitLogger.logWithLevel(0, logMessage);
        // After this the manager holds no invitation request, whichever answer was given.
        this.manager.invitationRequest = null;
        return Unit.INSTANCE;
    }
}
