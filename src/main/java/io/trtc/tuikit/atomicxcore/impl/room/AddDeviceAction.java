/*
 * A zero-argument Kotlin function object that captures a participant store, a user id and a device
 * type, and when invoked drops that user's invitation for that device from the store's request
 * registry.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.device.DeviceType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddDeviceAction extends Lambda<Unit> implements Function0<Unit> {

    public final RoomParticipantStoreImpl room;
    public final String userId;
    public final DeviceType deviceType;

    public AddDeviceAction(final RoomParticipantStoreImpl room, final String userId, final DeviceType deviceType) {
        super(0);
        this.room = room;
        this.userId = userId;
        this.deviceType = deviceType;
    }

    @Override
    public final Unit invoke() {
        room.requestRegistry.removeInvitation(userId, deviceType);
        return Unit.INSTANCE;
    }
}
