package com.fentedor.mediclientcbd.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loader of the older screens, bound to a context and a default image shown while loading
 * and when the url can't be loaded.
 */
public class UImageLoader {

    private final Context context;
    private final int defaultResId;

    public UImageLoader(Context context) {
        this(context, 0);
    }

    public UImageLoader(Context context, int defaultResId) {
        this.context = context;
        this.defaultResId = defaultResId;
    }

    public void displayImage(String url, ImageView imageView) {
        displayImage(url, imageView, defaultResId);
    }

    public void displayImage(String url, ImageView imageView, int defaultResId) {
        ImageLoader.getInstance().loadImage(context, url, imageView, defaultResId);
    }
}
