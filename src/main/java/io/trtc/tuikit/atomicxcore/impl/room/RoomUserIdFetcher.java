/*
 * Extracts the user ID from a RoomUser for use as a key or mapping function. A null user throws
 * instead of yielding a null ID.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.room.RoomUser;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoomUserIdFetcher extends Lambda implements Function1 {
    /**
     * The function has no fields, so this single shared instance is enough.
     */
    public static final RoomUserIdFetcher INSTANCE = new RoomUserIdFetcher();

    public RoomUserIdFetcher() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RoomUser roomUser = (RoomUser) obj;
        Intrinsics.checkNotNullParameter(roomUser, "it");
        return roomUser.getUserID();
    }
}
