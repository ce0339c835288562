/*
 * Converts the stored invitation request into a LiveUserInfo, logs it and passes it to a
 * GuestListener. It follows the same steps as the host-side application-received lambda but
 * targets the guest listener.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.live.GuestListener;
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotifyHostInvitationReceived extends Lambda implements Function1 {
    public final TUIRoomDefine.Request request;
    public final CoGuestStoreImpl store;

    public NotifyHostInvitationReceived(TUIRoomDefine.Request request, CoGuestStoreImpl coGuestStoreImpl) {
        super(1);
        this.request = request;
        this.store = coGuestStoreImpl;
    }

    @Override
    public final Object invoke(final Object obj) {
        final GuestListener listener = (GuestListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // Converted once and reused, so the logged text and the listener argument come from the
        // same object.
        LiveUserInfo liveUserInfo = LiveUserInfoMapper.toLiveUserInfo(this.request);
        final TuikitLogger tuikitLogger = this.store.logger;
        final String message = "Listener: onHostInvitationReceived with liveUserInfo=" + liveUserInfo;
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(message, "message");
        tuikitLogger.log(0, message);
        // Returns Unit after the listener call returns.
        listener.onHostInvitationReceived(liveUserInfo);
        return Unit.INSTANCE;
    }
}
