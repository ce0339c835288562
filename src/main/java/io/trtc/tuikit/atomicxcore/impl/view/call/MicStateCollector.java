/*
 * Applies each microphone status emitted by a flow to the owning CallParticipantView, marking the
 * mic as opened only when the status is ON.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class MicStateCollector implements FlowCollector {

    public final CallParticipantView owner;

    public MicStateCollector(CallParticipantView owner) {
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        DeviceStatus micState = (DeviceStatus) value;
        this.owner.participantInfo.setMicrophoneOpened(micState == DeviceStatus.ON);
        // Redraws the volume icon with a level of 0 after each status change, and the next volume
        // emission supplies a real level.
        CallParticipantView.updateVolumeIcon(this.owner, 0);
        return Unit.INSTANCE;
    }
}
