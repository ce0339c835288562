package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.device.DeviceType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action that drops the timed-out request for this user and device type. Nothing happens
 * until it is invoked.
 */
public final class DeviceStateClearAction extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        this.room.requestRegistry.removeTimeoutRequest(this.userId, this.deviceType);
        return Unit.INSTANCE;
    }

    public DeviceStateClearAction(RoomParticipantStoreImpl room, String userId, DeviceType deviceType) {
        super(0);
        this.room = room;
        this.userId = userId;
        this.deviceType = deviceType;
    }

    public final RoomParticipantStoreImpl room;
    public final String userId;
    public final DeviceType deviceType;
}
