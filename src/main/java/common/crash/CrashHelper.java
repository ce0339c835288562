/*
 * Installs CrashHandler as the default uncaught-exception handler for the whole process, but only
 * when the current process's name equals the app's package name, ignoring case.
 */
package common.crash;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.stetho.common.LogUtil;
import com.fentedor.maxim.util.log.MaxLog;

/**
 * 异常初始化
 */
public class CrashHelper {


    public static void initCrashHandler(Context appContext, CrashConfiguration config) {
        MaxLog.i("CrashHelper init complete");
        //注册捕获异常
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);

        // 仅在主进程中注册异常捕获
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            // The pid match finds this process's entry; a secondary process named like
            // "pkg:remote" fails the name comparison and keeps its existing handler.
            if (appProcess.pid == pid) {
                if (appProcess.processName.equalsIgnoreCase(appContext.getPackageName())) {
                    Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance(appContext, config));
                    LogUtil.d("setDefaultUncaughtExceptionHandler");
                }
            }
        }
    }
}
