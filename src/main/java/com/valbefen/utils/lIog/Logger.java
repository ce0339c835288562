package com.valbefen.utils.lIog;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log of the hybrid bridge: i/e with one message or a tag-free list of values, and json().
 */
public final class Logger implements Const {

    private static final String TAG = "Hybrid";

    private Logger() {
    }

    public static void i(Object... msgs) {
        Log.i(TAG, join(msgs));
    }

    public static void e(Object... msgs) {
        Log.e(TAG, join(msgs));
    }

    public static void json(String json) {
        if (json == null) {
            Log.d(TAG, NULL_TIPS);
            return;
        }
        String out = json;
        try {
            String t = json.trim();
            if (t.startsWith("{")) out = new JSONObject(t).toString(JSON_INDENT);
            else if (t.startsWith("[")) out = new JSONArray(t).toString(JSON_INDENT);
        } catch (JSONException ignored) {
        }
        Log.d(TAG, out);
    }

    private static String join(Object... msgs) {
        if (msgs == null || msgs.length == 0) return DEFAULT_MESSAGE;
        StringBuilder sb = new StringBuilder();
        for (Object o : msgs) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(o == null ? "null" : o.toString());
        }
        return sb.toString();
    }
}
