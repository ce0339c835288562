package com.fentedor.maxim.util.log;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * App log: v/d/i/w/e/a with an optional tag (default: the calling class) and any number of
 * objects, and json() that pretty-prints JSON text. Nothing is written until init(true).
 */
public final class MaxLog implements Const {

    private static final String DEFAULT_TAG = "MaxLog";
    private static boolean sShowLog = true;

    private MaxLog() {
    }

    public static void init(boolean showLog) {
        sShowLog = showLog;
    }

    public static boolean isShowLog() {
        return sShowLog;
    }

    public static void v(Object msg) { print(V, null, msg); }
    public static void v(String tag, Object... objects) { print(V, tag, objects); }
    public static void d(Object msg) { print(D, null, msg); }
    public static void d(String tag, Object... objects) { print(D, tag, objects); }
    public static void i(Object msg) { print(I, null, msg); }
    public static void i(String tag, Object... objects) { print(I, tag, objects); }
    public static void w(Object msg) { print(W, null, msg); }
    public static void w(String tag, Object... objects) { print(W, tag, objects); }
    public static void e(Object msg) { print(E, null, msg); }
    public static void e(String tag, Object... objects) { print(E, tag, objects); }
    public static void a(Object msg) { print(A, null, msg); }
    public static void a(String tag, Object... objects) { print(A, tag, objects); }

    public static void json(String jsonFormat) { json(null, jsonFormat); }

    public static void json(String tag, String jsonFormat) {
        if (!sShowLog) return;
        Log.d(tag(tag), formatJson(jsonFormat));
    }

    /** Indents a JSON object or array; other text comes back as it is. */
    public static String formatJson(String json) {
        if (TextUtils.isEmpty(json)) return NULL_TIPS;
        try {
            String t = json.trim();
            if (t.startsWith("{")) return new JSONObject(t).toString(JSON_INDENT);
            if (t.startsWith("[")) return new JSONArray(t).toString(JSON_INDENT);
        } catch (JSONException ignored) {
        }
        return json;
    }

    private static void print(int level, String tag, Object... objects) {
        if (!sShowLog) return;
        String msg = message(objects);
        String t = tag(tag);
        switch (level) {
            case V: Log.v(t, msg); break;
            case D: Log.d(t, msg); break;
            case I: Log.i(t, msg); break;
            case W: Log.w(t, msg); break;
            case E: Log.e(t, msg); break;
            default: Log.wtf(t, msg); break;
        }
    }

    private static String message(Object... objects) {
        if (objects == null) return NULL_TIPS;
        if (objects.length == 0) return DEFAULT_MESSAGE;
        if (objects.length == 1) return objects[0] == null ? NULL_TIPS : objects[0].toString();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            sb.append("Param[").append(i).append("] = ").append(objects[i] == null ? "null" : objects[i].toString());
            if (i < objects.length - 1) sb.append(LINE_SEPARATOR);
        }
        return sb.toString();
    }

    private static String tag(String tag) {
        if (!TextUtils.isEmpty(tag)) return tag;
        StackTraceElement[] trace = new Throwable().getStackTrace();
        for (StackTraceElement el : trace) {
            if (!el.getClassName().equals(MaxLog.class.getName())) {
                String name = el.getClassName();
                return name.substring(name.lastIndexOf('.') + 1);
            }
        }
        return DEFAULT_TAG;
    }
}
