/*
 * Carries a RoomInfo already in public form. Applied to a RoomListener, it passes it unchanged to
 * onScheduledRoomStartingSoon.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.room.RoomInfo;
import io.trtc.tuikit.atomicxcore.api.room.RoomListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScheduledRoomStartingSoonEvent extends Lambda implements Function1 {
    /**
     * The same reference goes to every listener the event is applied to.
     */
    public final RoomInfo roomInfo;

    public ScheduledRoomStartingSoonEvent(RoomInfo roomInfo) {
        super(1);
        this.roomInfo = roomInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomListener listener = (RoomListener) obj;
        // Throws if the listener is null, naming it $this$notify.
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        listener.onScheduledRoomStartingSoon(roomInfo);
        return Unit.INSTANCE;
    }
}
