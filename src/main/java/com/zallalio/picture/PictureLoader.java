/*
 * Declares the image-loading and toast operations the picture module delegates to an outside
 * implementation, stored by PictureManager.init and returned by getLoader; later overloads add a
 * thumbnail scale and a target size.
 */
package com.zallalio.picture;

import android.content.Context;
import android.widget.ImageView;

public interface PictureLoader {

    void loadImageView(Context context, ImageView imageView,
                       String path, int errorDrawable);


    void loadImageView(Context context, ImageView imageView,
                       String path, int errorDrawable, float thumbSize);


    void loadImageView(Context context, ImageView imageView,
                       String path, int errorDrawable, int width, int height, float thumbSize);


    void showToast(Context context, String msg);
}
