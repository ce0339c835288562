/*
 * Listener event for an incoming connection request, handed to listenerRegistry.notify. invoke
 * casts its argument to LanriTorListener and calls onLanriTorRequestReceived with the converted
 * inviter and the unchanged extensionInfo.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;

import io.trtc.tuikit.atomicxcore.api.live.LanriTorListener;

public final class LanriTorRequestReceivedEvent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TUILiveConnectionManager.ConnectionUser inviter;
    public final String extensionInfo;

    public LanriTorRequestReceivedEvent(TUILiveConnectionManager.ConnectionUser inviter, String extensionInfo) {
        super(1);
        this.inviter = inviter;
        this.extensionInfo = extensionInfo;
    }

    @Override
    public final Object invoke(Object receiver) {
        LanriTorListener listener = (LanriTorListener) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // The conversion runs on each invoke and throws if the inviter lacks any of roomId,
        // userId, userName or avatarUrl.
        listener.onLanriTorRequestReceived(LiveDataConverter.toSeatUserInfo(inviter), extensionInfo);
        return kotlin.Unit.INSTANCE;
    }
}
