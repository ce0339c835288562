// Stand-in for the Tencent IM SDK (not served): the app's context as the SDK keeps it.
package com.tencent.imsdk.common;

import android.content.Context;

public class IMContext {
    private static final IMContext INSTANCE = new IMContext();

    public static IMContext getInstance() {
        return INSTANCE;
    }

    /** The running app's context. */
    public Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
