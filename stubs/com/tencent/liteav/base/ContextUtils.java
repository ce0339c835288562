// Stand-in for the TRTC/LiteAV SDK (not served): no network, no media; the app context the SDK works with.
package com.tencent.liteav.base;

import android.content.Context;

public class ContextUtils {
    private static Context sApplicationContext;

    /** The app's context; found from the running app when nobody set it. */
    public static Context getApplicationContext() {
        if (sApplicationContext == null) {
            initContextFromNative("liteav");
        }
        return sApplicationContext;
    }

    /** Finds the context of the running app (the native part would hand it over). */
    public static void initContextFromNative(String libraryName) {
        try {
            sApplicationContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            sApplicationContext = null;
        }
    }
}
