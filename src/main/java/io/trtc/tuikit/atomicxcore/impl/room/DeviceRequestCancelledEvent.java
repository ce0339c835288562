/*
 * Applied to a RoomParticipantListener, it converts the held SDK request to a DeviceRequestInfo
 * and calls onDeviceRequestCancelled with it. Nothing else from the request is passed.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Device request cancelled
public final class DeviceRequestCancelledEvent extends Lambda implements Function1 {
    public final TUIRoomDefine.Request request;

    public DeviceRequestCancelledEvent(TUIRoomDefine.Request request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomParticipantListener listener = (RoomParticipantListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // The request is mapped when the event is invoked, not when it is built.
        listener.onDeviceRequestCancelled(RoomMappersKt.toDeviceRequestInfo(request));
        return Unit.INSTANCE;
    }
}
