/*
 * Single-method callback for matrix changes, given the resulting rectangle.
 */
package com.zallalio.picture.widget.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {

    void onMatrixChanged(RectF rect);

}
