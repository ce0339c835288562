/*
 * Listener event for a cancelled connection request, passed to listenerRegistry.notify. invoke
 * casts its argument to LanriTorListener and calls onLanriTorRequestCancelled.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;

import io.trtc.tuikit.atomicxcore.api.live.LanriTorListener;
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo;

public final class LanriTorRequestCancelledEvent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TUILiveConnectionManager.ConnectionUser cancelledUser;
    /**
     * Prebuilt seat info for the local user, passed through unchanged as the second argument.
     */
    public final SeatUserInfo seatInfo;

    public LanriTorRequestCancelledEvent(TUILiveConnectionManager.ConnectionUser cancelledUser, SeatUserInfo seatInfo) {
        super(1);
        this.cancelledUser = cancelledUser;
        this.seatInfo = seatInfo;
    }

    @Override
    public final Object invoke(Object receiver) {
        LanriTorListener listener = (LanriTorListener) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // The cancelled user is converted on each invoke, so a user missing roomId, userId,
        // userName or avatarUrl makes every call throw.
        listener.onLanriTorRequestCancelled(LiveDataConverter.toSeatUserInfo(cancelledUser), seatInfo);
        return kotlin.Unit.INSTANCE;
    }
}
