package com.zallalio.camera.util;

import android.util.Log;

/**
 * Log lines under a tag; a null message is logged as "null".
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
