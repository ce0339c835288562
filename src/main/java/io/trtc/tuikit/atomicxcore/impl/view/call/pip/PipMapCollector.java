/*
 * Rebuilds the picture-in-picture view through CallPipView.updateView on every emitted map. The
 * map itself is not read, so each emission, even an unchanged one, triggers a full update.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.pip;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class PipMapCollector implements FlowCollector {
    public final CallPipView callPipView;

    public PipMapCollector(CallPipView callPipView) {
        this.callPipView = callPipView;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        this.callPipView.updateView();
        return unit;
    }
}
