package com.zallalio.common.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.zallalio.common.imageloader.OnImageLoaderListener;

import java.io.File;

/**
 * ILoader on Glide.
 */
public class GlideLoader implements ILoader {

    private static RequestOptions placeholder(int showImgID) {
        return new RequestOptions().placeholder(showImgID).error(showImgID);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, int showImgID) {
        Glide.with(context).load(url).apply(placeholder(showImgID)).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, int showImgID, boolean isCircle) {
        RequestOptions options = placeholder(showImgID);
        if (isCircle) options = options.circleCrop();
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    @Override
    public void loadImage(Context context, Uri uri, ImageView imageView, int showImgID) {
        Glide.with(context).load(uri).apply(placeholder(showImgID)).into(imageView);
    }

    /** type and scale are not used: no caller gives them a meaning; loads as loadImage(context, url, imageView, showImgID). */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, int showImgID, int type, int scale) {
        loadImage(context, url, imageView, showImgID);
    }

    /** type, scale and sample are not used (see the overload above). */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, int showImgID, int type, float scale, int sample) {
        loadImage(context, url, imageView, showImgID);
    }

    @Override
    public void loadImage(Context context, Uri uri, Target<Bitmap> target) {
        Glide.with(context).asBitmap().load(uri).into(target);
    }

    @Override
    public void loadImageFile(Context context, String url, int showImgID, final OnImageLoaderListener listener) {
        Glide.with(context).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                if (listener != null) listener.onLoaderSuccess(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadImageRound(Context context, String url, ImageView imageView, int showImgID, int round) {
        RequestOptions options = placeholder(showImgID);
        if (round > 0) options = options.transform(new RoundedCorners(round));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    @Override
    public void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public void clearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }

    @Override
    public void clearAllMemoryCaches(Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public void pauseRequest(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequest(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void trimMemory(Context context, int level) {
        Glide.get(context).trimMemory(level);
    }
}
