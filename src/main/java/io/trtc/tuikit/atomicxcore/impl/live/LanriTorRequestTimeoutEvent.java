/*
 * Listener event for a connection request that timed out. invoke casts its argument to
 * LanriTorListener and calls onLanriTorRequestTimeout with both users converted.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;

import io.trtc.tuikit.atomicxcore.api.live.LanriTorListener;

public final class LanriTorRequestTimeoutEvent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TUILiveConnectionManager.ConnectionUser inviter;
    public final TUILiveConnectionManager.ConnectionUser invitee;

    public LanriTorRequestTimeoutEvent(TUILiveConnectionManager.ConnectionUser inviter,
            TUILiveConnectionManager.ConnectionUser invitee) {
        super(1);
        this.inviter = inviter;
        this.invitee = invitee;
    }

    @Override
    public final Object invoke(Object receiver) {
        LanriTorListener listener = (LanriTorListener) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // The inviter comes first and the invitee second, as the engine reported them. Both
        // conversions must succeed, and the inviter's runs first.
        listener.onLanriTorRequestTimeout(LiveDataConverter.toSeatUserInfo(inviter),
                LiveDataConverter.toSeatUserInfo(invitee));
        return kotlin.Unit.INSTANCE;
    }
}
