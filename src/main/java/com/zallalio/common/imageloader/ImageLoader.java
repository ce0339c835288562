/*
 * Forwards every image load, cache clear, trim and pause/resume call to a loader it gets from an
 * IFactory. Here that factory is LoaderFactory, which produces GlideLoader instances. Callers
 * reach the class through its lazily created singleton, and the only state it holds is the
 * factory.
 */
package com.zallalio.common.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.zallalio.common.imageloader.glide.ILoader;

import com.bumptech.glide.request.target.Target;

public class ImageLoader {

    private static ImageLoader instance;

    private IFactory mIFactory = new LoaderFactory();

    /**
     * The instance is built on the first call, and later calls return that same object.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    private ImageLoader() {
    }

    /**
     * Memory is cleared on the calling thread, while the disk cache is cleared on a new background
     * thread, so this method returns before the disk clear finishes.
     */
    public void clearImageCache(final Context context) {
        getLoader().clearMemory(context);
        new Thread() {
            @Override
            public void run() {
                super.run();
                getLoader().clearDiskCache(context);
            }
        }.start();
    }

    public void loadImage(Context context, String url, ImageView imageView, int showImgID) {
        getLoader().loadImage(context, url, imageView, showImgID);
    }

    public void loadImage(Context context, String url, ImageView imageView, int showImgID, boolean isC) {
        getLoader().loadImage(context, url, imageView, showImgID, isC);
    }

    public void loadImage(Context context, Uri uri, ImageView imageView, int showImgID) {
        getLoader().loadImage(context, uri, imageView, showImgID);
    }

    public void loadImage(Context context, String url, ImageView imageView,
                          int showImgID, int type, int scale) {
        getLoader().loadImage(context, url, imageView, showImgID, type, scale);
    }

    public void loadImage(Context context, String url, ImageView imageView,
                          int showImgID, int type, float scale, int sample) {
        getLoader().loadImage(context, url, imageView, showImgID, type, scale, sample);
    }

    /**
     * This overload takes a Glide target instead of a target ImageView.
     */
    public void loadImage(Context context, Uri uri, Target<Bitmap> target) {
        getLoader().loadImage(context, uri, target);
    }

    /**
     * Asks the factory on every call, so each forwarded operation runs on a freshly constructed
     * GlideLoader rather than on a cached one.
     */
    private ILoader getLoader() {
        return mIFactory.createGlideLoader();
    }

    public void clearAllMemoryCaches(Context context) {
        getLoader().clearAllMemoryCaches(context);
    }

    public void loadImageFile(Context context, String url, int showImgID,
                              OnImageLoaderListener onImageLoaderListener) {
        getLoader().loadImageFile(context, url, showImgID, onImageLoaderListener);
    }

    public void loadImageRound(Context context, String url, ImageView imageView,
                               int round, int showImgID) {
        getLoader().loadImageRound(context, url, imageView, showImgID, round);
    }

    /**
     * The local path is passed as a String to the same loadImage overload that remote URLs use, so
     * it is resolved exactly as a URL string would be.
     */
    public void loadLocalImage(Context context, String uri, ImageView imageView, int showImgID) {
        getLoader().loadImage(context, uri, imageView, showImgID);
    }

    /**
     * 停止图片加载请求
     */
    public void pauseRequest(Context context) {
        // A null context makes this method do nothing, with no error; resumeRequest below applies
        // the same check.
        if (context != null) {
            getLoader().pauseRequest(context);
        }
    }

    /**
     * 恢复图片加载请求
     */
    public void resumeRequest(Context context) {
        if (context != null) {
            getLoader().resumeRequest(context);
        }
    }

    /**
     * 内存不足清理缓存
     */
    public void trimMemory(Context context, int level) {
        getLoader().trimMemory(context, level);
    }


}
