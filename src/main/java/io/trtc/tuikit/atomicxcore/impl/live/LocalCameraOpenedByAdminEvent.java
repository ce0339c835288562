/*
 * Listener event telling a LiveSeatListener that an admin opened the local camera. invoke casts
 * its argument, logs through the seat store's logger and calls onLocalCameraOpenedByAdmin.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.api.live.DeviceControlPolicy;
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatListener;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;

public final class LocalCameraOpenedByAdminEvent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LiveSeatStoreImpl seatStore;

    public LocalCameraOpenedByAdminEvent(LiveSeatStoreImpl seatStore) {
        super(1);
        this.seatStore = seatStore;
    }

    @Override
    public final Object invoke(Object receiver) {
        LiveSeatListener listener = (LiveSeatListener) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$this$notify");
        TranscriberLog.log(seatStore.logger,
                "Listener: onLocalCameraOpenedByAdmin with policy=UNLOCK_ONLY",
                "message", 0, "Listener: onLocalCameraOpenedByAdmin with policy=UNLOCK_ONLY");
        // The policy is fixed at UNLOCK_ONLY, and nothing from the store or the engine selects it.
        // The log text above names it too, so the two must change together.
        listener.onLocalCameraOpenedByAdmin(DeviceControlPolicy.UNLOCK_ONLY);
        return kotlin.Unit.INSTANCE;
    }
}
