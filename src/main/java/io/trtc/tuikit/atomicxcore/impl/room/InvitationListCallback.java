/*
 * Bridges the engine's callback-based invitation-list fetch into a suspended coroutine: the
 * captured continuation is resumed with the engine's result on success, or with a failure wrapping
 * RoomException on error, and the store is used only for its logger.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles {@link TUIConferenceInvitationManager.GetInvitationListCallback}: delivers the
 * result to the continuation as a success, or logs the error and delivers the error value
 * as a failure.
 */
public final class InvitationListCallback implements TUIConferenceInvitationManager.GetInvitationListCallback {

    public final Continuation<TUIConferenceInvitationManager.InvitationListResult> continuation;
    public final RoomParticipantStoreImpl room;

    public InvitationListCallback(
            Continuation<TUIConferenceInvitationManager.InvitationListResult> continuation,
            RoomParticipantStoreImpl room) {
        this.continuation = continuation;
        this.room = room;
    }

    // GetInvitationListCallback
    @Override
    public void onSuccess(TUIConferenceInvitationManager.InvitationListResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Passes the result straight through as the success value, so the suspended caller gets it
        // unchanged.
        continuation.resumeWith(result);
    }

    // GetInvitationListCallback
    @Override
    public void onError(TUICommonDefine.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        room.logger.sendLog(2, "fetchInvitationList, onError error:" + error + ",message:" + message);
        // createFailure wraps the exception so that resuming makes the suspended caller throw
        // RoomException carrying the engine's numeric error code and message.
        continuation.resumeWith(
                ResultKt.createFailure(new RoomException(error.getValue(), message)));
    }
}
