/*
 * Kotlin Function1 lambda that reports an accepted host invitation to one HostListener.
 * InviteSeatRequestCallback.onAccepted builds it with the responding user's ID and passes it to
 * hostListeners.notify.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.api.live.HostListener;
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HostInviteAcceptedNotifier extends Lambda implements Function1 {

    public final String userId;

    public HostInviteAcceptedNotifier(String userId) {
        super(1);
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object target) {
        HostListener listener = (HostListener) target;
        // The cast above throws ClassCastException for anything that is not a HostListener, and
        // this check throws if the listener is null.
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // The LiveUserInfo carries only the user ID, with two empty strings for the other fields,
        // because onAccepted receives nothing but the request and user IDs.
        listener.onHostInvitationResponded(true, new LiveUserInfo(this.userId, "", ""));
        return Unit.INSTANCE;
    }
}
