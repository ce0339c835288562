/*
 * Wraps an already mapped RoomInfo as a one-argument Kotlin function. Applied to a RoomListener,
 * it calls onAddedToScheduledRoom with that RoomInfo unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.room.RoomInfo;
import io.trtc.tuikit.atomicxcore.api.room.RoomListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddedToScheduledRoomEvent extends Lambda implements Function1 {
    public final RoomInfo roomInfo;

    public AddedToScheduledRoomEvent(RoomInfo roomInfo) {
        // Arity 1 tells Kotlin's Lambda base class that this function takes exactly one argument,
        // the listener.
        super(1);
        this.roomInfo = roomInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomListener listener = (RoomListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        listener.onAddedToScheduledRoom(roomInfo);
        return Unit.INSTANCE;
    }
}
