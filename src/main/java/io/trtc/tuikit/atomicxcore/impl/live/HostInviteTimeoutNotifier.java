/*
 * Kotlin Function1 lambda that tells one HostListener an invited user gave no answer.
 * InviteSeatRequestCallback.onTimeout builds it with the user ID and passes it to
 * hostListeners.notify.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.api.live.HostListener;
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;
import io.trtc.tuikit.atomicxcore.api.live.NoResponseReason;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HostInviteTimeoutNotifier extends Lambda implements Function1 {

    public final String userId;

    public HostInviteTimeoutNotifier(String userId) {
        super(1);
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object target) {
        HostListener listener = (HostListener) target;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // A timeout goes to onHostInvitationNoResponse rather than onHostInvitationResponded, and
        // the reason is always TIMEOUT. The user info carries only the ID.
        listener.onHostInvitationNoResponse(new LiveUserInfo(this.userId, "", ""), NoResponseReason.TIMEOUT);
        return Unit.INSTANCE;
    }
}
