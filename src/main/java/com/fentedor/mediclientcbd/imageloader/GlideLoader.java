package com.fentedor.mediclientcbd.imageloader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * ILoader on Glide (made by LoaderFactory for ImageLoader): desId shows while loading and on error.
 */
public class GlideLoader implements ILoader {

    private static RequestOptions placeholder(int desId) {
        return new RequestOptions().placeholder(desId).error(desId);
    }

    @Override
    public void loadImage(Context context, String url, ImageView img, int desId) {
        Glide.with(context).load(url).apply(placeholder(desId)).into(img);
    }

    @Override
    public void loadImage(Context context, Uri uri, ImageView img, int desId) {
        Glide.with(context).load(uri).apply(placeholder(desId)).into(img);
    }

    @Override
    public void loadImage(Context context, String url, ImageView img, int height, int width, int desId) {
        Glide.with(context).load(url).apply(placeholder(desId).override(width, height)).into(img);
    }

    @Override
    public void loadLocalImage(Context context, String url, ImageView img, int desId) {
        loadImage(context, url, img, desId);
    }

    @Override
    public void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    /** Glide clears its disk cache off the main thread only. */
    @Override
    public void clearDiskCache(Context context) {
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }
}
