/*
 * Callback receiving a scale factor plus the focus point's x and y.
 */
package com.zallalio.picture.widget.photoview;

public interface OnScaleChangedListener {

    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
