package com.fentedor.maxim.imageloader;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * ================================================
 * 意图: UIL 框架 加载图片时的回调接口
 * ================================================
 */
public interface UImageLoadingListener {
    /**
     * 加在开始时的回调
     *
     * @param imageUri
     * @param view
     */
    void onLoadingStarted(String imageUri, View view);

    /**
     * 加载失败时的回调
     *
     * @param imageUri
     * @param view
     * @param failReason
     */
    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    /**
     * 加载完成时的回调
     *
     * @param imageUri
     * @param view
     * @param loadedImage
     */
    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    /**
     * 加载取消时的回调
     */
    void onLoadingCancelled(String imageUri, View view);

}
