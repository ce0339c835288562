package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;

import io.trtc.tuikit.atomicxcore.api.live.LanriTorListener;
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo;

/**
 * Listener callback for a cancelled co-host request. The cancelled user is converted each time the
 * callback runs, while seatInfo is passed on as the caller built it.
 */
public final class LanriTorRequestCancelledEvent extends kc.o_2 implements jc.l_2 {
    public final TUILiveConnectionManager.ConnectionUser cancelledUser;
    public final SeatUserInfo seatInfo;

    public LanriTorRequestCancelledEvent(TUILiveConnectionManager.ConnectionUser cancelledUser, SeatUserInfo seatInfo) {
        super(1);
        this.cancelledUser = cancelledUser;
        this.seatInfo = seatInfo;
    }

    @Override
    public final Object invoke(Object receiver) {
        LanriTorListener it = (LanriTorListener) receiver;
        kc.n_2.f(it, "$this$notify");
        it.onLanriTorRequestCancelled(LiveDataConverter.toSeatUserInfo(cancelledUser), seatInfo);
        return xb.y_2.a;
    }
}
