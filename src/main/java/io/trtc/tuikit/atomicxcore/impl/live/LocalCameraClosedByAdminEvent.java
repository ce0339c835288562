/*
 * Listener event telling a LiveSeatListener that an admin closed the local camera. invoke casts
 * its argument, logs through the seat store's logger, then calls onLocalCameraClosedByAdmin.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.api.live.LiveSeatListener;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;

public final class LocalCameraClosedByAdminEvent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LiveSeatStoreImpl seatStore;

    public LocalCameraClosedByAdminEvent(LiveSeatStoreImpl seatStore) {
        super(1);
        this.seatStore = seatStore;
    }

    @Override
    public final Object invoke(Object receiver) {
        LiveSeatListener listener = (LiveSeatListener) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // The log call sits inside invoke, so it repeats on every invocation instead of once per
        // event.
        TranscriberLog.log(seatStore.logger, "Listener: onLocalCameraClosedByAdmin",
                "message", 0, "Listener: onLocalCameraClosedByAdmin");
        listener.onLocalCameraClosedByAdmin();
        return kotlin.Unit.INSTANCE;
    }
}
