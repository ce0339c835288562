package common.crash;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Catches crashes of the app process: writes the stack trace to a file (when saveToLocal; in the
 * configured folder, else the app's files/crash folder), hands it to the reporter (when
 * reportToServer), opens the configured activity with the trace (when one is set), then lets the
 * system handler end the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String EXTRA_CRASH_TRACE = "crash_trace";
    private static CrashHandler instance;

    private final Context context;
    private final CrashConfiguration config;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashHandler(Context context, CrashConfiguration config) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static synchronized CrashHandler getInstance(Context context, CrashConfiguration config) {
        if (instance == null) {
            instance = new CrashHandler(context, config);
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        String trace = android.util.Log.getStackTraceString(e);
        try {
            if (config.isSaveToLocal()) save(trace);
            if (config.isReportToServer() && config.getReporter() != null) config.getReporter().report(e);
            if (config.getmClass() != null) {
                Intent intent = new Intent(context, config.getmClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(EXTRA_CRASH_TRACE, trace);
                context.startActivity(intent);
            }
        } catch (RuntimeException ignored) {
            // Handling the crash must not hide it.
        }
        if (previous != null) previous.uncaughtException(thread, e);
    }

    private void save(String trace) {
        File dir = config.getLocalFolderPath() != null ? new File(config.getLocalFolderPath())
                : new File(context.getFilesDir(), "crash");
        if (!dir.exists() && !dir.mkdirs()) return;
        String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".txt";
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, name)))) {
            out.print(trace);
        } catch (IOException ignored) {
        }
    }
}
