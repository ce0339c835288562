/*
 * Adapts the library's FileDownloadTask to the app's own DownloadCallBack. Each call creates a
 * task for url and file, forwards start, progress, done and failure after the library's own
 * handling, and executes the task immediately. Completion arrives as onDone and is reported as
 * onSuccess.
 */
package com.fentedor.mediclientcbd.update;

import com.zallalio.common.http.download.FileDownloadCallback;
import com.zallalio.common.http.download.FileDownloadTask;

import java.io.File;

/**
 * 下载
 */
public class DownloadManager {

    public interface DownloadCallBack {
        void onStart ();

        void onProgress(int progress, long networkSpeed);

        void onSuccess();

        void onFailure();
    }

    /**
     * Each call starts an independent task, and nothing here tracks or cancels earlier downloads.
     */
    public static void downLoadFile (String url, File file, final DownloadCallBack downloadCallBack) {
        FileDownloadTask task = new FileDownloadTask(url, file, new FileDownloadCallback(){
            @Override
            public void onStart() {
                super.onStart();
                downloadCallBack.onStart();
            }

            @Override
            public void onProgress(int progress, long networkSpeed) {
                super.onProgress(progress, networkSpeed);
                downloadCallBack.onProgress(progress, networkSpeed);
            }

            @Override
            public void onDone() {
                // Calling super first keeps the library's completion handling ahead of the app
                // callback.
                super.onDone();
                downloadCallBack.onSuccess();
            }

            @Override
            public void onFailure() {
                super.onFailure();
                downloadCallBack.onFailure();
            }
        });
        task.execute();
    }
}
