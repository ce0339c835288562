/*
 * Callback receiving horizontal and vertical drag deltas as floats.
 */
package com.zallalio.picture.widget.photoview;

public interface OnViewDragListener {

    void onDrag(float dx, float dy);
}
