/*
 * Same behavior as DeviceInvitationCancelledEvent. Applied to a RoomParticipantListener, it maps
 * the stored SDK request to a DeviceRequestInfo and calls onDeviceInvitationCancelled.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceInvitationCancelledNotice extends Lambda implements Function1 {
    public final TUIRoomDefine.Request request;

    public DeviceInvitationCancelledNotice(TUIRoomDefine.Request request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomParticipantListener listener = (RoomParticipantListener) obj;
        // Throws if the listener is null, so no mapping happens for a missing listener.
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        listener.onDeviceInvitationCancelled(RoomMappersKt.toDeviceRequestInfo(request));
        return Unit.INSTANCE;
    }
}
