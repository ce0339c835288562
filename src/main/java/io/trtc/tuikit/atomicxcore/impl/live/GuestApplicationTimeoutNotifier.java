/*
 * A one-argument function passed to guestListeners.notify when a seat application times out. It
 * reports NoResponseReason.TIMEOUT through onGuestApplicationNoResponse.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.api.live.GuestListener;
import io.trtc.tuikit.atomicxcore.api.live.NoResponseReason;

public final class GuestApplicationTimeoutNotifier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The notifier holds no state, so one shared instance serves every timeout.
     */
    public static final GuestApplicationTimeoutNotifier INSTANCE = new GuestApplicationTimeoutNotifier();

    public GuestApplicationTimeoutNotifier() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        GuestListener listener = (GuestListener) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // The reason is fixed to TIMEOUT, and no request or user ID reaches the listener.
        listener.onGuestApplicationNoResponse(NoResponseReason.TIMEOUT);
        return kotlin.Unit.INSTANCE;
    }
}
