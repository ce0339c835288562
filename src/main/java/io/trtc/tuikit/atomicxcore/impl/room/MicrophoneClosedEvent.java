/*
 * Applied to a RoomParticipantListener, it reports a closed microphone. It calls
 * onParticipantDeviceClosed with DeviceType.MICROPHONE and the request's fromUser mapped to a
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

// Microphone device closed - MICROPHONE type
public final class MicrophoneClosedEvent extends Lambda implements Function1 {
    public final TUIRoomDefine.Request request;

    public MicrophoneClosedEvent(TUIRoomDefine.Request request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomParticipantListener listener = (RoomParticipantListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // Apart from the device type, it follows CameraClosedEvent and ScreenShareClosedEvent;
        // only fromUser is read from the request.
        listener.onParticipantDeviceClosed(DeviceType.MICROPHONE, RoomMappersKt.toRoomUser(request.fromUser));
        return Unit.INSTANCE;
    }
}
