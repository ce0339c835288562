/*
 * Mirrors DeviceInvitationReceivedEvent. When invoked with a RoomParticipantListener, it converts
 * the held SDK request to a DeviceRequestInfo and passes it to onDeviceInvitationReceived.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Device invitation received - single parameter (Request only)
public final class DeviceInvitationReceivedNotice extends Lambda implements Function1 {
    public final TUIRoomDefine.Request request;

    public DeviceInvitationReceivedNotice(TUIRoomDefine.Request request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomParticipantListener listener = (RoomParticipantListener) obj;
        // A null listener throws here, and the error names the parameter $this$notify.
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        listener.onDeviceInvitationReceived(RoomMappersKt.toDeviceRequestInfo(request));
        // Unit satisfies Function1's object return type.
        return Unit.INSTANCE;
    }
}
