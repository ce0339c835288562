/*
 * Callback for a tap on the photo, given the ImageView and coordinates.
 */
package com.zallalio.picture.widget.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);

}
