/*
 * A timer step that keeps a WheelView moving after a fling. Each run subtracts a hundredth of
 * currentVelocity from totalScrollY, lowers the speed by 20 and sends message 1000 to the view's
 * handler. When the speed reaches 20 or less, it cancels the scheduled task and sends 2000.
 */
package com.fentedor.mediclientcbd.wheel.lib;

import java.util.TimerTask;

final class InertiaTimerTask extends TimerTask {
    float currentVelocity;
    final float velocityY;
    final WheelView loopView;

    InertiaTimerTask(WheelView loopview, float velocityY) {
        loopView = loopview;
        this.velocityY = velocityY;
        // A marker meaning "not set yet"; on the first run it is replaced by velocityY, limited to
        // the range -2000 to 2000.
        currentVelocity = 2.14748365E9F;
    }

    public final void run() {
        if (currentVelocity == 2.14748365E9F) {
            if (Math.abs(velocityY) > 2000.0F) {
                if (velocityY > 0.0F) {
                    currentVelocity = 2000.0F;
                } else {
                    currentVelocity = -2000.0F;
                }
            } else {
                currentVelocity = velocityY;
            }
        }
        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20.0F) {
            loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(2000);
            return;
        }
        // Example: a speed of 2000 gives a step of 20 pixels, and the next run, at 1980, gives 19.
        int scrollStep = (int) ((currentVelocity * 10.0F) / 1000.0F);
        loopView.totalScrollY = loopView.totalScrollY - scrollStep;
        if (!loopView.isLoop) {
            float itemHeight = loopView.maxTextHeight * 1.4F;
            // For a wheel that does not loop, reaching either end pins totalScrollY there and sets
            // the speed to ±40. The decay below cuts that to ±20, so the next run stops.
            if (loopView.totalScrollY <= (int) (-loopView.initPosition * itemHeight)) {
                currentVelocity = 40.0F;
                loopView.totalScrollY = (int) (-loopView.initPosition * itemHeight);
            } else if (loopView.totalScrollY >= (int) ((loopView.getItemsCount() - 1 - loopView.initPosition) * itemHeight)) {
                loopView.totalScrollY = (int) ((loopView.getItemsCount() - 1 - loopView.initPosition) * itemHeight);
                currentVelocity = -40.0F;
            }
        }
        if (currentVelocity < 0.0F) {
            currentVelocity = currentVelocity + 20.0F;
        } else {
            currentVelocity = currentVelocity - 20.0F;
        }
        loopView.handler.sendEmptyMessage(1000);
    }
}
