// Stand-in for Stetho (not served): its debug log, written to logcat.
package com.facebook.stetho.common;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "stetho";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
