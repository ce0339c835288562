// Stand-in for TUIRoomEngine (not served): holds the application context the engine was given.
package com.tencent.cloud.tuikit.engine.common;

import android.content.Context;

import com.tencent.liteav.base.ContextUtils;

public class ContextProvider {
    private static Context sContext;

    public static void setApplicationContext(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return sContext != null ? sContext : ContextUtils.getApplicationContext();
    }
}
