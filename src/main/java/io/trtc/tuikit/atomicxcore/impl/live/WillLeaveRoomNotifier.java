/*
 * A one-argument function passed to a notify call that warns a LiveRoomLeaveListener a room is
 * about to be left.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

public final class WillLeaveRoomNotifier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String roomId;

    public WillLeaveRoomNotifier(String roomId) {
        super(1);
        this.roomId = roomId;
    }

    @Override
    public final Object invoke(Object o) {
        LiveRoomLeaveListener listener = (LiveRoomLeaveListener) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // The listener receives only the captured room ID.
        listener.onWillLeaveRoom(this.roomId);
        return kotlin.Unit.INSTANCE;
    }
}
