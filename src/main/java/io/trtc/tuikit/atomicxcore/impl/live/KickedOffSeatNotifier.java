/*
 * Carries one kicked-off-seat event (seat index, operating user, owning store) so it can be
 * applied to a GuestListener passed as its argument. Each invoke logs the event and calls
 * onKickedOffSeat with the user converted by LiveUserInfoMapper. It always returns Unit.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.live.GuestListener;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KickedOffSeatNotifier extends Lambda implements Function1 {
    public final int seatIndex;
    public final TUIRoomDefine.UserInfo userInfo;
    public final CoGuestStoreImpl store;

    public KickedOffSeatNotifier(CoGuestStoreImpl coGuestStoreImpl, int seatIndex, TUIRoomDefine.UserInfo userInfo) {
        super(1);
        this.store = coGuestStoreImpl;
        this.seatIndex = seatIndex;
        this.userInfo = userInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a GuestListener; any other type fails this cast, and null fails the
        // check on the next line.
        GuestListener guestListener = (GuestListener) obj;
        Intrinsics.checkNotNullParameter(guestListener, "$this$notify");
        TuikitLogger logger = this.store.logger;
        Intrinsics.checkNotNullParameter("Listener: onKickedOffSeat with seatIndex=" + this.seatIndex + ", operateUserID=" + this.userInfo.userId, "message");
        logger.logWithLevel(0, "Listener: onKickedOffSeat with seatIndex=" + this.seatIndex + ", operateUserID=" + this.userInfo.userId);
        // The user is converted again on every invoke, so each listener receives its own
        // LiveUserInfo object.
        guestListener.onKickedOffSeat(this.seatIndex, LiveUserInfoMapper.toLiveUserInfo(this.userInfo));
        return Unit.INSTANCE;
    }
}
