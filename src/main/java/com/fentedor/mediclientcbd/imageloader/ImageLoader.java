/*
 * Single entry point for image loading: a lazily created singleton that forwards each call to a
 * loader obtained from its factory.
 */
package com.fentedor.mediclientcbd.imageloader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public class ImageLoader {
    private static ImageLoader instance;

    /**
     * Always a LoaderFactory, set in the private constructor.
     */
    private IFactory mIFactory;

    private ImageLoader() {
        mIFactory = new LoaderFactory();
    }


    /**
     * Created on the first call and reused afterward.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }


    /**
     * LoaderFactory returns a new GlideLoader on every call, so each request, and each of the two
     * cache-clearing steps, uses its own loader object.
     */
    private ILoader getLoader() {
        return mIFactory.createGlideLoader();
    }

    public void loadImage(Context context, String url, ImageView img, int desId) {
        getLoader().loadImage(context, url, img, desId);
    }

    public void loadImage(Context context, Uri uri, ImageView img, int desId) {
        getLoader().loadImage(context, uri, img, desId);
    }

    public void loadImage(Context context, String url, ImageView img, int height, int width, int desId) {
        getLoader().loadImage(context, url, img, height, width, desId);
    }

    public void loadLocalImage(Context context, String url, ImageView img, int desId) {
        getLoader().loadImage(context, url, img, desId);
    }

    public void clearImageCache(Context context) {
        getLoader().clearMemory(context);
        getLoader().clearDiskCache(context);
    }

}
