/*
 * Applied to a RoomParticipantListener, it maps the held SDK request to a DeviceRequestInfo and
 * calls onDeviceRequestReceived. Its body matches DeviceRequestReceivedNotice.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Same parameter order as DeviceRequestReceivedNotice: single Request parameter
public final class DeviceRequestReceivedEvent extends Lambda implements Function1 {
    public final TUIRoomDefine.Request request;

    public DeviceRequestReceivedEvent(TUIRoomDefine.Request request) {
        // Arity 1: the one argument is the listener.
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomParticipantListener listener = (RoomParticipantListener) obj;
        // The listener is checked before mapping, so a null listener throws without calling
        // toDeviceRequestInfo.
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        listener.onDeviceRequestReceived(RoomMappersKt.toDeviceRequestInfo(request));
        return Unit.INSTANCE;
    }
}
