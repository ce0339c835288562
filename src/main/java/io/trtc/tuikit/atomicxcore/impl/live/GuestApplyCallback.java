/*
 * Turns the engine's answer to a seat application into store updates, listener events and a
 * completion call. Each outcome logs at level 0. Accepted, rejected and timed-out answers each
 * send store.guestListeners one event through a matching notifier object, while a cancelled answer
 * sends no event. The optional completion handler always runs last, after seatRequest and the
 * listeners have been dealt with. Because onSuccess takes no argument, callers must rely on the
 * guest listeners to tell an accepted application from a rejected one.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

/**
 * Handles the outcome of applyForSeat. Accepted, rejected, cancelled and timed-out outcomes all
 * clear store.seatRequest and call completion.onSuccess. Only onError reports a failure.
 */
public final class GuestApplyCallback implements TUIRoomDefine.RequestCallback {
    /**
     * The store whose seatRequest, logger and guestListeners every outcome uses.
     */
    public final CoGuestStoreImpl store;
    /**
     * May be null. Every outcome checks it before calling, so a missing handler just skips
     * reporting.
     */
    public final CompletionHandler completion;

    public GuestApplyCallback(CoGuestStoreImpl store, CompletionHandler completion) {
        this.store = store;
        this.completion = completion;
    }

    @Override // com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RequestCallback
    public void onAccepted(String requestId, String userId) {
        // A null requestId or userId throws here, before seatRequest is cleared or any listener
        // runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestId, "requestID");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userID");
        // seatRequest is cleared before listeners run, so a listener that applies again is
        // not blocked by the old request.
        this.store.seatRequest = null;
        TuikitLogger logger = this.store.logger;
        String logMessage = "Listener: onGuestApplicationResponded with accepted=true,requestId=" + requestId + ",userID=" + userId;
        logger.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logMessage, "message");
        logger.logWithLevel(0, logMessage);
        // The accepting user's ID goes to the notifier, which delivers the accepted response.
        this.store.guestListeners.notify(new NotifyGuestApplicationResponded(userId));
        CompletionHandler completionHandler = this.completion;
        if (completionHandler != null) {
            // onSuccess means only that the application got an answer, not that a seat was
            // granted.
            completionHandler.onSuccess();
        }
    }

    @Override
    public void onRejected(String requestId, String userId, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestId, "requestID");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userID");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        // Cleared before listeners run, matching the order in onAccepted.
        this.store.seatRequest = null;
        TuikitLogger logger = this.store.logger;
        String logMessage = "Listener: onGuestApplicationResponded with accepted=false,requestId=" + requestId + ",userID=" + userId;
        logger.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logMessage, "message");
        logger.logWithLevel(0, logMessage);
        // The rejection event carries only the user ID, wrapped by the notifier in a LiveUserInfo
        // with empty extra fields.
        this.store.guestListeners.notify(new GuestApplicationRejectedNotifier(userId));
        CompletionHandler completionHandler = this.completion;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override
    public void onCancelled(String requestId, String userId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestId, "requestID");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userID");
        // Cancellation clears the request but notifies no listener. Its log line uses the
        // "Response:" prefix instead of "Listener:".
        this.store.seatRequest = null;
        TuikitLogger logger = this.store.logger;
        String logMessage = "Response: applyForSeat onCancelled with requestId=" + requestId + ",userID=" + userId;
        logger.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logMessage, "message");
        logger.logWithLevel(0, logMessage);
        CompletionHandler completionHandler = this.completion;
        if (completionHandler != null) {
            // The caller still gets onSuccess for a cancelled application.
            completionHandler.onSuccess();
        }
    }

    @Override
    public void onTimeout(String requestId, String userId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestId, "requestID");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userID");
        // Cleared before the timeout event so a listener may start a new application.
        this.store.seatRequest = null;
        TuikitLogger logger = this.store.logger;
        String logMessage = "Listener: onTimeout-onGuestApplicationNoResponse with requestId=" + requestId + ",userID=" + userId;
        logger.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logMessage, "message");
        logger.logWithLevel(0, logMessage);
        // The shared stateless instance is reused for every timeout.
        this.store.guestListeners.notify(GuestApplicationTimeoutNotifier.INSTANCE);
        CompletionHandler completionHandler = this.completion;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    /**
     * This is the only outcome that leaves seatRequest unchanged. requestId and userId are
     * not checked here, and the failure code comes from code.getValue().
     */
    @Override
    public void onError(String requestId, String userId, TUICommonDefine.Error code, String message) {
        // Only code and message are checked, so a null requestId is allowed and appears in the log
        // as "null".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        TuikitLogger logger = this.store.logger;
        String logMessage = "Response: applyForSeat onError with  requestId=" + requestId + ",code=" + code.getValue() + ", message=" + message;
        logger.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logMessage, "message");
        // Failure is logged at level 0, the same level as the other outcomes.
        logger.logWithLevel(0, logMessage);
        CompletionHandler completionHandler = this.completion;
        if (completionHandler != null) {
            // The error enum's integer value becomes the failure code.
            completionHandler.onFailure(code.getValue(), message);
        }
    }
}
