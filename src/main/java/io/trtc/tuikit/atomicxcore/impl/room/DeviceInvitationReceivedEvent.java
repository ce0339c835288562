/*
 * Applied to a RoomParticipantListener, it maps the stored SDK request through toDeviceRequestInfo
 * and calls onDeviceInvitationReceived. DeviceInvitationReceivedNotice does exactly the same.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Device invitation received - single parameter (Request only)
public final class DeviceInvitationReceivedEvent extends Lambda implements Function1 {
    public final TUIRoomDefine.Request request;

    public DeviceInvitationReceivedEvent(TUIRoomDefine.Request request) {
        // Arity 1 matches Function1; the single argument is the listener.
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomParticipantListener listener = (RoomParticipantListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // The mapping is repeated for every listener the event is applied to.
        listener.onDeviceInvitationReceived(RoomMappersKt.toDeviceRequestInfo(request));
        return Unit.INSTANCE;
    }
}
