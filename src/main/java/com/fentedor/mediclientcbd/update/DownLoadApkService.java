/*
 * Started service that downloads an APK to a given path, shows progress in a notification, then
 * hands the file to the installer. onStartCommand takes the "url" and "path" extras and starts
 * DownloadManager. Its callbacks only post message codes to mHandler, so every notification change
 * runs on the handler's thread in the order posted. DOWNLOAD_START builds the builder and the
 * manager, DOWNLOADING redraws with mProcess, and success or error ends the service with stopSelf.
 * Progress redraws are throttled to about every five percent through downloadCount.
 */
package com.fentedor.mediclientcbd.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.core.app.NotificationCompat;

import com.fentedor.maxim.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.utils.Utils;

import java.io.File;

public class DownLoadApkService extends Service {
    
    /**
     * Created by createNotification on DOWNLOAD_START. The progress and success updates reuse it,
     * so they depend on the start message arriving first.
     */
    private NotificationCompat.Builder mBuilder;

    private String url;
    /**
     * One id shared by every notify and cancel call, so progress, completion and cleanup all act
     * on the same notification.
     */
    private int notifyId = 102;
    private NotificationManager notificationManager;
    /**进度*/
    private int mProcess;
    /**
     * Progress threshold, in steps of five, of the last redrawn notification. Zero means none has
     * been drawn yet.
     */
    private int downloadCount;

    private File downloadFile;
    /**
     * Destination path taken from the "path" extra, which downLoadFile turns into downloadFile.
     */
    private String DOWNLOAD_PATH;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent starts nothing and leaves the fields unset.
        if (intent != null) {
            url = intent.getStringExtra("url");
            DOWNLOAD_PATH = intent.getStringExtra("path");
            downLoadFile(url);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private static final int DOWNLOAD_ERROR = 0x01;
    private static final int DOWNLOAD_SUCCESS = 0x02;
    private static final int DOWNLOAD_START = 0x03;
    private static final int DOWNLOADING = 0x04;
    

    /**
     * Built when the service object is constructed, so it binds to that thread's looper. The
     * download callbacks hand work here as message codes.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_ERROR:
                    // The error toast shows only if a notification was set up, that is after
                    // DOWNLOAD_START. stopSelf runs either way.
                    if (notificationManager != null) {
                        notificationManager.cancel(notifyId);
                        ToastUtil.showMessage("下载出错啦");
                    }
                    stopSelf();
                    break;
                case DOWNLOAD_SUCCESS:
                    downSuccessNotification();
                    stopSelf();
                    break;
                case DOWNLOAD_START:
                    createNotification();
                    break;
                case DOWNLOADING:
                    notifyNotification(mProcess);
                    break;
                default:
                    stopSelf();
                    break;
            }
        }
    };

    public void createNotification() {
        mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setContentTitle(getResources().getString(R.string.app_name));
        mBuilder.setSmallIcon(R.mipmap.ic_logo);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setPriority(Notification.PRIORITY_DEFAULT);
        mBuilder.setOngoing(false);
        AppUtil.Vibrate(this, new long[]{200, 500}, false);
        // The manager is fetched here, so it stays null until the download has started.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    private void downLoadFile(String url) {
        downloadFile = new File(DOWNLOAD_PATH);
        DownloadManager.downLoadFile(url, downloadFile, new DownloadManager.DownloadCallBack() {
            @Override
            public void onStart() {
                mHandler.sendEmptyMessage(DOWNLOAD_START);
            }

            @Override
            public void onProgress(int progress, long networkSpeed) {
                mProcess = progress;
                // Example: progress 1 with downloadCount 0 posts and sets it to 5. Progress 10
                // gives 5 > 5, which is false, so nothing is posted. Progress 11 gives 6 > 5,
                // which posts and sets it to 10. Each post raises the threshold by exactly five,
                // however far progress moved.
                if (downloadCount == 0 || progress - 5 > downloadCount) {
                    downloadCount = downloadCount + 5;
                    mHandler.sendEmptyMessage(DOWNLOADING);
                }
            }

            @Override
            public void onSuccess() {
                mHandler.sendEmptyMessage(DOWNLOAD_SUCCESS);
            }

            @Override
            public void onFailure() {
                mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
            }
        });
    }

    private void notifyNotification(int percent) {
        mBuilder.setTicker("开始下载");
        mBuilder.setContentTitle("正在下载");
        mBuilder.setContentText("下载进度:" + percent + "%");
        // Max 100 with a determinate bar, so the bar fills in proportion to the reported
        // percentage.
        mBuilder.setProgress(100, percent, false);
        notificationManager.notify(notifyId, mBuilder.build());
    }

    private void downSuccessNotification() {
        mBuilder.setContentTitle("点击安装");
        mBuilder.setContentText("下载完成");
        mBuilder.setProgress(0, 0, false);
        notificationManager.notify(notifyId, mBuilder.build());
        // The finished notification is posted and then cancelled at once, before the installer is
        // started for downloadFile.
        notificationManager.cancel(notifyId);
        Utils.installApk(DownLoadApkService.this, downloadFile);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the download never started, in which case there is nothing to cancel.
        if (notificationManager != null) {
            notificationManager.cancel(notifyId);
        }
    }
}
