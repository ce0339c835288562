package com.fentedor.mediclientcbd.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that reports two taps within DOUBLE_TAP_TIME ms as a double click.
 */
public class OnDoubleClickListener implements View.OnTouchListener {

    private static final long DOUBLE_TAP_TIME = 300;

    public interface DoubleClickCallback {
        void onDoubleClick();
    }

    private final DoubleClickCallback callback;
    private long lastTapTime;

    public OnDoubleClickListener(DoubleClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long now = event.getEventTime();
            if (lastTapTime != 0 && now - lastTapTime <= DOUBLE_TAP_TIME) {
                lastTapTime = 0;
                if (callback != null) {
                    callback.onDoubleClick();
                }
            } else {
                lastTapTime = now;
            }
        }
        return true;
    }
}
