/*
 * Sends a log line to the real-time communication SDK through its experimental API instead of
 * Android's logger. Each call builds a JSON request that holds the level, message, a fixed module
 * tag, and the source file and line found at a fixed stack depth, then passes it to the SDK's
 * shared instance. It needs an application context; if none can be obtained even after the native
 * init attempt, the message is dropped without any output.
 */
package io.trtc.tuikit.atomicxcore.impl.call;

import android.content.Context;
import android.util.Log;

import com.tencent.liteav.base.ContextUtils;
import com.tencent.trtc.TRTCCloud;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CallLogger {

    public static void log(int level, String message) {
        Context applicationContext = ContextUtils.getApplicationContext();
        if (applicationContext == null) {
            // Tries to set up the context from the native side when none has been set yet, then
            // reads it again.
            ContextUtils.initContextFromNative("liteav");
            applicationContext = ContextUtils.getApplicationContext();
        }
        if (applicationContext != null) {
            try {
                JSONObject params = new JSONObject();
                params.put("level", level);
                params.put("message", message);
                params.put("module", "call_state");
                // Source file and line are read from a fixed depth of the current stack.
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                String file = "";
                // Frame index 5 is used, so stacks shorter than six frames leave the file empty
                // and the line as 0.
                if (stackTrace.length >= 6) {
                    String fileName = stackTrace[5].getFileName();
                    file = fileName == null ? file : fileName;
                }
                params.put("file", file);
                StackTraceElement[] lineStackTrace = Thread.currentThread().getStackTrace();
                params.put("line", lineStackTrace.length >= 6 ? lineStackTrace[5].getLineNumber() : 0);
                JSONObject request = new JSONObject();
                request.put("api", "TuikitLog");
                request.put("params", params);
                TRTCCloud.sharedInstance(applicationContext).callExperimentalAPI(request.toString());
            } catch (JSONException exception) {
                // Only JSON building errors are caught, and they go to Android's error log, so one
                // bad log call does not throw to the caller.
                Log.e("Logger", exception.toString());
            }
        }
    }
}
