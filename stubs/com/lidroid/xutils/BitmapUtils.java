// Stand-in for xUtils 2 (not served): loads pictures from urls into views, handing the loading and caching on
// to Glide.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

public class BitmapUtils {
    private final Context context;
    private final BitmapDisplayConfig defaultConfig = new BitmapDisplayConfig();

    /** diskCachePath: where the cache goes; Glide keeps its own cache, so it is not used. */
    public BitmapUtils(Context context, String diskCachePath) {
        this.context = context.getApplicationContext();
    }

    /** Glide sizes its own thread pool, so the size asked for is not used. */
    public BitmapUtils configThreadPoolSize(int threadPoolSize) {
        return this;
    }

    public BitmapUtils configDefaultLoadingImage(@DrawableRes int resId) {
        defaultConfig.setLoadingDrawable(ContextCompat.getDrawable(context, resId));
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(@DrawableRes int resId) {
        defaultConfig.setLoadFailedDrawable(ContextCompat.getDrawable(context, resId));
        return this;
    }

    public BitmapUtils configDefaultBitmapConfig(Bitmap.Config config) {
        defaultConfig.setBitmapConfig(config);
        return this;
    }

    public BitmapUtils configDefaultBitmapMaxSize(int maxWidth, int maxHeight) {
        defaultConfig.setMaxSize(maxWidth, maxHeight);
        return this;
    }

    public <T extends View> void display(final T container, final String uri, final BitmapLoadCallBack<T> callBack) {
        callBack.onLoadStarted(container, uri, defaultConfig);
        RequestOptions options = new RequestOptions()
                .format(defaultConfig.getBitmapConfig() == Bitmap.Config.RGB_565 ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888);
        if (defaultConfig.getMaxWidth() > 0 && defaultConfig.getMaxHeight() > 0) {
            options = options.override(defaultConfig.getMaxWidth(), defaultConfig.getMaxHeight());
        }
        Glide.with(context).asBitmap().load(uri).apply(options).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callBack.onLoadCompleted(container, uri, resource, defaultConfig, BitmapLoadFrom.URI);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callBack.onLoadFailed(container, uri, defaultConfig.getLoadFailedDrawable());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public void clearCache() {
        clearMemoryCache();
        clearDiskCache();
    }

    public void clearMemoryCache() {
        Glide.get(context).clearMemory();
    }

    /** Clears the disk cache on a background thread (Glide requires it off the main thread). */
    public void clearDiskCache() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }
}
