/*
 * Turns the engine's callback-style scheduled-attendee fetch into a coroutine resumption: success
 * hands the engine result to the waiting continuation, and failure is logged through the
 * participant store's logger before the continuation resumes with an exception.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles {@link TUIConferenceListManager.FetchScheduledAttendeesCallback}: delivers the
 * result to the continuation as a success, or logs the error and delivers the error value
 * as a failure.
 */
public final class ScheduledAttendeesCallback implements TUIConferenceListManager.FetchScheduledAttendeesCallback {

    public final Continuation<TUIConferenceListManager.ScheduledAttendeesResult> continuation;
    public final RoomParticipantStoreImpl room;

    public ScheduledAttendeesCallback(
            Continuation<TUIConferenceListManager.ScheduledAttendeesResult> continuation,
            RoomParticipantStoreImpl room) {
        this.continuation = continuation;
        this.room = room;
    }

    // FetchScheduledAttendeesCallback
    @Override
    public void onSuccess(TUIConferenceListManager.ScheduledAttendeesResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // The raw engine result becomes the suspended call's return value with no mapping.
        continuation.resumeWith(result);
    }

    // FetchScheduledAttendeesCallback
    @Override
    public void onError(TUICommonDefine.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        // Logged with level 2 and the tag fetchAttendeeList before resuming, so the error is
        // recorded even if the caller catches it.
        room.logger.sendLog(2, "fetchAttendeeList, onError error:" + error + ",message:" + message);
        // The suspended caller then throws RoomException holding the engine's error code and
        // message.
        continuation.resumeWith(
                ResultKt.createFailure(new RoomException(error.getValue(), message)));
    }
}
