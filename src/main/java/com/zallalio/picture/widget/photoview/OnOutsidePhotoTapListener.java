/*
 * Callback for a tap outside the photo, given only the ImageView.
 */
package com.zallalio.picture.widget.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    void onOutsidePhotoTap(ImageView imageView);
}
