/*
 * Action that reports one promoted user to a RoomParticipantListener. Each call to invoke casts
 * its argument to a listener, throws if it is null, calls onAudiencePromotedToParticipant with the
 * stored user and returns Unit.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import io.trtc.tuikit.atomicxcore.api.room.RoomUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudiencePromotedNotifier extends Lambda implements Function1 {
    public final RoomUser user;

    @Override
    public final Object invoke(Object o) {
        RoomParticipantListener listener = (RoomParticipantListener) o;
        // A null listener makes this throw before any callback runs.
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        listener.onAudiencePromotedToParticipant(user);
        return Unit.INSTANCE;
    }

    public AudiencePromotedNotifier(RoomUser user) {
        super(1);
        this.user = user;
    }
}
