package com.fentedor.maxim.imageloader;

import android.view.View;

/**
 * 加载图像的进度回调接口
 */
public interface UImageLoadingProgressListener {
    /**
     * 进度条更新
     *
     * @param imageUri
     * @param view
     * @param current
     * @param total
     */
    void onProgressUpdate(String imageUri, View view, int current, int total);
}
