/*
 * Listener event for a rejected connection request. invoke casts its argument to LanriTorListener
 * and reports the rejecting invitee as a SeatUserInfo.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;

import io.trtc.tuikit.atomicxcore.api.live.LanriTorListener;

public final class LanriTorRequestRejectedEvent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TUILiveConnectionManager.ConnectionUser invitee;

    public LanriTorRequestRejectedEvent(TUILiveConnectionManager.ConnectionUser invitee) {
        super(1);
        this.invitee = invitee;
    }

    @Override
    public final Object invoke(Object receiver) {
        LanriTorListener listener = (LanriTorListener) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // toSeatUserInfo runs on each invoke and throws when the invitee has a null roomId,
        // userId, userName or avatarUrl.
        listener.onLanriTorRequestRejected(LiveDataConverter.toSeatUserInfo(invitee));
        return kotlin.Unit.INSTANCE;
    }
}
