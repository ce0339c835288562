/*
 * Keeps one process-wide instance, created lazily with double-checked locking, holding the cache
 * directory and PictureLoader given to init. PictureBaseActivity reads getDiskCacheDir as the
 * compression target, so init must run first, or both getters return null.
 */
package com.zallalio.picture;

import android.content.Context;

public class PictureManager {

    private static PictureManager intance;

    public static PictureManager getInstance() {
        if (intance == null) {
            synchronized (PictureManager.class) {
                if (intance == null) {
                    intance = new PictureManager();
                }
            }
        }
        return intance;
    }

    private String cachePath;
    private PictureLoader mLoader;

    public void init(Context context, String CachePath, PictureLoader loader) {
        this.mContext = context;
        this.cachePath = CachePath;
        mLoader = loader;
    }

    private PictureManager() {

    }

    private Context mContext;

    public String getDiskCacheDir() {
        return cachePath;
    }

    public PictureLoader getLoader() {
        return mLoader;
    }
}
