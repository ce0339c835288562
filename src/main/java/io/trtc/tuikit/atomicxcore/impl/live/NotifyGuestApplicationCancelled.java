/*
 * Once handed a HostListener, logs the cancellation and tells that listener a guest withdrew the
 * seat application carried by the stored request.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.live.HostListener;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotifyGuestApplicationCancelled extends Lambda implements Function1 {
    /**
     * The store supplies only the logger; the request is what the listener receives.
     */
    public final CoGuestStoreImpl store;
    public final TUIRoomDefine.Request request;

    public NotifyGuestApplicationCancelled(CoGuestStoreImpl coGuestStoreImpl, TUIRoomDefine.Request request) {
        super(1);
        this.store = coGuestStoreImpl;
        this.request = request;
    }

    @Override
    public final Object invoke(final Object obj) {
        // The argument is cast to HostListener, so a listener of another type throws
        // ClassCastException, and a null one is rejected by the check below.
        final HostListener listener = (HostListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        final TuikitLogger tuikitLogger = this.store.logger;
        final String message = "Listener: onGuestApplicationCancelled with userID=" + this.request.userId;
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(message, "message");
        tuikitLogger.log(0, message);
        // The request is turned into a LiveUserInfo by LiveUserInfoMapper before the call, and the
        // lambda returns Unit afterwards.
        listener.onGuestApplicationCancelled(LiveUserInfoMapper.toLiveUserInfo(this.request));
        return Unit.INSTANCE;
    }
}
