/*
 * Downloads one URL into a target file on a shared pool thread and reports start, progress, finish
 * and error to a DownloadListener. start() sets the shared Progress status to loading and queues
 * the task wrapped in a PriorityRunnable. run() then fetches the response synchronously, and
 * download() streams it into the file while the status stays loading. The result is chosen from
 * the final status and the file length. pause() and removeTask() only change the status, which
 * ends the copy loop at its next chunk.
 */
package com.zallalio.common.http.download;

import android.text.TextUtils;

import com.zallalio.common.file.FileUtil;
import com.zallalio.common.http.OkHttpManager;
import com.zallalio.common.http.download.model.Progress;
import com.zallalio.common.http.download.task.PriorityRunnable;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.util.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 *  文件下载任务
 */
public class DownloadTask implements Runnable {


    private String url;
    private static final int BUFFER_SIZE = 2048;
    /**
     * Shared by the caller's thread and the pool thread: its status is the signal pause() uses to
     * stop the copy loop in download().
     */
    private Progress mProgress;
    private ThreadPoolExecutor executor;
    private File target;
    /**
     * Rebuilt on each start(); pause() removes it from the executor queue, which cancels it only
     * if it has not begun running.
     */
    private PriorityRunnable mPriorityRunnable;
    private DownloadListener mDownloadListener;
    private OkHttpClient mOkHttpClient;

    public DownloadTask(String url, File target, DownloadListener downloadListener) {
        this.url = url;
        this.target = target;
        this.mDownloadListener = downloadListener;
        //单例
        mOkHttpClient = DownloadManager.getInstance().getDownOkhttpClient();
        //创建进度参数类
        mProgress = new Progress();
        // 0: 未开始
        mProgress.status = 0;
        executor = DownloadManager.getInstance().getThreadPool().getExecutor();
    }


    /**
     * Opens target without append, so each run writes the file from its first byte.
     */
    private void download(InputStream inputStream, final Progress progress) throws IOException {
        FileOutputStream outputStream = new FileOutputStream(target);

        if (inputStream != null) {
            // 2: 下载中
            mProgress.status = 2;
            byte[] buf = new byte[BUFFER_SIZE];
            int len;
            try {
                // Status is checked after each read, so after a pause at most one more chunk of up
                // to 2048 bytes is read and it is dropped, not written.
                while ((len = inputStream.read(buf)) != -1 && mProgress.status == 2) {
                    outputStream.write(buf, 0, len);
                    // The Action runs on this pool thread, so postLoading hands the listener call
                    // to the delivery executor.
                    Progress.changeProgress(progress, len, progress.totalSize, new Progress.Action() {
                        @Override
                        public void call(Progress progress) {
                            //这里不能操作UI
                            postLoading(progress);
                        }
                    });
                }
                outputStream.flush();
            } finally {
                // Both streams are closed even when a write throws; the IOException still reaches
                // run(), which reports an error.
                IOUtils.closeQuietly(outputStream);
                IOUtils.closeQuietly(inputStream);
            }
        }
    }


    /**
     * Status 4 lets a later start() retry the download.
     */
    private void postError() {
        mProgress.speed = 0;
        // 4: 出错
        mProgress.status = 4;
        if (mDownloadListener != null) {
            OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
                @Override
                public void run() {
                    mDownloadListener.onError();
                }
            });
        }
    }

    /**
     * Status 5 makes isDownloadFinish() true and makes a later start() re-check the file instead
     * of downloading again.
     */
    private void postFinish(final File target) {
        mProgress.speed = 0;
        mProgress.fraction = 1.0f;
        // 5: 完成
        mProgress.status = 5;
        if (mDownloadListener != null) {
            // onFinish runs on the UI thread 100 ms later, not at once.
            HandlerUtil.runOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    mDownloadListener.onFinish(target);
                }
            }, 100);
        }
    }

    private void postLoading(final Progress progress) {
        if (mDownloadListener != null) {
            OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
                @Override
                public void run() {
                    // Truncates the fraction to a percent: 0.456 gives 45.
                    mDownloadListener.onProgress((int) (progress.fraction * 100F));
                }
            });
        }
    }

    /**
     * 更新为暂停状态
     */
    private void postPause(Progress progress) {
        mProgress.speed = 0;
        // 3: 暂停
        mProgress.status = 3;
    }

    /**
     * A task still queued is dropped by the remove call, and one already running stops at its next
     * chunk via status 3; any status other than 2 is only logged.
     */
    public void pause() {
        executor.remove(mPriorityRunnable);
        if (mProgress.status == 2) {
            mProgress.speed = 0;
            mProgress.status = 3;
        } else {
            MaxLog.d("TAG", "only the task with status LOADING(2) can pause, current status is");
        }
    }

    /**
     * Pauses first so the loop stops writing; a finished file (status 5) is kept even when
     * isDeleteFile is true.
     */
    public void removeTask(boolean isDeleteFile) {
        pause();
        if (isDeleteFile) {
            if (!isDownloadFinish()) {
                FileUtil.deleteFiles(target);
                MaxLog.d("TAG", "删除下载文件" + (target != null ? target.getAbsolutePath() : ""));
            }
        }
    }

    @Override
    public void run() {
        // Bad input is reported before any network call.
        if (TextUtils.isEmpty(url)) {
            MaxLog.d("TAG", "文件为空");
            postError();
            return;
        }
        if(target==null){
            MaxLog.d("TAG", "文件为空");
            postError();
            return;
        }
        Request request = new Request.Builder().url(url).build();
        Response response;
        try {
            // Synchronous call that blocks this pool thread until headers arrive.
            response = mOkHttpClient.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
            MaxLog.d("TAG", "下载异常" + e.getMessage());
            postError();
            return;
        }
        int responseCode = response.code();
        // Any code outside 2xx counts as an error. Only a 2xx body is written to target.
        if (responseCode == 404 || responseCode >= 500 || !response.isSuccessful()) {
            // Closes the response before reporting, releasing its connection.
            response.close();
            postError();
            return;
        }
        ResponseBody body = response.body();
        if (body == null) {
            response.close();
            postError();
            return;
        }
        // The length is read only while totalSize is still -1; contentLength() is itself -1 when
        // the server sends no length.
        if (mProgress.totalSize == -1) {
            mProgress.totalSize = body.contentLength();
        }
        InputStream inputStream = body.byteStream();
        try {
            download(inputStream, mProgress);
        } catch (IOException e) {
            e.printStackTrace();
            MaxLog.d("TAG", "下载异常"+e.getMessage());
            postError();
            return;
        }

        // Status 3 means pause ended the loop; status 2 means the stream ended, and a length check
        // decides: totalSize 5000 with a 4096-byte file reports an error, and an unknown length
        // (-1) never matches. Any other status reports nothing.
        if (mProgress.status == 3) {
            postPause(mProgress);
        } else if (mProgress.status == 2) {
            if (target.length() != mProgress.totalSize) {
                postError();
            } else {
                postFinish(target);
            }
        }
    }

    /*** 开始 */
    public void start() {
        //未开始,暂停,错误 状态,可以开始下载
        if (mProgress.status == 0 || mProgress.status == 3 || mProgress.status == 4) {
            FileUtil.mkdirs(target.getParentFile());
            // The old file is deleted, so every start downloads from zero rather than resuming.
            if (target.exists()) {
                target.delete();
            }
            if (mDownloadListener != null) {
                // onStart runs synchronously on the thread that calls start().
                mDownloadListener.onStart();
            }
            mPriorityRunnable = new PriorityRunnable(mProgress.priority, this);
            // Status is set before queuing, so a pause() right after start() can cancel the queued
            // task.
            mProgress.status = 2;
            executor.execute(mPriorityRunnable);
        } else if (mProgress.status == 5) {
            if (target == null) {
                postError();
            } else {
                // A finished task is reported again only if the file still exists with exactly
                // totalSize bytes; a start() while status is 2 does nothing.
                if (target.exists() && target.length() == mProgress.totalSize) {
                    postFinish(target);
                } else {
                    postError();
                }
            }
        }
    }

    public boolean isDownloadFinish(){
        return mProgress.status==5;
    }

}
