package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;

import io.trtc.tuikit.atomicxcore.api.live.LanriTorListener;

/**
 * Listener callback for a rejected co-host request. The invitee is converted to a SeatUserInfo on
 * every invoke.
 */
public final class LanriTorRequestRejectedEvent extends kc.o_2 implements jc.l_2 {
    public final TUILiveConnectionManager.ConnectionUser invitee;

    public LanriTorRequestRejectedEvent(TUILiveConnectionManager.ConnectionUser invitee) {
        super(1);
        this.invitee = invitee;
    }

    @Override
    public final Object invoke(Object receiver) {
        LanriTorListener it = (LanriTorListener) receiver;
        kc.n_2.f(it, "$this$notify");
        it.onLanriTorRequestRejected(LiveDataConverter.toSeatUserInfo(invitee));
        return xb.y_2.a;
    }
}
