/*
 * Applies each camera status emitted by a flow to the owning CallParticipantView's participant
 * info, then calls its updateWaitingIcon.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CameraStateCollector implements FlowCollector {

    public final CallParticipantView owner;

    public CameraStateCollector(CallParticipantView owner) {
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        DeviceStatus cameraState = (DeviceStatus) value;
        // Every status other than ON counts as closed.
        this.owner.participantInfo.setCameraOpened(cameraState == DeviceStatus.ON);
        this.owner.updateWaitingIcon();
        return Unit.INSTANCE;
    }
}
