/*
 * Wraps Universal Image Loader in static helpers. init configures the shared loader, and every
 * display or load method then reaches that same instance through getImageLoader. Display methods
 * either prefix a local path with a URI scheme or pass the caller's URI through, attaching options
 * from one of the two getOptions builders. Caller callbacks are adapted to UIL's own listener
 * types, and init has to run before any display call or clearCache.
 */
package com.fentedor.maxim.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.fentedor.maxim.util.log.MaxLog;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.io.File;
import java.io.IOException;

/**
 * ================================================
 * 在使用该工具类之前,需要调用 init 函数初始化 ImageHelper
 * ================================================
 */
public class ImageLoaderHelper {
    /**
     * Cached reference to the library-wide ImageLoader singleton; getImageLoader fills it and
     * clearCache reads it directly.
     */
    private static ImageLoader mImageLoader;

    /**
     * Returns the cached loader, fetching ImageLoader.getInstance() on first use; every display
     * and load method goes through here.
     */
    public static ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            synchronized (ImageLoaderHelper.class) {
                mImageLoader = ImageLoader.getInstance();
            }
        }
        return mImageLoader;
    }

    /**
     * Each step only edits the builder, so nothing takes effect until the final init call;
     * cachePosition may be null, and isDebug only toggles UIL's debug logging.
     */
    public static void init(Context context, File cachePosition, boolean isDebug) {
        ImageLoaderConfiguration.Builder mBuilder = new ImageLoaderConfiguration.Builder(context);
        // Thread.NORM_PRIORITY is 5, so loader threads run at priority 3.
        mBuilder.threadPriority(Thread.NORM_PRIORITY - 2);                      // 设置线程优先级
        mBuilder.denyCacheImageMultipleSizesInMemory();                         // 不让内存缓存多种不同大小的图片
        mBuilder.diskCacheFileNameGenerator(new Md5FileNameGenerator());        // 设置自己的文件命名法 文件以MD5命名
        if (cachePosition != null){                                           // 设置文件保存位置
            MaxLog.d("TAG", "图片加载缓存路径为" + cachePosition.getAbsolutePath());
            try {
                // The custom disk cache uses MD5 file names and a cap of 50 * 1024 * 1024 =
                // 52,428,800 bytes; if the directory can't be opened, the IOException is only
                // logged and no custom cache is set.
                mBuilder.diskCache(new LruDiskCache(cachePosition, new Md5FileNameGenerator(), 50 * 1024 * 1024));
            } catch (IOException e) {
                MaxLog.d("TAG", "图片加载缓存路径不可用: " + e.getMessage());
            }
        }
        // Applied whether or not a custom disk cache was set above, so the 50 MB limit is also set
        // when cachePosition is null or LruDiskCache failed.
        mBuilder.diskCacheSize(50 * 1024 * 1024);                               // 设置最大本地缓存容量 = 50M
        // With LIFO, the most recently requested image loads first and older queued requests wait.
        mBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);                      // 设置加载显示图片队列进程
        if (isDebug){
            mBuilder.writeDebugLogs();
        }
        // Hands the finished configuration to the shared instance; the display methods below
        // depend on this having run.
        getImageLoader().init(mBuilder.build());
    }

    /** 图片来自本地sd卡 */
    public static void displayFromSdCard(
            String imgPath, ImageView imageView, int loadingDrawables) {
        getImageLoader().displayImage("file://" + imgPath, imageView, getOptions(loadingDrawables));
    }

    /** 图片来自项目的assets */
    public static void displayFromAssets(
            String imgPath, ImageView imageView, int loadingDrawables) {
        getImageLoader().displayImage("assets://" + imgPath, imageView, getOptions(loadingDrawables));
    }

    /** 图片来自drawable */
    public static void displayFromDrawable(
            int imgPath, ImageView imageView, int loadingDrawables) {
        getImageLoader().displayImage("drawable://" + imgPath, imageView, getOptions(loadingDrawables));
    }

    /**
     * 显示图片
     * @param imgUrl
     * @param imageView
     * @param loadingDrawables
     */
    public static void displayImage(
            String imgUrl, ImageView imageView, int loadingDrawables) {
        // imgUrl reaches the loader unchanged, so callers supply the full URI including its
        // scheme.
        getImageLoader().displayImage(imgUrl, imageView, getOptions(loadingDrawables));
    }

    public static void displayImage(
            String imgUrl, ImageViewAware imageView, int loadingDrawables) {
        // Same as the ImageView variant, but the caller supplies the ImageViewAware wrapper UIL
        // displays into.
        getImageLoader().displayImage(imgUrl, imageView, getOptions(loadingDrawables));
    }

    /**
     * 显示图片
     * @param imgUrl
     * @param imageView
     * @param returnWidth
     * @param returnHeight
     */
    public static void displayImage(
            String imgUrl, ImageView imageView, int returnWidth, int returnHeight) {
        // No DisplayImageOptions are passed, so no placeholder from getOptions applies; the
        // ImageSize carries the target dimensions, e.g. 200 by 100.
        ImageSize imageSize = new ImageSize(returnWidth, returnHeight);
        getImageLoader().displayImage(imgUrl, imageView, imageSize);
    }

    /**
     * 显示图片
     * @param imgUrl
     * @param loadingDrawables  未显示时显示的图片
     * @param loadingListener
     */
    public static void displayImage(
            String imgUrl, int loadingDrawables, UImageLoadingListener loadingListener) {
        // loadImage has no view, so the bitmap reaches the caller only through loadingListener.
        getImageLoader().loadImage(imgUrl, getOptions(loadingDrawables), imageLoadingListener(loadingListener));
    }

    /**
     * 显示图片
     * @param imgUrl
     * @param imageView 图片要显示的 ImageView
     * @param loadingDrawables 图片加载成功前显示的图片
     * @param loadingProgressListener    加载图片回调的接口
     */
    public static void displayImage(
            String imgUrl, ImageView imageView, int loadingDrawables, final UImageLoadingProgressListener loadingProgressListener) {
        // The loading listener is null, and the progress listener forwards every update unchanged,
        // so loadingProgressListener must not be null.
        getImageLoader().displayImage(imgUrl, imageView, getOptions(loadingDrawables), null, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                loadingProgressListener.onProgressUpdate(imageUri, view, current, total);
            }
        });
    }

    /**
     * 显示图片
     * @param imgUrl
     * @param imageView
     * @param loadingDrawables
     * @param loadingListener
     */
    public static void displayImage(
            String imgUrl, ImageView imageView, int loadingDrawables, final UImageLoadingListener loadingListener) {
        getImageLoader().displayImage(imgUrl, imageView, getOptions(loadingDrawables), imageLoadingListener(loadingListener));
    }

    /**
     * 显示圆角图片
     * @param url
     * @param loadingDrawables
     */
    public static void displayCircularImage(
            final String url, ImageView imageView, int loadingDrawables, int radio) {
        // radio is passed to getOptions as the RoundedBitmapDisplayer corner radius.
        getImageLoader().displayImage(url, imageView, getOptions(loadingDrawables, radio));
    }

    /**
     * 加载图片,并指定返回图片大小
     * @param imgUrl
     * @param loadingDrawables
     * @param returnWidth
     * @param returnHeight
     * @param loadingListener
     */
    public static void displyImageWidthHeight(
            String imgUrl, int loadingDrawables, int returnWidth, int returnHeight, final UImageLoadingListener loadingListener) {
        // Loads at the given size without a view; the bitmap arrives only in loadingListener's
        // onLoadingComplete.
        ImageSize imageSize = new ImageSize(returnWidth, returnHeight);
        getImageLoader().loadImage(imgUrl, imageSize, getOptions(loadingDrawables), imageLoadingListener(loadingListener));
    }

    /** 创建一个加载图片之后的回调 */
    private static ImageLoadingListener imageLoadingListener(final UImageLoadingListener loadingListener) {
        // Each of the four UIL callbacks forwards its arguments to the same-named method on
        // loadingListener, so loadingListener must be non-null.
        return new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                loadingListener.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                loadingListener.onLoadingFailed(imageUri, view, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                loadingListener.onLoadingComplete(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                loadingListener.onLoadingCancelled(imageUri, view);
            }
        };
    }

    /**
     * 加载图片,并指定返回图片大小
     * @param imgUrl
     * @param imageView
     * @param loadingDrawables
     * @param returnWidth
     * @param returnHeight
     */
    public static void displyImageWidthHeight(
            String imgUrl, final ImageView imageView, int loadingDrawables, int returnWidth, int returnHeight) {
        ImageSize imageSize = new ImageSize(returnWidth, returnHeight);
        // imageView is never handed to the loader, so the placeholder options never reach it; only
        // a completed load changes it, while failure or cancellation leave it as it was.
        getImageLoader().loadImage(imgUrl, imageSize, getOptions(loadingDrawables), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                imageView.setImageBitmap(loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    /**
     * 图片显示选项: 缓存到内存和磁盘, 使用 RGB_565,
     * 空地址、加载失败和加载中都显示 loadingDrawables
     */
    public static DisplayImageOptions getOptions(int loadingDrawables) {
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, so a 1000 by 1000 image takes
        // 2,000,000 bytes rather than 4,000,000; a fresh options object is built on each call.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(loadingDrawables)
                .showImageOnFail(loadingDrawables)
                .showImageOnLoading(loadingDrawables)
                .build();
    }

    /** 设置成圆角图片 */
    public static DisplayImageOptions getOptions(int loadingDrawables, int radio) {
        // Same settings as the single-argument getOptions plus RoundedBitmapDisplayer(radio), so a
        // change to one builder has to be made in both.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(loadingDrawables)
                .showImageOnFail(loadingDrawables)
                .showImageOnLoading(loadingDrawables)
                .displayer(new RoundedBitmapDisplayer(radio))
                .build();
    }

    /**
     * 清理缓存
     */
    public static void clearCache() {
        // Reads mImageLoader directly rather than through getImageLoader, so init or a display
        // call must have set it first; the disk cache is cleared before memory.
        mImageLoader.clearDiskCache();
        mImageLoader.clearMemoryCache();
    }

}
