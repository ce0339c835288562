/*
 * Value holder pairing a LiveCanvas with a seat list, compared and hashed by both fields together.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.api.live.LiveCanvas;

import java.util.List;

public final class SeatLayout {
    public final LiveCanvas canvas;
    /**
     * Raw List, so the element type is not fixed by this class.
     */
    public final List seatList;

    public SeatLayout(LiveCanvas canvas, List seatList) {
        this.canvas = canvas;
        this.seatList = seatList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SeatLayout)) return false;
        SeatLayout that = (SeatLayout) other;
        // Both fields must be non-null; a null canvas or seatList makes equals and hashCode throw
        // NullPointerException.
        return canvas.equals(that.canvas) && seatList.equals(that.seatList);
    }

    @Override
    public final int hashCode() {
        return 31 * canvas.hashCode() + seatList.hashCode();
    }

    @Override
    public final String toString() {
        return "SeatLayout(canvas=" + canvas + ", seatList=" + seatList + ")";
    }
}
