// Stand-in for MobSDK (not served): runs a Handler.Callback on the main thread with the message.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean sendMessage(final Message msg, final Handler.Callback callback) {
        return MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.handleMessage(msg);
            }
        });
    }

    public static boolean sendEmptyMessage(int what, Handler.Callback callback) {
        Message msg = Message.obtain();
        msg.what = what;
        return sendMessage(msg, callback);
    }
}
