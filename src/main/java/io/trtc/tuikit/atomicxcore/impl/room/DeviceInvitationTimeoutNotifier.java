/*
 * Wraps one TUIRoomDefine.Request in a one-argument function object whose invoke reports a
 * timed-out device invitation to the RoomParticipantListener passed in.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeviceInvitationTimeoutNotifier extends Lambda implements Function1 {
    public final TUIRoomDefine.Request request;

    public DeviceInvitationTimeoutNotifier(TUIRoomDefine.Request request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object o) {
        RoomParticipantListener listener = (RoomParticipantListener) o;
        // Unlike the accepted and declined variants, only the mapped request info is passed; no
        // user argument is built.
        listener.onDeviceInvitationTimeout(RoomMappersKt.toDeviceRequestInfo(request));
        return Unit.INSTANCE;
    }
}
