/*
 * Each call builds a JSON request carrying the level, text, module and file name, and hands it to
 * TRTCCloud. The public helpers differ only in the level they pass to logWithLevel.
 */
package io.trtc.tuikit.atomicxcore.impl.common;

import org.jetbrains.annotations.NotNull;

/**
 * Lightweight logger that routes log messages to the native engine via [TRTCCloud]'s
 * experimental API.
 */
public final class TuikitLogger {

    @NotNull
    public final String module;
    @NotNull
    public final String fileName;

    public TuikitLogger(@NotNull String module, @NotNull String fileName) {
        this.module = module;
        this.fileName = fileName;
    }

    public void log(@NotNull String message) {
        // A message logged without a level goes out at level 1, the warning level.
        logWithLevel(1, message);
    }

    /** level 0 information, 1 warning, 2 error. */
    public void log(int level, @NotNull String message) {
        logWithLevel(level, message);
    }

    public void info(@NotNull String message) {
        logWithLevel(0, message);
    }

    public void error(@NotNull String message) {
        logWithLevel(2, message);
    }

    public void logWithLevel(int level, @NotNull String message) {
        String module = this.module;
        String fileName = this.fileName;
        // No caller line is known here, so line is always sent as 0.
        int line = 0;
        android.content.Context context = com.tencent.liteav.base.ContextUtils.getApplicationContext();
        // If no application context is set, one is initialized from the native layer and read
        // again. If it is still null, the message is dropped silently.
        if (context == null) {
            com.tencent.liteav.base.ContextUtils.initContextFromNative("liteav");
            context = com.tencent.liteav.base.ContextUtils.getApplicationContext();
        }
        if (context != null) {
            try {
                org.json.JSONObject paramsJson = new org.json.JSONObject();
                paramsJson.put("level", level);
                paramsJson.put("message", message);
                paramsJson.put("module", module);
                paramsJson.put("file", fileName);
                paramsJson.put("line", line);

                // The request has the shape {api: TuikitLog, params: {...}}; for example,
                // info("x") sends level 0 with message x.
                org.json.JSONObject jsonObject = new org.json.JSONObject();
                jsonObject.put("api", "TuikitLog");
                jsonObject.put("params", paramsJson);

                com.tencent.trtc.TRTCCloud.sharedInstance(context).callExperimentalAPI(jsonObject.toString());
            } catch (org.json.JSONException e) {
                // A JSONException is not rethrown; it is written to Android's error log instead.
                android.util.Log.e("TuikitLog-log", e.toString());
            }
        }
    }
}
