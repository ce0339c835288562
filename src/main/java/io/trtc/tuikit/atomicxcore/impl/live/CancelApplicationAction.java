package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;

/**
 * Runs after cancelApplication succeeds. It logs the response, then clears
 * store.seatRequest so a new application can be tracked.
 */
public final class CancelApplicationAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final CoGuestStoreImpl store;

    public CancelApplicationAction(CoGuestStoreImpl store) {
        super(0);
        this.store = store;
    }

    @Override
    public final Object invoke() {
        TranscriberLog.log(this.store.logger, "Response: cancelApplication onSuccess", "message", 0, "Response: cancelApplication onSuccess");
        this.store.seatRequest = null;
        return kotlin.Unit.INSTANCE;
    }
}
