/*
 * Tells a LiveRoomLeaveListener that the room with the captured ID is about to be left.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotifyWillLeaveRoom extends Lambda implements Function1 {
    public final String roomId;

    public NotifyWillLeaveRoom(String roomId) {
        super(1);
        this.roomId = roomId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Nothing is logged; the cast throws ClassCastException for any other listener type.
        LiveRoomLeaveListener listener = (LiveRoomLeaveListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        listener.onWillLeaveRoom(this.roomId);
        return Unit.INSTANCE;
    }
}
