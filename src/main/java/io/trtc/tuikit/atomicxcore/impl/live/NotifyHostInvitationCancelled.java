/*
 * Logs and tells a GuestListener that the host's invitation, described by the stored request, was
 * withdrawn.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.live.GuestListener;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotifyHostInvitationCancelled extends Lambda implements Function1 {
    public final CoGuestStoreImpl store;
    public final TUIRoomDefine.Request request;

    public NotifyHostInvitationCancelled(CoGuestStoreImpl coGuestStoreImpl, TUIRoomDefine.Request request) {
        super(1);
        this.store = coGuestStoreImpl;
        this.request = request;
    }

    @Override
    public final Object invoke(final Object obj) {
        // Cast to GuestListener; another listener type throws ClassCastException, and null is
        // rejected by the check below.
        final GuestListener listener = (GuestListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        final TuikitLogger tuikitLogger = this.store.logger;
        // The log records only the request's user ID, which is read before the listener runs.
        final String message = "Listener: onHostInvitationCancelled with userID=" + this.request.userId;
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(message, "message");
        tuikitLogger.log(0, message);
        // The listener gets the full mapped LiveUserInfo, not just the ID that was logged.
        listener.onHostInvitationCancelled(LiveUserInfoMapper.toLiveUserInfo(this.request));
        return Unit.INSTANCE;
    }
}
