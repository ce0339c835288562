/*
 * Single-method callback that reports upload progress as an int.
 */
package com.fentedor.mediclientcbd.data.chat;

/**
 * 文件上传进度回调
 */

public interface ChatFileProgressCallback {
    void onProgress(int progress);
}
