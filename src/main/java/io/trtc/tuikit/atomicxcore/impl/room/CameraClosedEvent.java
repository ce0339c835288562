/*
 * Applied to a RoomParticipantListener, it reports that a participant's camera was closed. It
 * calls onParticipantDeviceClosed with DeviceType.CAMERA and the request's sender mapped to a
 * RoomUser.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.device.DeviceType;
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Camera device closed - CAMERA type
public final class CameraClosedEvent extends Lambda implements Function1 {
    public final TUIRoomDefine.Request request;

    public CameraClosedEvent(TUIRoomDefine.Request request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomParticipantListener listener = (RoomParticipantListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // Only request.fromUser is read and other request fields are ignored. A null fromUser
        // reaches toRoomUser as is.
        listener.onParticipantDeviceClosed(DeviceType.CAMERA, RoomMappersKt.toRoomUser(request.fromUser));
        return Unit.INSTANCE;
    }
}
