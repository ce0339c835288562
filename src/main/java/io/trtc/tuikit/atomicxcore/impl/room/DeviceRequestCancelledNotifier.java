/*
 * Tells one RoomParticipantListener that a device request was cancelled. It converts the captured
 * engine Request into the public request type each time invoke runs.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceRequestCancelledNotifier extends Lambda implements Function1 {
    public final TUIRoomDefine.Request request;

    public DeviceRequestCancelledNotifier(TUIRoomDefine.Request request) {
        super(1);
        this.request = request;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RoomParticipantListener roomParticipantListener = (RoomParticipantListener) obj;
        Intrinsics.checkNotNullParameter(roomParticipantListener, "$this$notify");
        // The mapping is done per invoke, not at construction, so a Request that
        // toDeviceRequestInfo cannot handle fails only when the first listener is notified.
        roomParticipantListener.onDeviceRequestCancelled(RoomMappersKt.toDeviceRequestInfo(this.request));
        return Unit.INSTANCE;
    }
}
