package com.fentedor.mediclientcbd.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fentedor.mediclientcbd.R;

/**
 * Loads round avatar images, showing the default avatar while loading and on errors.
 */
public class AvatarLoader {

    private final Context context;
    private final int defaultResId;

    public AvatarLoader(Context context) {
        this(context, R.drawable.default_avator);
    }

    public AvatarLoader(Context context, int defaultResId) {
        this.context = context;
        this.defaultResId = defaultResId;
    }

    public void displayImage(ImageView imageView, String url) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(defaultResId).error(defaultResId))
                .into(imageView);
    }

    public void loadImage(ImageView imageView, String url) {
        displayImage(imageView, url);
    }
}
