/*
 * Image loading by URL, Uri or local image into an ImageView, plus clearing of the memory and disk
 * caches.
 */
package com.fentedor.mediclientcbd.imageloader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ILoader {
    void loadImage(Context context, String url, ImageView img, int desId);

    void loadImage(Context context, Uri uri, ImageView img, int desId);

    /**
     * Height comes before width in this overload.
     */
    void loadImage(Context context, String url, ImageView img, int height, int width, int desId);

    void loadLocalImage(Context context, String url, ImageView img, int desId);

    void clearMemory(Context context);

    void clearDiskCache(Context context);
}
