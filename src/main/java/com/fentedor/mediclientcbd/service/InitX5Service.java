/*
 * Starts X5 web view initialization, passing the application context so the manager does not keep
 * the caller's Activity.
 */
package com.fentedor.mediclientcbd.service;

import android.content.Context;

import com.briladex.hybrid.x5webview.X5WebViewManager;
import com.zallalio.common.log.MaxLog;

public class InitX5Service {

    public static void start(Context context) {
        MaxLog.d("TAG", "InitX5Service 开始初始化");
        X5WebViewManager.getInstance().initX5Web(context.getApplicationContext());
    }

}
