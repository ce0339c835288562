package com.zallalio.common.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Log wrapper over android.util.Log. The one-argument forms log under TAG; init(false) silences
 * every level.
 */
public class MaxLog {

    public static final String TAG = "MaxLog";

    private static boolean sShowLog = true;

    public static void init(boolean showLog) {
        sShowLog = showLog;
    }

    public static void v(Object msg) {
        v(TAG, msg);
    }

    public static void v() {
        v(TAG, "execute");
    }

    public static void v(String tag, Object msg) {
        if (sShowLog) Log.v(tag, String.valueOf(msg));
    }

    public static void d(Object msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        if (sShowLog) Log.d(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        i(TAG, msg);
    }

    public static void i(String tag, Object msg) {
        if (sShowLog) Log.i(tag, String.valueOf(msg));
    }

    public static void w(Object msg) {
        w(TAG, msg);
    }

    public static void w(String tag, Object msg) {
        if (sShowLog) Log.w(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (sShowLog) Log.e(tag, String.valueOf(msg));
    }

    /** Assert level. */
    public static void a(Object msg) {
        if (sShowLog) Log.wtf(TAG, String.valueOf(msg));
    }

    /** Logs a JSON object or array indented; other text is logged as it is. */
    public static void json(String json) {
        if (!sShowLog) return;
        String text = json;
        try {
            String trimmed = json == null ? "" : json.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(2);
            }
        } catch (Exception ignored) {
        }
        Log.d(TAG, String.valueOf(text));
    }
}
