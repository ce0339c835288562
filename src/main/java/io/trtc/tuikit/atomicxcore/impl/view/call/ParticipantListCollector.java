/*
 * Finds the owner's participant in each emitted set of call participants. It copies status,
 * remark, name, camera state and microphone state from the matching entry, then calls
 * updateWaitingIcon.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class ParticipantListCollector implements FlowCollector {

    public final CallParticipantView owner;

    public ParticipantListCollector(CallParticipantView owner) {
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        LinkedHashSet<CallParticipantInfo> participantList = (LinkedHashSet<CallParticipantInfo>) value;
        Iterator<CallParticipantInfo> iterator = participantList.iterator();

        while (iterator.hasNext()) {
            CallParticipantInfo participant = iterator.next();
            // Entries match by id only. If no entry carries the id, nothing changes.
            if (Intrinsics.areEqual(participant.getId(), this.owner.participantInfo.getId())) {
                this.owner.participantInfo.setStatus(participant.getStatus());
                this.owner.participantInfo.setRemark(participant.getRemark());
                this.owner.participantInfo.setName(participant.getName());
                this.owner.participantInfo.setCameraOpened(participant.isCameraOpened());
                this.owner.participantInfo.setMicrophoneOpened(participant.isMicrophoneOpened());
                // The loop does not stop at the first match. If several entries share the id, each
                // one is applied in set order, so the last one's values remain and
                // updateWaitingIcon runs once per match.
                this.owner.updateWaitingIcon();
            }
        }

        return Unit.INSTANCE;
    }
}
