/*
 * Reusable singleton function object mapping a RoomParticipant to its user id, with the same
 * behavior as ParticipantUserIdGetter.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParticipantUserIdMapper2 extends Lambda<String> implements Function1<RoomParticipant, String> {
    public static final ParticipantUserIdMapper2 INSTANCE = new ParticipantUserIdMapper2();

    public ParticipantUserIdMapper2() {
        super(1);
    }

    @Override
    public final String invoke(RoomParticipant it) {
        // A null argument is rejected with an exception before getUserID is called.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getUserID();
    }
}
