/*
 * Singleton that installs a CrashHandler as the default uncaught exception handler for all
 * threads. It gives that handler a crash.log file and registers itself as the listener. Its
 * afterSaveCrash callback does nothing, so nothing follows a saved report. The Context passed to
 * init is not read.
 */
package com.fentedor.mediclientcbd.crash;

import android.content.Context;

import com.fentedor.mediclientcbd.constant.StrRes;

import java.io.File;

public class CrashReportHandler implements CrashListener {

    private static CrashReportHandler instance = new CrashReportHandler();

    private CrashReportHandler() {
    }

    public static CrashReportHandler getInstance() {
        return instance;
    }

    public void init(Context mContext) {
        CrashHandler handler = CrashHandler.getInstance();
        handler.init(getLogDir(), this);
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    private File getLogDir() {
        // Despite the method name, this returns the crash.log file inside the crash directory, not
        // the directory.
        File logFile = new File(StrRes.IMAGE_CACHE_PATH_CRASH, "crash.log");
        return logFile;
    }

    @Override
    public void afterSaveCrash(File file) {
    }
}
