/*
 * Prepares the TBS document reader and opens files in a TbsReaderView that the caller supplies.
 * The constructor creates a temp folder and calls initTbsSdk, which applies settings, starts X5
 * environment init and blocks the calling thread until the init result arrives or TBS_INIT_TIMEOUT
 * passes. A failed init starts a background core download that polls the installed version.
 * openFile proceeds only when isTbsAvailable sees both the init flag and an installed core.
 */
package com.fentedor.mediclientcbd.ui.hybridweb;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TbsFileViewerHelper {
    private static final String TAG = "TbsFileHelper";

    /**
     * Given to latch.await in milliseconds, so initTbsSdk blocks for at most 15 seconds.
     */
    private static final int TBS_INIT_TIMEOUT = 15000; // 15秒超时

    private Context mContext;
    private String mTempDir;
    /**
     * Both flags are volatile because the init callback and the download thread write them, and
     * later calls may read them on other threads.
     */
    private volatile boolean mIsTbsInitialized = false;
    private volatile boolean mIsTbsDownloading = false;

    public TbsFileViewerHelper(Context context) {
        this.mContext = context;
        initTempDir();
        initTbsSdk();
    }

    /**
     * Uses the same storage fallback as the viewer activity, but with a tbs_viewer_temp folder.
     */
    private void initTempDir() {
        File externalDir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (externalDir != null) {
            mTempDir = new File(externalDir, "tbs_viewer_temp").getAbsolutePath();
        } else {
            mTempDir = Environment.getExternalStorageDirectory().getPath() + "/tbs_viewer_temp";
        }

        File tempDir = new File(mTempDir);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
    }

    /**
     * 开始下载TBS内核（后台）
     */
    private synchronized void startTbsDownload() {
        // The synchronized method plus this flag allow only one download thread at a time. The
        // thread clears the flag on success, on timeout and on error.
        if (mIsTbsDownloading) {
            return;
        }

        mIsTbsDownloading = true;

        // 在后台线程下载
        new Thread(() -> {
            try {
                TbsDownloader.startDownload(mContext);

                // 检查下载进度
                int maxAttempts = 30; // 检查30次，每次间隔1秒
                // Polls getTbsVersion 30 times with 1-second sleeps, giving up after about 30
                // seconds; the first version above zero marks the core ready.
                for (int i = 0; i < maxAttempts; i++) {
                    int version = QbSdk.getTbsVersion(mContext);
                    if (version > 0) {
                        Log.d(TAG, "TBS内核下载完成");
                        mIsTbsInitialized = true;
                        mIsTbsDownloading = false;

                        return;
                    }
                    Thread.sleep(1000);
                }

                Log.e(TAG, "TBS内核下载超时");
                mIsTbsDownloading = false;

            } catch (Exception e) {
                Log.e(TAG, "TBS下载失败", e);
                mIsTbsDownloading = false;
            }
        }).start();
    }

    /**
     * 初始化TBS SDK
     */
    public void initTbsSdk() {
        // Returns early once initialized, so repeated calls skip the settings and the blocking
        // wait.
        if (mIsTbsInitialized) {

            return;
        }

        // 配置TBS
        Map<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        map.put("sys_clipboard", true);
        map.put("menu_copy", true);
        map.put("menu_share", true);
        map.put("disable_x5_download", false);
        map.put("support_pdf", true);
        map.put("pdf_sdk", true);
        map.put("office_sdk", true);
        map.put("support_all_extensions", true);

        QbSdk.initTbsSettings(map);

        // 设置是否允许在非WIFI网络环境下下载内核
        QbSdk.setDownloadWithoutWifi(true);

        // 等待初始化结果（同步等待，最多15秒）
        final CountDownLatch latch = new CountDownLatch(1);
        QbSdk.initX5Environment(mContext.getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean success) {
                Log.d(TAG, "TBS内核初始化结果: " + success + ", 版本号: " + QbSdk.getTbsVersion(mContext));
                // A failed view init starts the background download. The latch is counted down in
                // both cases, so the waiting caller always resumes.
                mIsTbsInitialized = success;
                if (!success) {
                    // 如果初始化失败，启动下载
                    startTbsDownload();
                }
                latch.countDown();
            }

            @Override
            public void onCoreInitFinished() {
                Log.d(TAG, "TBS内核核心初始化完成");
            }
        });

        try {
            // On timeout the flag is cleared, but a callback that arrives later can still set it
            // to true.
            if (!latch.await(TBS_INIT_TIMEOUT, TimeUnit.MILLISECONDS)) {
                Log.e(TAG, "TBS初始化超时");
                mIsTbsInitialized = false;
            }
        } catch (InterruptedException e) {
            Log.e(TAG, "TBS初始化被中断", e);
            mIsTbsInitialized = false;
        }
    }

    /**
     * 在指定的TbsReaderView中打开文件
     */
    public boolean openFile(TbsReaderView tbsReaderView, String filePath, String fileType) {
        // Readiness is checked before the file, so an unready core gives a toast and false even
        // for a valid path.
        if (!isTbsAvailable()) {
            Toast.makeText(mContext, "TBS内核未就绪，请稍后重试", Toast.LENGTH_SHORT).show();

            return false;
        }

        File file = new File(filePath);
        if (!file.exists() || file.length() == 0) {
            Toast.makeText(mContext, "文件不存在或为空", Toast.LENGTH_SHORT).show();

            return false;
        }

        // 准备参数
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", mTempDir);

        // 检查是否支持该格式
        if (!tbsReaderView.preOpen(fileType, false)) {
            // When preOpen rejects the type, PDF and the six Office extensions are still passed to
            // openFile and reported as opened. Any other rejected type returns false without
            // opening.
            Log.w(TAG, "preOpen返回false，尝试强制打开格式: " + fileType);

            // 对于某些格式，即使preOpen返回false也尝试打开
            if (fileType.equals("pdf") || fileType.equals("doc") || fileType.equals("docx") ||
                    fileType.equals("xls") || fileType.equals("xlsx") ||
                    fileType.equals("ppt") || fileType.equals("pptx")) {
                tbsReaderView.openFile(bundle);

                return true;
            }

            return false;
        }

        // 打开文件
        tbsReaderView.openFile(bundle);

        return true;
    }

    /**
     * 获取TBS临时目录
     */
    public String getTempDir() {
        return mTempDir;
    }

    /**
     * 检查TBS是否可用
     */
    public boolean isTbsAvailable() {
        // The flag alone is not enough; an installed core version above zero is also required.
        return mIsTbsInitialized && QbSdk.getTbsVersion(mContext) > 0;
    }

}
