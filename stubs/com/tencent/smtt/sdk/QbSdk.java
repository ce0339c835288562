// Stand-in for the Tencent X5/TBS browser SDK (not served): the X5 core's set-up. There is no X5 core to load: the init callback hears
// that the X5 view did not start (the system WebView is used) and the core version is 0.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        /** isX5: whether the X5 core is used (else the system WebView). */
        void onViewInitFinished(boolean isX5);
    }

    public static void setDownloadWithoutWifi(boolean allow) {
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    /** Whether the X5 core can be loaded; there is none. */
    public static boolean canLoadX5(Context context) {
        return false;
    }

    /** The installed X5 core's version; 0 when there is none. */
    public static int getTbsVersion(Context context) {
        return 0;
    }
}
