/*
 * Stateless one-argument Kotlin function that returns a room participant's user id; the shared
 * INSTANCE lets callers reuse one object instead of allocating one per call.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParticipantUserIdGetter extends Lambda<String> implements Function1<RoomParticipant, String> {
    public static final ParticipantUserIdGetter INSTANCE = new ParticipantUserIdGetter();

    public ParticipantUserIdGetter() {
        super(1);
    }

    @Override
    public final String invoke(RoomParticipant it) {
        // Throws at once on a null participant.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getUserID();
    }
}
