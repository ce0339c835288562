/*
 * Updates the owner's volume icon from each emitted map of volume levels keyed by participant id.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Map;

public final class VolumeLevelCollector implements FlowCollector {

    public final CallParticipantView owner;

    public VolumeLevelCollector(CallParticipantView owner) {
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Map map = (Map) value;
        Integer volume = (Integer) map.get(this.owner.participantInfo.getId());
        // A map without this participant's id leaves the icon as it is, while a level of 0 is
        // still passed on.
        if (volume != null) {
            CallParticipantView.updateVolumeIcon(this.owner, volume);
        }

        return Unit.INSTANCE;
    }
}
