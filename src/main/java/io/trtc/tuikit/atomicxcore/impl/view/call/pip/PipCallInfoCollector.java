/*
 * Refreshes the picture-in-picture call duration whenever call info is emitted; the emitted value
 * is not used, so only the timing of each emission matters.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.pip;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class PipCallInfoCollector implements FlowCollector {
    public final CallPipView callPipView;

    public PipCallInfoCollector(CallPipView callPipView) {
        this.callPipView = callPipView;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        this.callPipView.updateCallDuration();
        return unit;
    }
}
