/*
 * Copies status, remark and name from each emitted CallParticipantInfo into the owner's
 * participant info, then calls updateWaitingIcon.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ParticipantInfoCollector implements FlowCollector {

    public final CallParticipantView owner;

    public ParticipantInfoCollector(CallParticipantView owner) {
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The emitted info is applied without comparing ids, and the camera and microphone flags
        // are left as they are.
        CallParticipantInfo info = (CallParticipantInfo) value;
        this.owner.participantInfo.setStatus(info.getStatus());
        this.owner.participantInfo.setRemark(info.getRemark());
        this.owner.participantInfo.setName(info.getName());
        this.owner.updateWaitingIcon();
        return Unit.INSTANCE;
    }
}
