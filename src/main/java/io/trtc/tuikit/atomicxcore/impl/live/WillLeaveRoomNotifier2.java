/*
 * Kotlin Function1 lambda that passes the stored room ID unchanged to one LiveRoomLeaveListener's
 * onWillLeaveRoom.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WillLeaveRoomNotifier2 extends Lambda implements Function1 {

    public final String roomId;

    public WillLeaveRoomNotifier2(String roomId) {
        super(1);
        this.roomId = roomId;
    }

    @Override
    public final Object invoke(Object target) {
        LiveRoomLeaveListener listener = (LiveRoomLeaveListener) target;
        // The cast throws for any other listener type, and this check throws on a null listener
        // before onWillLeaveRoom runs.
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        listener.onWillLeaveRoom(this.roomId);
        return Unit.INSTANCE;
    }
}
