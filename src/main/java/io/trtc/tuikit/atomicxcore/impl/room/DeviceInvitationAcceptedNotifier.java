/*
 * Wraps one TUIRoomDefine.Request in a one-argument function object whose invoke reports an
 * accepted device invitation to the RoomParticipantListener passed in, converting the request and
 * its target user through RoomMappersKt.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeviceInvitationAcceptedNotifier extends Lambda implements Function1 {
    public final TUIRoomDefine.Request request;

    public DeviceInvitationAcceptedNotifier(TUIRoomDefine.Request request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object o) {
        RoomParticipantListener listener = (RoomParticipantListener) o;
        // The argument must be a RoomParticipantListener or the cast fails. The user comes from
        // request.toUser, not fromUser.
        listener.onDeviceInvitationAccepted(RoomMappersKt.toDeviceRequestInfo(request), RoomMappersKt.toRoomUser(request.toUser));
        return Unit.INSTANCE;
    }
}
