/*
 * Rebuilds the live view's seat layout from each emitted seat list, pairing the list with the seat
 * store's current canvas value, and hands the result to LiveCoreViewUtils.updateSeatLayout.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import kotlin.coroutines.Continuation;

import io.trtc.tuikit.atomicxcore.api.live.LiveCanvas;
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore;
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import io.trtc.tuikit.atomicxcore.impl.live.SeatLayout;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class LiveSeatListCollector implements FlowCollector {
    public final LiveCoreView coreView;
    public final LiveSeatStore seatStore;

    public LiveSeatListCollector(LiveSeatStore liveSeatStore, LiveCoreView liveCoreView) {
        this.seatStore = liveSeatStore;
        this.coreView = liveCoreView;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        List list = (List) value;
        SeatLayout seatLayout = new SeatLayout((LiveCanvas) this.seatStore.getLiveSeatState().getCanvas().getValue(), list);
        TuikitLogger logger = this.coreView.getLogger$atomicxcore_release();
        // Both the new and the last layouts are logged before any change, so the log also shows
        // emissions that end up skipped.
        logger.log(0, "oid:" + this.coreView.getOid$atomicxcore_release() + ", onSeatListChanged-Core currentSeatLayout:" + seatLayout + ",lastSeatLayout:" + this.coreView.getLastSeatLayout$atomicxcore_release());
        // An empty seat list leaves the previous layout on screen instead of applying one with no
        // seats.
        if (!list.isEmpty()) {
            LiveCoreViewUtils.updateSeatLayout(this.coreView, seatLayout);
        }
        return Unit.INSTANCE;
    }
}
