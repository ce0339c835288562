/*
 * Stateless function object, shared through INSTANCE, that maps a RoomInfo to its room id and
 * behaves exactly like RoomIdLookup, including rejecting a null argument.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.room.RoomInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoomIdMapper extends Lambda<String> implements Function1<RoomInfo, String> {
    public static final RoomIdMapper INSTANCE = new RoomIdMapper();

    public RoomIdMapper() {
        super(1);
    }

    @Override
    public final String invoke(RoomInfo it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getRoomID();
    }
}
