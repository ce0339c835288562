/*
 * Adapts a RoomParticipant to its user ID as a one-argument Kotlin function, so the shared
 * INSTANCE can be passed wherever a participant-to-string mapping is expected.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParticipantUserIdMapper extends Lambda<String> implements Function1<RoomParticipant, String> {
    public static final ParticipantUserIdMapper INSTANCE = new ParticipantUserIdMapper();

    public ParticipantUserIdMapper() {
        super(1);
    }

    @Override
    public final String invoke(RoomParticipant it) {
        return it.getUserID();
    }
}
