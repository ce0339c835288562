/*
 * A one-argument function passed to guestListeners.notify when a seat application is rejected. It
 * calls onGuestApplicationResponded(false, ...) on the GuestListener it receives.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.api.live.GuestListener;
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;

public final class GuestApplicationRejectedNotifier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String userId;

    public GuestApplicationRejectedNotifier(String userId) {
        super(1);
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object o) {
        GuestListener listener = (GuestListener) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // Only the user ID is known on this path, so the other two LiveUserInfo strings are empty.
        listener.onGuestApplicationResponded(false, new LiveUserInfo(this.userId, "", ""));
        return kotlin.Unit.INSTANCE;
    }
}
