package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.api.live.LiveEndedReason;
import io.trtc.tuikit.atomicxcore.api.live.LiveListListener;

/**
 * Sends onLiveEnded to a LiveListListener. It uses the liveID and reason captured when this
 * notifier was constructed.
 */
public final class LiveEndedNotifier extends kc.o_2 implements jc.l_2 {
    public final String liveID;
    public final LiveEndedReason reason;

    public LiveEndedNotifier(String liveID, LiveEndedReason reason) {
        super(1);
        this.liveID = liveID;
        this.reason = reason;
    }

    @Override
    public final Object invoke(Object o) {
        LiveListListener it = (LiveListListener) o;
        kc.n_2.f(it, "$this$notify");
        it.onLiveEnded(this.liveID, this.reason, "");
        return xb.y_2.a;
    }
}
