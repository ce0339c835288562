package com.fentedor.maxim.http.download;

/**
 * ================================================
 * 意图: 下载进度回调
 * ================================================
 */
public class FileDownloadCallback {

    /**
     * 开始调用
     */
    public void onStart() {
    }

    /**
     * 进度回调
     * @param progressInPercent
     * @param speedInBytes
     */
    public void onProgress(int progressInPercent, long speedInBytes) {
    }

    /**
     * 失败时调用
     */
    public void onFailure() {
    }

    /**
     * 成功的调用
     */
    public void onDone() {
    }
}
