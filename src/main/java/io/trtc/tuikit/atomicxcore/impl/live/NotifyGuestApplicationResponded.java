/*
 * Tells a GuestListener that its application was answered, always reporting acceptance as true.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.api.live.GuestListener;
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotifyGuestApplicationResponded extends Lambda implements Function1 {
    public final String userId;

    public NotifyGuestApplicationResponded(String userId) {
        super(1);
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object obj) {
        GuestListener listener = (GuestListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // Only the user ID is known here, so the LiveUserInfo carries an empty name and avatar; no
        // log line is written.
        listener.onGuestApplicationResponded(true, new LiveUserInfo(this.userId, "", ""));
        return Unit.INSTANCE;
    }
}
