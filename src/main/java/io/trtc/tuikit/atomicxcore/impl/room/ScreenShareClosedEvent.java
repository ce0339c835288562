/*
 * Applied to a RoomParticipantListener, it reports that a participant's screen share was closed.
 * It calls onParticipantDeviceClosed with DeviceType.SCREEN_SHARE and the request's sender
 * converted by toRoomUser.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.device.DeviceType;
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Screen share device closed - SCREEN_SHARE type
public final class ScreenShareClosedEvent extends Lambda implements Function1 {
    public final TUIRoomDefine.Request request;

    public ScreenShareClosedEvent(TUIRoomDefine.Request request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomParticipantListener listener = (RoomParticipantListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // Only fromUser is taken from the request. The device type is fixed by this class, not
        // read from the request.
        listener.onParticipantDeviceClosed(DeviceType.SCREEN_SHARE, RoomMappersKt.toRoomUser(request.fromUser));
        return Unit.INSTANCE;
    }
}
