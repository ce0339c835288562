/*
 * Wraps Bugly crash reporting behind one lazily created instance: callers fetch it with
 * getInstance, then call init with a Context and a debug flag, which logs and passes the app ID to
 * CrashReport.
 */
package com.zallalio.common.crash;

import android.content.Context;

import com.zallalio.common.log.MaxLog;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * bugly异常信息收集
 */
public class BuglyCrashManager {
    private String BUGLY_APPID = "YOUR_BUGLY_APP_ID";

    private static BuglyCrashManager instance;

    private BuglyCrashManager() {
    }

    public static BuglyCrashManager getInstance(){
        // Double-checked creation: the inner check stops two threads that both saw null from each
        // building an instance.
        if (instance == null) {
            synchronized (BuglyCrashManager.class) {
                if (instance == null) {
                    instance = new BuglyCrashManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context, boolean isDebug) {
        MaxLog.d("TAG", "Bugly异常收集  初始化了");
        CrashReport.initCrashReport(context, BUGLY_APPID, isDebug);
    }

}
