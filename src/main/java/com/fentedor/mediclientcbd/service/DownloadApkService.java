/*
 * Downloads an APK from the start intent's "url" extra to a fixed file under the external storage
 * downloads folder, shows progress in a notification, then opens the package installer. The xUtils
 * download callbacks post message codes to mHandler: start builds the notification builder,
 * success updates it and launches the install, and failure cancels it. Progress callbacks update
 * the notification directly, so createNotification must have run before notifyNotification or
 * downSuccessNotification touch mBuilder and notificationManager.
 */
package com.fentedor.mediclientcbd.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.core.app.NotificationCompat;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.zallalio.common.util.FileProviderUtil;

import java.io.File;

public class DownloadApkService extends Service {

    private String url;
    public static final String DOWNLOAD_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/downloads/";
    private static final int URL_ERROR = 1;
    private static final int NET_ERROR = 2;
    private static final int DOWNLOAD_SUCCESS = 3;
    private static final int DOWNLOAD_START = 4;
    public static final String TAG = "download";
    private NotificationCompat.Builder mBuilder;
    private NotificationManager notificationManager;
    /**
     * Set in downLoadFile before the request starts and read by the success case to locate the
     * downloaded file.
     */
    private String fileName = null;

    /**
     * The same id is used for every notify and cancel, so each progress update replaces the one
     * notification.
     */
    private int notifyId = 102;
    /**
     * A Handler built without a Looper binds to the thread creating the service, the main thread,
     * so notification and install work runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The manager is null until createNotification has run, hence the check.
                case URL_ERROR:
                    if (notificationManager != null) {
                        notificationManager.cancel(notifyId);
                    }
                    break;
                case NET_ERROR:
                    if (notificationManager != null) {
                        notificationManager.cancel(notifyId);
                    }
                case DOWNLOAD_START:
                    createNotification();
                    break;
                case DOWNLOAD_SUCCESS:
                    downSuccessNotification();
                    // Resolves to the same path the download wrote to: DOWNLOAD_PATH's trailing
                    // slash is dropped by File.getPath and then added back as "/".
                    installApk(new File(DOWNLOAD_PATH, fileName));//安装应用
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The default result of super.onStartCommand lets the system restart the service with a
        // null intent, which this branch ignores. An empty URL only cancels any notification.
        if (intent != null) {
            url = intent.getStringExtra("url");
            if (StringUtils.isEmpty(url)) {
                mHandler.sendEmptyMessage(URL_ERROR);
                return super.onStartCommand(intent, flags, startId);
            } else {
                downLoadFile(url);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Builds but does not post the notification. It first appears on the first progress update.
     */
    public void createNotification() {
        mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setContentTitle("医+");
        mBuilder.setSmallIcon(R.mipmap.icon);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        mBuilder.setOngoing(false);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    private void downLoadFile(String url) {
        HttpUtils httpUtils = new HttpUtils();
        File file = new File(DOWNLOAD_PATH);
        fileName = "medishareclient.apk";
        httpUtils.download(url, file.getPath() + "/" + fileName, false, false,
                new RequestCallBack<File>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Routing start through the handler creates mBuilder on the main thread
                        // before progress updates use it.
                        mHandler.sendEmptyMessage(DOWNLOAD_START);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<File> arg0) {
                        mHandler.sendEmptyMessage(DOWNLOAD_SUCCESS);
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                        notifyNotification(current, total);
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        // Any download failure is handled like a bad URL, cancelling the
                        // notification.
                        mHandler.sendEmptyMessage(URL_ERROR);
                    }
                });


    }

    private void notifyNotification(long l, long total) {
        mBuilder.setTicker("开始下载");
        mBuilder.setContentTitle("正在下载");
        // Multiplying before dividing keeps integer precision: current 3,000,000 of total
        // 12,000,000 gives 300,000,000 / 12,000,000 = 25 percent.
        long percent = (l * 100) / total;
        mBuilder.setContentText("下载进度:" + percent + "%");
        mBuilder.setProgress((int) total, (int) l, false);
        notificationManager.notify(notifyId, mBuilder.build());
    }

    private void downSuccessNotification() {
        mBuilder.setContentTitle("点击安装");
        mBuilder.setContentText("下载完成");
        // Zero max and progress removes the progress bar from the finished notification.
        mBuilder.setProgress(0, 0, false);
        notificationManager.notify(notifyId, mBuilder.build());
    }

    /**
     * 安装apk文件
     */
    public void installApk(File file) {
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context. The read
        // grant lets the installer open the content URI from FileProviderUtil.
        Intent intent = new Intent();
        // 执行动作
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setAction(android.content.Intent.ACTION_VIEW);
        // 执行的数据类型
        intent.setDataAndType(FileProviderUtil.getUriForFile(this, file),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (notificationManager != null) {
            notificationManager.cancel(notifyId);
        }
    }
}
