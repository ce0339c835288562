package com.fentedor.mediclientcbd.imageloader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * ILoader on Glide: the default image shows while loading and when the image can't be had.
 */
public class GlideLoader implements ILoader {

    @Override
    public void loadImage(Context context, String url, ImageView img, int desId) {
        Glide.with(context).load(url).placeholder(desId).error(desId).into(img);
    }

    @Override
    public void loadImage(Context context, Uri uri, ImageView img, int desId) {
        Glide.with(context).load(uri).placeholder(desId).error(desId).into(img);
    }

    @Override
    public void loadImage(Context context, String url, ImageView img, int height, int width, int desId) {
        Glide.with(context).load(url).override(width, height).placeholder(desId).error(desId).into(img);
    }

    @Override
    public void loadLocalImage(Context context, String url, ImageView img, int desId) {
        Glide.with(context).load(new java.io.File(url)).placeholder(desId).error(desId).into(img);
    }

    @Override
    public void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public void clearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }
}
