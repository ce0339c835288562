/*
 * Zero-argument Kotlin function object that captures a participant store and a device type and,
 * when invoked, removes that device type from the registry's outgoing requests.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.device.DeviceType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveDeviceAction extends Lambda<Unit> implements Function0<Unit> {

    public final RoomParticipantStoreImpl room;
    public final DeviceType deviceType;

    public RemoveDeviceAction(final RoomParticipantStoreImpl room, final DeviceType deviceType) {
        super(0);
        this.room = room;
        this.deviceType = deviceType;
    }

    @Override
    public final Unit invoke() {
        // Only the device type selects what is removed; no user id is captured.
        room.requestRegistry.outgoingRequests.remove(deviceType);
        return Unit.INSTANCE;
    }
}
