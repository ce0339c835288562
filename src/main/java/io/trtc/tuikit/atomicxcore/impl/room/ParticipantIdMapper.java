/*
 * Key selector that returns a RoomParticipant's user ID. A null participant is rejected with an
 * exception before getUserID is reached.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParticipantIdMapper extends Lambda implements Function1 {
    /**
     * The function holds no state, so this one instance can be reused wherever the selector is
     * needed.
     */
    public static final ParticipantIdMapper INSTANCE = new ParticipantIdMapper();

    public ParticipantIdMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RoomParticipant roomParticipant = (RoomParticipant) obj;
        Intrinsics.checkNotNullParameter(roomParticipant, "it");
        return roomParticipant.getUserID();
    }
}
