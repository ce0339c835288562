/*
 * A timer step that eases a WheelView through offset pixels. Each run adds a tenth of the
 * remaining distance, at least 1 pixel, to totalScrollY and sends message 1000. Once 1 pixel or
 * less remains, it pulls a non-looping wheel back inside its ends, cancels the scheduled task and
 * sends 3000.
 */
package com.fentedor.mediclientcbd.wheel.lib;

import java.util.TimerTask;

final class SmoothScrollTimerTask extends TimerTask {

    int realTotalOffset;
    int realOffset;
    int offset;
    final WheelView loopView;

    SmoothScrollTimerTask(WheelView loopview, int offset) {
        loopView = loopview;
        this.offset = offset;
        // Integer.MAX_VALUE marks the first run, when offset is copied into the remaining
        // distance.
        realTotalOffset = Integer.MAX_VALUE;
        realOffset = 0;
    }

    public final void run() {
        if (realTotalOffset == Integer.MAX_VALUE) {
            realTotalOffset = offset;
        }
        // Example: with 35 remaining, 3 pixels are moved, leaving 32. Once less than 10 remains,
        // the product truncates to 0 and the step becomes 1 pixel in the direction of the sign.
        realOffset = (int) (realTotalOffset * 0.1F);
        if (realOffset == 0) {
            if (realTotalOffset < 0) {
                realOffset = -1;
            } else {
                realOffset = 1;
            }
        }
        // The end limits match those in InertiaTimerTask: the item height is maxTextHeight times
        // 1.4, and the range is measured from initPosition.
        if (Math.abs(realTotalOffset) <= 1) {
            if (!loopView.isLoop) {
                float itemHeight = loopView.maxTextHeight * 1.4F;
                if (loopView.totalScrollY <= (int) (-loopView.initPosition * itemHeight)) {
                    loopView.totalScrollY = (int) (-loopView.initPosition * itemHeight);
                    loopView.handler.sendEmptyMessage(1000);
                } else if (loopView.totalScrollY >= (int) ((loopView.getItemsCount() - 1 - loopView.initPosition) * itemHeight)) {
                    loopView.totalScrollY = (int) ((loopView.getItemsCount() - 1 - loopView.initPosition) * itemHeight);
                    loopView.handler.sendEmptyMessage(1000);
                }
            }
            loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(3000);
            return;
        } else {
            loopView.totalScrollY = loopView.totalScrollY + realOffset;
            loopView.handler.sendEmptyMessage(1000);
            realTotalOffset = realTotalOffset - realOffset;
            return;
        }
    }
}
