/*
 * Converts the stored request into a LiveUserInfo once, logs it and hands that same object to a
 * HostListener as a new guest application.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.live.HostListener;
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotifyGuestApplicationReceived extends Lambda implements Function1 {
    public final TUIRoomDefine.Request request;
    public final CoGuestStoreImpl store;

    public NotifyGuestApplicationReceived(TUIRoomDefine.Request request, CoGuestStoreImpl coGuestStoreImpl) {
        super(1);
        this.request = request;
        this.store = coGuestStoreImpl;
    }

    @Override
    public final Object invoke(final Object obj) {
        final HostListener listener = (HostListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // Converted before logging so that the log line and the listener see the same
        // LiveUserInfo, unlike the cancellation lambda, which logs only the raw user ID.
        LiveUserInfo liveUserInfo = LiveUserInfoMapper.toLiveUserInfo(this.request);
        final TuikitLogger tuikitLogger = this.store.logger;
        final String message = "Listener: onGuestApplicationReceived with liveUserInfo=" + liveUserInfo;
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(message, "message");
        tuikitLogger.log(0, message);
        // Returns Unit once the listener returns.
        listener.onGuestApplicationReceived(liveUserInfo);
        return Unit.INSTANCE;
    }
}
