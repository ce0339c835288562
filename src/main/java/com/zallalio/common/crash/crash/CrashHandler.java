package com.zallalio.common.crash.crash;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.widget.Toast;

import com.zallalio.common.crash.listener.CrashCallBack;
import com.zallalio.common.crash.utils.FileUtils;
import com.zallalio.common.log.MaxLog;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Catches uncaught exceptions: writes a log (time, device, extra content, stack trace) into the
 * crash folder, hands the file to the callback, optionally shows a short notice, then lets the
 * previous handler end the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private boolean mShowTip;
    private CrashCallBack mCallBack;
    private String mExtraContent;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        init(context, false, null);
    }

    public void init(Context context, boolean showTip) {
        init(context, showTip, null);
    }

    public void init(Context context, CrashCallBack callBack) {
        init(context, false, callBack);
    }

    public void init(Context context, boolean showTip, CrashCallBack callBack) {
        mContext = context.getApplicationContext();
        mShowTip = showTip;
        mCallBack = callBack;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /** Text written into each later crash log. */
    public void setExtraContent(String extraContent) {
        mExtraContent = extraContent;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            File file = writeLog(thread, ex);
            if (mCallBack != null) mCallBack.onCrash(file);
            if (mShowTip) showTip();
        } catch (Throwable t) {
            MaxLog.e("CrashHandler", "crash log failed: " + t);
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private File writeLog(Thread thread, Throwable ex) throws Exception {
        Date now = new Date();
        String name = "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(now) + ".txt";
        File file = new File(FileUtils.getCrashLogPath(mContext), name);
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now) + "\n");
            writer.write("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + "\n");
            writer.write("thread: " + thread.getName() + "\n");
            if (mExtraContent != null) writer.write(mExtraContent + "\n");
            writer.write("\n" + trace);
        }
        return file;
    }

    private void showTip() {
        Thread tip = new Thread(() -> {
            Looper.prepare();
            Toast.makeText(mContext, "很抱歉，程序出现异常，即将退出", Toast.LENGTH_LONG).show();
            Looper.loop();
        });
        tip.start();
        try {
            Thread.sleep(2000);
        } catch (InterruptedException ignored) {
        }
    }
}
