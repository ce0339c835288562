/*
 * Holds a cell's start position and how many units it spans.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.grid;

public final class GridSpan {
    public final int span;

    public final int start;

    public GridSpan(int start, int span) {
        this.start = start;
        this.span = span;
    }
}
