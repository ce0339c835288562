/*
 * Callback for a tap on the View, given the tap's coordinates.
 */
package com.zallalio.picture.widget.photoview;

import android.view.View;

public interface OnViewTapListener {

    void onViewTap(View view, float x, float y);

}
