/*
 * Lazily creates one shared manager that starts the X5 engine. initX5Web allows core download over
 * mobile data and starts environment init with a callback that logs the view-init result and then
 * requests a core download. It then applies a fixed map of TBS settings and also requests a
 * download right away.
 */
package com.briladex.hybrid.x5webview;

import android.content.Context;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;

import java.util.HashMap;

public class X5WebViewManager {

    private static X5WebViewManager instance;

    /**
     * Returns the shared instance, creating it on the first call; the constructor is private, so
     * this is the only way to get one.
     */
    public static X5WebViewManager getInstance() {
        if (instance == null) {
            synchronized (X5WebViewManager.class) {
                instance = new X5WebViewManager();
            }
        }
        return instance;
    }

    public void initX5Web(Context context) {
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.d("TAG", "X5内核初始化:" + arg0);
                // Requests the download again once view init reports, whatever its boolean result.
                TbsDownloader.startDownload(context);
            }

            @Override
            public void onCoreInitFinished() {
                Log.d("TAG", "X5内核开始初始化完成");
            }
        });
        // Feature flags for initTbsSettings, including PDF and office support, with X5 download
        // left enabled.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        map.put("sys_clipboard", true);
        map.put("menu_copy", true);
        map.put("menu_share", true);
        map.put("disable_x5_download", false);
        map.put("support_pdf", true);
        map.put("pdf_sdk", true);
        map.put("office_sdk", true);
        map.put("x5_download_check", true);
        QbSdk.initTbsSettings(map);
        TbsDownloader.startDownload(context);
    }

    private X5WebViewManager() {
    }
}
