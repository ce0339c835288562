/*
 * Turns an SDK invitation timeout into the public callback. Applied to a RoomListener, it maps the
 * stored room info with status RUNNING and the invitation to a RoomCall, then calls onCallTimeout.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomListener;
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallTimeoutEvent extends Lambda implements Function1 {
    public final TUIRoomDefine.RoomInfo roomInfo;
    /**
     * Kept in SDK form; toRoomCall converts it at each invocation.
     */
    public final TUIConferenceInvitationManager.Invitation invitation;

    public CallTimeoutEvent(TUIRoomDefine.RoomInfo roomInfo, TUIConferenceInvitationManager.Invitation invitation) {
        super(1);
        this.roomInfo = roomInfo;
        this.invitation = invitation;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomListener listener = (RoomListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // First param: RoomInfo (with RUNNING status)
        // Second param: RoomCall
        listener.onCallTimeout(RoomMappersKt.toRoomInfo(roomInfo, RoomStatus.RUNNING),
                RoomMappersKt.toRoomCall(invitation));
        // Function1 requires an object result; Unit marks that the call produces nothing.
        return Unit.INSTANCE;
    }
}
