// Stand-in for xUtils 2 (not served).
package com.lidroid.xutils;

public class BitmapUtils {
    public void configThreadPoolSize(int i) {}
    public void configDefaultBitmapConfig(android.graphics.Bitmap.Config config) {}
    public void configDefaultLoadingImage(int i) {}
    public void configDefaultLoadFailedImage(int i) {}
    public void configDefaultBitmapMaxSize(int i, int i2) {}
    public void display(android.widget.ImageView imageView, java.lang.String s, com.fentedor.mediclientcbd.imageloader.XUtilsImageLoader.CustomBitmapLoadCallBack customBitmapLoadCallBack) {}
    public void clearDiskCache() {}
    public void clearMemoryCache() {}
    public void clearCache() {}
}
