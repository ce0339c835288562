package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import io.trtc.tuikit.atomicxcore.api.room.RoomUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a per-user message switch to one listener. Both disabled and user are fixed at
 * construction and are passed in that order.
 */
public final class UserMessageDisabledNotifier extends Lambda implements Function1 {
    public final boolean disabled;
    public final RoomUser user;

    public UserMessageDisabledNotifier(boolean disabled, RoomUser roomUser) {
        super(1);
        this.disabled = disabled;
        this.user = roomUser;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RoomParticipantListener roomParticipantListener = (RoomParticipantListener) obj;
        // A null listener throws here, before the callback runs.
        Intrinsics.checkNotNullParameter(roomParticipantListener, "$this$notify");
        roomParticipantListener.onUserMessageDisabled(this.disabled, this.user);
        return Unit.INSTANCE;
    }
}
