/*
 * When invoked with a RoomParticipantListener, it converts the stored SDK request through
 * toDeviceRequestInfo and delivers it to onDeviceRequestReceived, as DeviceRequestReceivedEvent
 * does.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Device request received - single parameter (Request only)
public final class DeviceRequestReceivedNotice extends Lambda implements Function1 {
    /**
     * Kept unmapped until invoke.
     */
    public final TUIRoomDefine.Request request;

    public DeviceRequestReceivedNotice(TUIRoomDefine.Request request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomParticipantListener listener = (RoomParticipantListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // The mapping runs once for each listener the object is applied to.
        listener.onDeviceRequestReceived(RoomMappersKt.toDeviceRequestInfo(request));
        return Unit.INSTANCE;
    }
}
