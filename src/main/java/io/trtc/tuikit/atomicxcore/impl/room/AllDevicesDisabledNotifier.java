package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.device.DeviceType;
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import io.trtc.tuikit.atomicxcore.api.room.RoomUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a room-wide device switch to one listener. The deviceType, disabled and user values are
 * fixed at construction, so every listener receives identical arguments.
 */
public final class AllDevicesDisabledNotifier extends Lambda implements Function1 {
    public final DeviceType deviceType;
    public final boolean disabled;
    public final RoomUser user;

    public AllDevicesDisabledNotifier(DeviceType deviceType, boolean disabled, RoomUser roomUser) {
        super(1);
        this.deviceType = deviceType;
        this.disabled = disabled;
        this.user = roomUser;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RoomParticipantListener roomParticipantListener = (RoomParticipantListener) obj;
        // A null listener throws here, before onAllDevicesDisabled is reached.
        Intrinsics.checkNotNullParameter(roomParticipantListener, "$this$notify");
        roomParticipantListener.onAllDevicesDisabled(this.deviceType, this.disabled, this.user);
        return Unit.INSTANCE;
    }
}
