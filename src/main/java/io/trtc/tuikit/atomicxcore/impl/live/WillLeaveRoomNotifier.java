package io.trtc.tuikit.atomicxcore.impl.live;

/**
 * Sends onWillLeaveRoom with the roomId captured at construction to each LiveRoomLeaveListener it
 * is invoked on.
 */
public final class WillLeaveRoomNotifier extends kc.o_2 implements jc.l_2 {
    public final String roomId;

    public WillLeaveRoomNotifier(String roomId) {
        super(1);
        this.roomId = roomId;
    }

    @Override
    public final Object invoke(Object o) {
        LiveRoomLeaveListener it = (LiveRoomLeaveListener) o;
        kc.n_2.f(it, "$this$notify");
        it.onWillLeaveRoom(this.roomId);
        return xb.y_2.a;
    }
}
