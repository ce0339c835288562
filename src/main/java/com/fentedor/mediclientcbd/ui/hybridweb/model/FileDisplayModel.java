/*
 * Wraps a single DownloadTask for the file display screen and relays its progress, finish and
 * error events to the presenter's callback.
 */
package com.fentedor.mediclientcbd.ui.hybridweb.model;

import com.zallalio.common.http.download.DownloadListener;
import com.zallalio.common.http.download.DownloadTask;
import com.zallalio.common.log.MaxLog;
import com.fentedor.mediclientcbd.ui.hybridweb.contract.FileDisplayContract;

import java.io.File;

public class FileDisplayModel {
    private FileDisplayContract.callback mCallback;
    /**
     * Null until the first download and again after cancelTask; at most one task is held at a
     * time.
     */
    private DownloadTask mDownloadTask;

    public FileDisplayModel(FileDisplayContract.callback callback) {
        this.mCallback = callback;
    }


    /**
     * 取消下载文件
     */
    public void cancelTask() {
        if (mDownloadTask != null) {
            mDownloadTask.removeTask(true);
            // Clearing the field lets the next download create a fresh task.
            mDownloadTask = null;
        }
    }

    /**
     * 下载文件
     */
    public void download(String url, File file) {
        // Success and failure are forwarded as received; the presenter moves progress updates to
        // the UI thread itself.
        DownloadListener downloadListener = new DownloadListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
                MaxLog.d("TAG", "下载进度" + progress);
                mCallback.onGetProgress(progress);
            }

            @Override
            public void onFinish(File file) {
                MaxLog.d("TAG", "下载完成"+file.getAbsolutePath());
                mCallback.onGetDownloadSuccess(file.getAbsolutePath());
            }

            @Override
            public void onError() {
                MaxLog.d("TAG", "下载错误");
                mCallback.onGetDownloadFail();
            }
        };

        // A task left from an earlier call is restarted as is, so a new url, file and listener
        // passed here only take effect after cancelTask.
        if (mDownloadTask == null) {
            mDownloadTask = new DownloadTask(url, file, downloadListener);
        }
        mDownloadTask.start();
    }
}
