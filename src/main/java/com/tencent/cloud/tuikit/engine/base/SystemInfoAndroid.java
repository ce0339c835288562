/*
 * Serves as the Java side of a native system-info object. It forwards app background changes and
 * phone call-state changes to native, and answers model and OS-version queries. The constructor
 * and destroy register and remove listeners on the main thread, at once if already there,
 * otherwise by posting. Each callback caches the last value and calls native, with the stored
 * handle, only when the value changes.
 */
package com.tencent.cloud.tuikit.engine.base;

import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.base.annotations.CalledByNative;
import com.tencent.liteav.base.annotations.JNINamespace;
import com.tencent.liteav.base.system.LiteavSystemInfo;

@JNINamespace("tuikit::engine::basic")
public class SystemInfoAndroid {
    private long   mNativeSystemInfo;
    private Handler mHandler;

    private CallStateMonitor mCallStateMonitor;
    /**
     * CallStateMonitor never reports 0, so the first call-state report, 3 or 4, is always
     * forwarded.
     */
    private int       mLastCallState  = 0;
    /**
     * Starts false, so a first report of foreground is dropped and only a switch to background
     * reaches native.
     */
    private boolean   mIsBackground   = false;

    @CalledByNative
    public SystemInfoAndroid(long nativeSystemInfo) {
        mHandler = new Handler(Looper.getMainLooper());

        mNativeSystemInfo = nativeSystemInfo;

        // When built off the main thread, this is posted, so mCallStateMonitor stays null until
        // the posted task runs.
        runOnMainThread(() -> {
            AppStateMonitor.getInstance().setBackgroundStateListener(isBackground -> {
                onAppBackgroundStateChanged(isBackground);
            });

            mCallStateMonitor = new CallStateMonitor(callState -> {
                onCallStateChanged(callState);
            });
        });
    }

    private void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    @CalledByNative
    public void destroy() {
        // Cleared before the listeners are removed, so a callback that arrives before the posted
        // removal runs passes 0 to native.
        mNativeSystemInfo = 0;

        runOnMainThread(() -> {
            AppStateMonitor.getInstance().setBackgroundStateListener(null);

            mCallStateMonitor.destroy();
        });
    }

    public void onAppBackgroundStateChanged(boolean isBackground) {
        if (mIsBackground == isBackground) {
            return;
        }

        mIsBackground = isBackground;
        // Native takes an int flag: 1 for background, 0 for foreground.
        nativeOnAppBackgroundStateChanged(mNativeSystemInfo, isBackground ? 1 : 0);
    }

    public void onCallStateChanged(int callState) {
        // For example, two IDLE events in a row each send 4, and the second is dropped here.
        if (mLastCallState == callState) {
            return;
        }

        mLastCallState = callState;
        nativeOnSystemCallStateChanged(mNativeSystemInfo, callState);
    }

    @CalledByNative
    public static String getModel() {
        return LiteavSystemInfo.getModel();
    }

    @CalledByNative
    public static String getSystemOSVersion() {
        return LiteavSystemInfo.getSystemOSVersion();
    }

    private static native void nativeOnAppBackgroundStateChanged(long nativeSystemInfo,
                                                                 int isBackground);

    private static native void nativeOnSystemCallStateChanged(long nativeSystemInfo, int callState);
}
