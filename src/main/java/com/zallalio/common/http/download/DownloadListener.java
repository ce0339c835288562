package com.zallalio.common.http.download;

import java.io.File;

/**
 *
 * @ClassName: DownloadListener
 * @Description: 文件下载监听器
 */
public interface DownloadListener {
    /**
     * 文件开始下载
     */
    void onStart();


    /**
     * 下载进度回调
     */
    void onProgress(int progress);

    /**
     * 下载完成
     */
    void onFinish(File downloadFile);

    /**
     * 下载出错
     */
    void onError();

}
