package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.device.DeviceType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action that removes the application for this device type and user. Nothing happens
 * until it is invoked.
 */
public final class DeviceStateUpdateAction extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        this.room.requestRegistry.removeApplication(this.deviceType, this.userId);
        return Unit.INSTANCE;
    }

    public DeviceStateUpdateAction(RoomParticipantStoreImpl room, DeviceType deviceType, String userId) {
        super(0);
        this.room = room;
        this.deviceType = deviceType;
        this.userId = userId;
    }

    public final RoomParticipantStoreImpl room;
    public final DeviceType deviceType;
    public final String userId;
}
