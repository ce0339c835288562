/*
 * Configures the image loader library once at startup. getInstance lazily creates a single helper.
 * init builds an ImageLoaderConfiguration with an MD5-named 50 MB LRU disk cache, LIFO task order
 * and lowered thread priority, then installs it on ImageLoader's singleton, so it must run before
 * any ImageLoader display call.
 */
package com.fentedor.mediclientcbd.imageloader;

import android.content.Context;

import com.fentedor.mediclientcbd.config.AppConfig;
import com.fentedor.mediclientcbd.constant.StrRes;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.IOException;

public class ImageLoaderHelper {
    private static ImageLoaderHelper instance;


    public static ImageLoaderHelper getInstance() {
        if (instance == null) {
            instance = new ImageLoaderHelper();
        }
        return instance;
    }

    /**
     * 初始化ImageLoader
     */
    public void init(Context context) {
        File file = new File(StrRes.IMAGE_CACHE_PATH);
        ImageLoaderConfiguration.Builder build = new ImageLoaderConfiguration.Builder(context);
        // NORM_PRIORITY is 5, so loader threads run at priority 3, below the UI thread.
        build.threadPriority(Thread.NORM_PRIORITY - 2);//线程优先级,1~10级
        try {
            // 50 * 1024 * 1024 = 52,428,800 bytes; if creating this cache throws, no explicit disk
            // cache is set, and the size and name generator below then configure the library's
            // default cache instead.
            build.diskCache(new LruDiskCache(file, new Md5FileNameGenerator(), 50 * 1024 * 1024));//50 Mb 存本地
        } catch (IOException e) {
            e.printStackTrace();
        }
        build.diskCacheFileNameGenerator(new Md5FileNameGenerator());//文件名hash加密
        build.diskCacheSize(50 * 1024 * 1024); //50 Mb 本地磁盘图片缓存
        build.tasksProcessingOrder(QueueProcessingType.LIFO);//LIFO---后进先出
        if (AppConfig.isDebug) {
            build.writeDebugLogs();
        }
        ImageLoader.getInstance().init(build.build());
    }


}
