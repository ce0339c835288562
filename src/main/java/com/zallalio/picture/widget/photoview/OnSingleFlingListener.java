/*
 * Fling callback given both MotionEvents and velocities, returning a boolean.
 */
package com.zallalio.picture.widget.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

}
