package com.zallalio.common.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;
import com.zallalio.common.imageloader.OnImageLoaderListener;

/**
 * Image loading behind ImageLoader. showImgID is the placeholder (and error) drawable.
 */
public interface ILoader {

    void loadImage(Context context, String url, ImageView imageView, int showImgID);

    /** isCircle crops the image to a circle. */
    void loadImage(Context context, String url, ImageView imageView, int showImgID, boolean isCircle);

    void loadImage(Context context, Uri uri, ImageView imageView, int showImgID);

    void loadImage(Context context, String url, ImageView imageView, int showImgID, int type, int scale);

    void loadImage(Context context, String url, ImageView imageView, int showImgID, int type, float scale, int sample);

    /** Loads uri as a bitmap into target. */
    void loadImage(Context context, Uri uri, Target<Bitmap> target);

    /** Downloads url into the image cache and hands over the cached file. */
    void loadImageFile(Context context, String url, int showImgID, OnImageLoaderListener listener);

    /** Rounds the corners by round px. */
    void loadImageRound(Context context, String url, ImageView imageView, int showImgID, int round);

    void clearMemory(Context context);

    /** Must run off the main thread. */
    void clearDiskCache(Context context);

    void clearAllMemoryCaches(Context context);

    void pauseRequest(Context context);

    void resumeRequest(Context context);

    void trimMemory(Context context, int level);
}
