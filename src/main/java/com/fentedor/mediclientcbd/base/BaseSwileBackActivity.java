package com.fentedor.mediclientcbd.base;

import android.view.MotionEvent;
import android.view.VelocityTracker;

/**
 * BaseActivity that also closes when swiped from the left edge to the right (the swipe must start
 * within EDGE_DP of the edge and travel a third of the screen, or be a quick fling).
 */
public abstract class BaseSwileBackActivity extends BaseActivity {

    private static final int EDGE_DP = 24;
    private static final int FLING_VELOCITY = 1000;

    private float downX;
    private float downY;
    private boolean tracking;
    private VelocityTracker velocityTracker;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = downX < EDGE_DP * getResources().getDisplayMetrics().density;
                if (tracking) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    velocityTracker.addMovement(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    velocityTracker.addMovement(ev);
                    velocityTracker.computeCurrentVelocity(1000);
                    float dx = ev.getX() - downX;
                    float dy = Math.abs(ev.getY() - downY);
                    boolean far = dx > mScreenWidth / 3f;
                    boolean fling = velocityTracker.getXVelocity() > FLING_VELOCITY && dx > dy;
                    releaseTracker();
                    if (dx > dy && (far || fling)) {
                        animFinsih();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                releaseTracker();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void releaseTracker() {
        tracking = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
