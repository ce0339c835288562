/*
 * Applied to a RoomParticipantListener, it converts the stored SDK request to a DeviceRequestInfo
 * and calls onDeviceInvitationCancelled. It behaves the same as DeviceInvitationCancelledNotice.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceInvitationCancelledEvent extends Lambda implements Function1 {
    /**
     * Stored in SDK form until the event is invoked.
     */
    public final TUIRoomDefine.Request request;

    public DeviceInvitationCancelledEvent(TUIRoomDefine.Request request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomParticipantListener listener = (RoomParticipantListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // toDeviceRequestInfo is called once per listener, not once per event.
        listener.onDeviceInvitationCancelled(RoomMappersKt.toDeviceRequestInfo(request));
        return Unit.INSTANCE;
    }
}
