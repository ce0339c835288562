/*
 * Turns the room engine's answer to a seat invitation into updates on CoGuestStoreImpl and calls
 * back to the caller. Accept, reject and timeout each remove the user's pending invitation, log
 * the outcome and notify host listeners through HostInviteAcceptedNotifier,
 * HostInviteRejectedNotifier or HostInviteTimeoutNotifier. Cancel removes the invitation and logs
 * it, but notifies no listener. In every path the optional completion handler is called last,
 * after the store and the listeners have been updated.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import io.trtc.tuikit.atomicxcore.impl.gift.GiftLogger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result of a seat invitation sent through CoGuestStoreImpl. Every outcome except onError drops the
 * invitation for userID and reports success to the caller, so success means only that the request
 * finished.
 */
public final class InviteSeatRequestCallback implements TUIRoomDefine.RequestCallback {
    /**
     * May be null; every outcome checks it before calling it.
     */
    public final CompletionHandler completionHandler;
    /**
     * Shared co-guest store: its invitation list, logger and hostListeners are all read or changed
     * here.
     */
    public final CoGuestStoreImpl manager;

    public InviteSeatRequestCallback(CoGuestStoreImpl manager, CompletionHandler completionHandler) {
        this.manager = manager;
        this.completionHandler = completionHandler;
    }

    @Override
    public void onAccepted(String requestID, String userID) {
        Intrinsics.checkNotNullParameter(requestID, "requestID");
        Intrinsics.checkNotNullParameter(userID, "userID");
        // The invitation is removed before listeners are notified, so a listener that reads the
        // store during the notification already sees it gone.
        CoGuestStoreImpl.removeInvitation(this.manager, userID);
        GiftLogger.log("Listener: onHostInvitationResponded with accepted=true, userID=", userID,
                this.manager.logger, "message", 0);
        this.manager.hostListeners.notify(new HostInviteAcceptedNotifier(userID));
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override
    public void onCancelled(String requestID, String userID) {
        Intrinsics.checkNotNullParameter(requestID, "requestID");
        Intrinsics.checkNotNullParameter(userID, "userID");
        // A cancelled invitation is removed and logged, but no host listener hears about it.
        CoGuestStoreImpl.removeInvitation(this.manager, userID);
        GiftLogger.log("Response: inviteToSeat onCancelled with userID=", userID, this.manager.logger, "message", 0);
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override
    public void onError(String requestId, String userId, TUICommonDefine.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        TuikitLogger tuikitLogger = this.manager.logger;
        String logMessage = "Response: inviteToSeat onError with code=" + error.getValue() + ", message=" + message;
        // Calling getClass() throws if the logger is null, so a missing logger fails before
        // anything is logged.
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(logMessage, "message");
        // Level 2 is used on the error paths of the other callbacks in this package, while this
        // path logs at level 0, the same level as the success paths.
        tuikitLogger.logWithLevel(0, logMessage);
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            completionHandler.onFailure(error.getValue(), message);
        }
    }

    @Override
    public void onRejected(String requestID, String userID, String message) {
        Intrinsics.checkNotNullParameter(requestID, "requestID");
        Intrinsics.checkNotNullParameter(userID, "userID");
        Intrinsics.checkNotNullParameter(message, "message");
        CoGuestStoreImpl.removeInvitation(this.manager, userID);
        GiftLogger.log("Listener: onHostInvitationResponded with accepted=false, userID=", userID,
                this.manager.logger, "message", 0);
        this.manager.hostListeners.notify(new HostInviteRejectedNotifier(userID));
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override
    public void onTimeout(String requestID, String userID) {
        Intrinsics.checkNotNullParameter(requestID, "requestID");
        Intrinsics.checkNotNullParameter(userID, "userID");
        CoGuestStoreImpl.removeInvitation(this.manager, userID);
        TuikitLogger tuikitLogger = this.manager.logger;
        // Unlike the accept and reject paths, this log line is built directly and written through
        // logWithLevel instead of GiftLogger.log.
        String logMessage = "Listener: onHostInvitationNoResponse with userID=" + userID + ", reason=TIMEOUT";
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(logMessage, "message");
        tuikitLogger.logWithLevel(0, logMessage);
        this.manager.hostListeners.notify(new HostInviteTimeoutNotifier(userID));
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
