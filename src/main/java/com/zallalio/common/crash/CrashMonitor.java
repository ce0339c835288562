/*
 * Static entry points that forward crash-monitor setup to the shared CrashHandler instance; the
 * four init overloads differ only in whether a tip flag and a CrashCallBack are passed, and extra
 * log text is forwarded separately.
 */
package com.zallalio.common.crash;

import android.content.Context;
import android.text.TextUtils;

import com.zallalio.common.crash.crash.CrashHandler;
import com.zallalio.common.crash.listener.CrashCallBack;

public class CrashMonitor {

    public static void init(Context context) {
        CrashHandler.getInstance().init(context);
    }

    public static void setCrashLogExtraInfo(String str) {
        // Null or empty text is ignored, so setExtraContent only ever receives non-empty text.
        if (!TextUtils.isEmpty(str)) {
            CrashHandler.getInstance().setExtraContent(str);
        }
    }

    public static void init(Context context, boolean showTip) {
        CrashHandler.getInstance().init(context, showTip);
    }

    public static void init(Context context, CrashCallBack callBack) {
        CrashHandler.getInstance().init(context, callBack);
    }

    public static void init(Context context, boolean showTip, CrashCallBack callBack) {
        CrashHandler.getInstance().init(context, showTip, callBack);
    }

}
