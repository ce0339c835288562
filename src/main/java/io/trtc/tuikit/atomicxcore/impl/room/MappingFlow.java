/*
 * Wraps a MutableStateFlow as a plain Flow. Each call to collect wraps the downstream collector in
 * a new ScreenShareParticipantFlow and collects the upstream state flow through that wrapper.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/* Flow that collects the upstream flow through a mapping collector. */
public final class MappingFlow implements Flow {
    public final kotlinx.coroutines.flow.MutableStateFlow upstream;

    public MappingFlow(kotlinx.coroutines.flow.MutableStateFlow flow) {
        this.upstream = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.upstream.collect(new ScreenShareParticipantFlow(flowCollector), continuation);
        // When the upstream collect suspends, the suspension marker is returned unchanged so the
        // caller suspends too. Any other result is replaced with Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
