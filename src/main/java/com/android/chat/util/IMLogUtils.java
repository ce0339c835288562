/*
 * Writes Android log lines under the tag "IMChat" only after setIsShowLog(true), and skips null or
 * empty messages.
 */
package com.android.chat.util;

import android.text.TextUtils;
import android.util.Log;

public class IMLogUtils {


    private static boolean isShowLog=false;
    private static final String TAG = "IMChat";

    public static void setIsShowLog(boolean isShowLog) {
        IMLogUtils.isShowLog = isShowLog;
    }

    public static void d(String value) {
        if (isShowLog && !TextUtils.isEmpty(value))
            Log.d(TAG, value);
    }

    public static void e(String value) {
        if (isShowLog && !TextUtils.isEmpty(value))
            Log.e(TAG, value);
    }

}
