/*
 * Wraps an xUtils BitmapUtils to load network images into ImageViews with a placeholder and a
 * fade-in. Each constructor gets the BitmapUtils through getBitmapUtils, then sets the loading and
 * failure image, the RGB_565 decode format and, in one overload, a maximum decode size.
 * displayImage passes each request to BitmapUtils with CustomBitmapLoadCallBack, whose completion
 * hook swaps in a transition drawable. The clear methods forward to BitmapUtils cache clearing.
 */
package com.fentedor.mediclientcbd.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.constant.StrRes;

public class XUtilsImageLoader {

    private BitmapUtils bitmapUtils;
    /**
     * Static, so it holds the Context from the most recent getBitmapUtils call across all
     * instances.
     */
    private static Context mContext = null;
    /**
     * Shared first layer of every fade-in transition.
     */
    private static final ColorDrawable TRANSPARENT_DRAWABLE = new ColorDrawable(
            android.graphics.Color.TRANSPARENT);

    /**
     * Creates the BitmapUtils on first use, with cache directory StrRes.IMAGE_CACHE_PATH_3 and
     * three loader threads; later calls return the existing one unchanged and only update
     * mContext.
     */
    public BitmapUtils getBitmapUtils(Context ctx) {
        mContext = ctx;
        if (bitmapUtils == null) {
            bitmapUtils = new BitmapUtils(ctx, StrRes.IMAGE_CACHE_PATH_3);
            bitmapUtils.configThreadPoolSize(3);
        }
        return bitmapUtils;
    }


    /**
     * Returns the instance made during construction without touching mContext.
     */
    public BitmapUtils getBitmapUtils() {
        return bitmapUtils;
    }

    /**
     * 网络加载图片-初始化加载配置
     *
     * @param ctx
     */
    public XUtilsImageLoader(Context ctx) {
        bitmapUtils = getBitmapUtils(ctx);
        bitmapUtils.configDefaultLoadingImage(R.mipmap.default_image);
        bitmapUtils.configDefaultLoadFailedImage(R.mipmap.default_image);
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888 and drops alpha, e.g. a
        // 1000x1000 image takes about 2 MB instead of 4 MB.
        bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
    }

    /**
     * Same as the one-argument constructor, but the caller's drawable resource serves as both the
     * loading and the failure image.
     */
    public XUtilsImageLoader(Context ctx, int default_image) {
        bitmapUtils = getBitmapUtils(ctx);
        bitmapUtils.configDefaultLoadingImage(default_image);
        bitmapUtils.configDefaultLoadFailedImage(default_image);
        bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
    }

    public XUtilsImageLoader(Context ctx, int default_image, int defaultWidth,
                             int defaultHeight) {
        bitmapUtils = getBitmapUtils(ctx);
        bitmapUtils.configDefaultLoadingImage(default_image);
        bitmapUtils.configDefaultLoadFailedImage(default_image);
        bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
        // Caps decode size to defaultWidth by defaultHeight so large images are downsampled before
        // they reach memory.
        bitmapUtils.configDefaultBitmapMaxSize(defaultWidth, defaultHeight);
    }

    /**
     * 在imageview上加载网络图片
     *
     * @param uri
     * @param redView
     */
    public void displayImage(String uri, ImageView redView) {
        if (bitmapUtils != null) {
            bitmapUtils.display(redView, uri, new CustomBitmapLoadCallBack());
        }
    }

    public class CustomBitmapLoadCallBack extends
            DefaultBitmapLoadCallBack<ImageView> {

        @Override
        public void onLoadCompleted(ImageView container, String uri,
                                    Bitmap bitmap, BitmapDisplayConfig config,
                                    BitmapLoadFrom from) {
            // super displays the bitmap first; fadeInDisplay then replaces that drawable with the
            // transition, so this order matters.
            super.onLoadCompleted(container, uri, bitmap, config, from);
            fadeInDisplay(container, bitmap);
        }

        @Override
        public void onLoadFailed(ImageView container, String uri,
                                 Drawable drawable) {
            super.onLoadFailed(container, uri, drawable);
        }

        @Override
        public void onLoadStarted(ImageView container, String uri,
                                  BitmapDisplayConfig config) {
            super.onLoadStarted(container, uri, config);
        }
    }

    /**
     * 图片渐变显示出來
     *
     * @param imageView
     * @param bitmap
     */
    private void fadeInDisplay(ImageView imageView, Bitmap bitmap) {
        // Layer 0 is transparent and layer 1 the loaded bitmap; the transition moves from the
        // first to the second, and 0 is passed as its duration.
        final TransitionDrawable transitionDrawable = new TransitionDrawable(
                new Drawable[]{
                        TRANSPARENT_DRAWABLE,
                        new BitmapDrawable(imageView.getResources(), bitmap)});
        imageView.setImageDrawable(transitionDrawable);
        transitionDrawable.startTransition(0);

    }

    public void clearDiskCache() {
        if (bitmapUtils != null) {
            bitmapUtils.clearDiskCache();
        }
    }

    public void clearMemoryCache() {
        if (bitmapUtils != null) {
            bitmapUtils.clearMemoryCache();
        }
    }

    public void clearCache() {
        if (bitmapUtils != null) {
            bitmapUtils.clearCache();
        }
    }

}
