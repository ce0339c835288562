/*
 * Runs as a no-argument Kotlin function after cancelInvitation succeeds. It logs the response at
 * level 0 through TranscriberLog and then removes the pending invitation for userId with
 * CoGuestStoreImpl.removeInvitation.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;

public final class CancelInvitationAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final CoGuestStoreImpl store;
    /**
     * The invitee whose invitation entry is removed. It is passed to removeInvitation unchanged.
     */
    public final String userId;

    public CancelInvitationAction(CoGuestStoreImpl store, String userId) {
        super(0);
        this.store = store;
        this.userId = userId;
    }

    @Override
    public final Object invoke() {
        TranscriberLog.log(this.store.logger, "Response: cancelInvitation onSuccess", "message", 0, "Response: cancelInvitation onSuccess");
        // Removal comes after the log line, so the success is logged even if removal throws.
        CoGuestStoreImpl.removeInvitation(this.store, this.userId);
        return kotlin.Unit.INSTANCE;
    }
}
