/*
 * Package-private callback receiving drag deltas, a fling's start point and velocities, and a
 * scale factor with its focus point.
 */
package com.zallalio.picture.widget.photoview;

interface OnGestureListener {

    void onDrag(final float dx, final float dy);

    void onFling(final float startX, final float startY, final float velocityX, final float velocityY);

    void onScale(final float scaleFactor, final float focusX, final float focusY);

}
