/*
 * Singleton one-argument function that reads the room id from a RoomInfo; a null RoomInfo fails
 * the not-null check with an exception instead of returning anything.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.room.RoomInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoomIdLookup extends Lambda<String> implements Function1<RoomInfo, String> {
    public static final RoomIdLookup INSTANCE = new RoomIdLookup();

    public RoomIdLookup() {
        super(1);
    }

    @Override
    public final String invoke(RoomInfo it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getRoomID();
    }
}
