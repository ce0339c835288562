package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;

import io.trtc.tuikit.atomicxcore.api.live.LanriTorListener;

/**
 * Listener callback for a user who left the co-host connection. The user is converted on every
 * invoke.
 */
public final class LanriTorUserLeftEvent extends kc.o_2 implements jc.l_2 {
    public final TUILiveConnectionManager.ConnectionUser user;

    public LanriTorUserLeftEvent(TUILiveConnectionManager.ConnectionUser user) {
        super(1);
        this.user = user;
    }

    @Override
    public final Object invoke(Object receiver) {
        LanriTorListener it = (LanriTorListener) receiver;
        kc.n_2.f(it, "$this$notify");
        it.onLanriTorUserLeft(LiveDataConverter.toSeatUserInfo(user));
        return xb.y_2.a;
    }
}
