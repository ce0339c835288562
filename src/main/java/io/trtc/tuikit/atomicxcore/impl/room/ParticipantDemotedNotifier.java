/*
 * Action run once per RoomParticipantListener to report that the stored user was demoted to
 * audience. Invoke casts its argument, throws if it is null, calls onParticipantDemotedToAudience
 * and returns Unit.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import io.trtc.tuikit.atomicxcore.api.room.RoomUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParticipantDemotedNotifier extends Lambda implements Function1 {
    public final RoomUser user;

    @Override
    public final Object invoke(Object o) {
        RoomParticipantListener listener = (RoomParticipantListener) o;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        listener.onParticipantDemotedToAudience(user);
        return Unit.INSTANCE;
    }

    public ParticipantDemotedNotifier(RoomUser user) {
        super(1);
        this.user = user;
    }
}
