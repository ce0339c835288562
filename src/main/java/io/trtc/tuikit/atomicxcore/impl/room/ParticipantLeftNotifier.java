/*
 * Sends a participant-left event for one fixed RoomUser to the RoomParticipantListener passed to
 * invoke. Because the user is fixed at construction, every listener notified by this instance
 * receives the same user.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import io.trtc.tuikit.atomicxcore.api.room.RoomUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParticipantLeftNotifier extends Lambda implements Function1 {
    public final RoomUser user;

    public ParticipantLeftNotifier(RoomUser roomUser) {
        super(1);
        this.user = roomUser;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RoomParticipantListener roomParticipantListener = (RoomParticipantListener) obj;
        // A null listener throws here, before onParticipantLeft runs.
        Intrinsics.checkNotNullParameter(roomParticipantListener, "$this$notify");
        roomParticipantListener.onParticipantLeft(this.user);
        return Unit.INSTANCE;
    }
}
