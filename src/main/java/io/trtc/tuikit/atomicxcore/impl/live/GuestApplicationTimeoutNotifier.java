package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.api.live.GuestListener;
import io.trtc.tuikit.atomicxcore.api.live.NoResponseReason;

/**
 * Holds no state, so the single INSTANCE is reused for every timeout. It reports
 * NoResponseReason.TIMEOUT to each GuestListener.
 */
public final class GuestApplicationTimeoutNotifier extends kc.o_2 implements jc.l_2 {
    public static final GuestApplicationTimeoutNotifier INSTANCE = new GuestApplicationTimeoutNotifier();

    public GuestApplicationTimeoutNotifier() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        GuestListener it = (GuestListener) o;
        kc.n_2.f(it, "$this$notify");
        it.onGuestApplicationNoResponse(NoResponseReason.TIMEOUT);
        return xb.y_2.a;
    }
}
