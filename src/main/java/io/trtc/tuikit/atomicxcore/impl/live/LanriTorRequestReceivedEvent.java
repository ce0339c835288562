package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;

import io.trtc.tuikit.atomicxcore.api.live.LanriTorListener;

/**
 * Listener callback for an incoming co-host request. The inviter is converted on every invoke, and
 * extensionInfo is passed through unchanged.
 */
public final class LanriTorRequestReceivedEvent extends kc.o_2 implements jc.l_2 {
    public final TUILiveConnectionManager.ConnectionUser inviter;
    public final String extensionInfo;

    public LanriTorRequestReceivedEvent(TUILiveConnectionManager.ConnectionUser inviter, String extensionInfo) {
        super(1);
        this.inviter = inviter;
        this.extensionInfo = extensionInfo;
    }

    @Override
    public final Object invoke(Object receiver) {
        LanriTorListener it = (LanriTorListener) receiver;
        kc.n_2.f(it, "$this$notify");
        it.onLanriTorRequestReceived(LiveDataConverter.toSeatUserInfo(inviter), extensionInfo);
        return xb.y_2.a;
    }
}
