/*
 * Provides a one-argument function that casts its input to RoomUser and returns getUserID(), for
 * use as a key selector.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.room.RoomUser;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RoomUserIdSelector extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final RoomUserIdSelector INSTANCE = new RoomUserIdSelector();

    @Override
    public final Object invoke(Object o) {
        RoomUser it = (RoomUser) o;
        return it.getUserID();
    }

    public RoomUserIdSelector() {
        super(1);
    }
}
