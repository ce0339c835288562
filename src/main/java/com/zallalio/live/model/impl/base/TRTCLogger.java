/*
 * Static logging helper: d, e, i and w each write the message to TXCLog at that level, then pass
 * it to the delegate set by setDelegate if that delegate still exists. The delegate is held only
 * through a WeakReference, so registering it does not keep it alive.
 */
package com.zallalio.live.model.impl.base;

import com.zallalio.live.model.TRTCLiveRoomDelegate;
import com.tencent.liteav.basic.log.TXCLog;

import java.lang.ref.WeakReference;

/**
 * 日志工具类，本地打印 LiteAVLog，并通过回调接口通知到外面
 */
public class TRTCLogger {
    /**
     * Null until setDelegate receives a non-null delegate; passing null clears it again.
     */
    private static WeakReference<TRTCLiveRoomDelegate> sDelegate = null;

    public static void d(String tag, String msg) {
        TXCLog.d(tag, msg);
        callback("d", tag, msg);
    }

    public static void e(String tag, String msg) {
        TXCLog.e(tag, msg);
        callback("e", tag, msg);
    }

    public static void i(String tag, String msg) {
        TXCLog.i(tag, msg);
        callback("i", tag, msg);
    }

    public static void setDelegate(TRTCLiveRoomDelegate delegate) {
        if (delegate != null) {
            sDelegate = new WeakReference<>(delegate);
        } else {
            sDelegate = null;
        }
    }

    public static void w(String tag, String msg) {
        TXCLog.w(tag, msg);
        callback("w", tag, msg);
    }

    private static void callback(String level, String tag, String msg) {
        if (sDelegate != null) {
            final TRTCLiveRoomDelegate strongDelegate = sDelegate.get();
            if (strongDelegate != null) {
                // Example: level "d", tag "T" and msg "hi" produce "[d][T ] hi", with a space
                // before the tag's closing bracket.
                strongDelegate.onDebugLog("[" + level + "][" + tag + " ] " + msg);
            }
        }
    }
}
