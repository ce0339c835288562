/*
 * Listener event for one host connection that left. invoke casts its argument to LanriTorListener
 * and calls onLanriTorUserLeft.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;

import io.trtc.tuikit.atomicxcore.api.live.LanriTorListener;

public final class LanriTorUserLeftEvent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TUILiveConnectionManager.ConnectionUser user;

    public LanriTorUserLeftEvent(TUILiveConnectionManager.ConnectionUser user) {
        super(1);
        this.user = user;
    }

    @Override
    public final Object invoke(Object receiver) {
        LanriTorListener listener = (LanriTorListener) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // The user is converted on each invoke, which throws if roomId, userId, userName or
        // avatarUrl is null.
        listener.onLanriTorUserLeft(LiveDataConverter.toSeatUserInfo(user));
        return kotlin.Unit.INSTANCE;
    }
}
