/*
 * Turns a single tap on a grid cell into a click on the participant view held by the owning
 * GridItemKey, with the view read at tap time.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.grid;

import android.view.GestureDetector;
import android.view.MotionEvent;

import io.trtc.tuikit.atomicxcore.impl.view.call.CallParticipantView;

import kotlin.jvm.internal.Intrinsics;

public final class GridTapListener extends GestureDetector.SimpleOnGestureListener {
    public final GridItemKey owner;

    public GridTapListener(GridItemKey gridItemKey) {
        this.owner = gridItemKey;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Claiming the down event makes GestureDetector go on to report taps and scrolls for this
        // gesture.
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        CallParticipantView callParticipantView = this.owner.view;
        if (callParticipantView != null) {
            // performClick runs whatever click listener the participant view has, and nothing
            // happens while the key holds no view.
            callParticipantView.performClick();
        }
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        // Scrolls are reported as consumed without any action.
        return true;
    }
}
