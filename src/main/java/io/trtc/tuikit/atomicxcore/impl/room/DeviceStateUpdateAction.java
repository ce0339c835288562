package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.device.DeviceType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action that removes the application for this device type and value. Nothing happens
 * until it is invoked.
 */
public final class DeviceStateUpdateAction extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        this.room.requestRegistry.removeApplication(this.deviceType, this.value);
        return Unit.INSTANCE;
    }

    public DeviceStateUpdateAction(RoomParticipantStoreImpl room, DeviceType deviceType, String value) {
        super(0);
        this.room = room;
        this.deviceType = deviceType;
        this.value = value;
    }

    public final RoomParticipantStoreImpl room;
    public final DeviceType deviceType;
    public final String value;
}
