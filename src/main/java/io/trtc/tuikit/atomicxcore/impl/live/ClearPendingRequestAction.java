/*
 * Zero-argument callback that sets the seat store's lastSeatInfo to null and returns Unit; calling
 * it again leaves the field null.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

public final class ClearPendingRequestAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final LiveSeatStoreImpl seatStore;

    public ClearPendingRequestAction(LiveSeatStoreImpl seatStore) {
        super(0);
        this.seatStore = seatStore;
    }

    @Override
    public final Object invoke() {
        seatStore.lastSeatInfo = null;
        return kotlin.Unit.INSTANCE;
    }
}
