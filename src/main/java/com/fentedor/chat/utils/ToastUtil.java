/*
 * Shows toasts from any thread by posting the work to a Handler on the main looper. A single
 * static Toast is reused, so a new message replaces the text and duration of the current one
 * instead of queueing another.
 */
package com.fentedor.chat.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fentedor.chat.common.IMChatSDKManager;

public class ToastUtil {

    private static Handler handler = new Handler(Looper.getMainLooper());
    private static Toast toast = null;
    private static Object synObj = new Object();

    public ToastUtil() {
    }

    public static void showMessage(String msg) {
        // A length of 0 is Toast.LENGTH_SHORT.
        showMessage(msg, 0);
    }

    public static void showMessage(int msg) {
        showMessage(msg, 0);
    }

    public static void showMessage(final CharSequence msg, final int len) {
        // Null or empty text is dropped without posting anything. The resource-id overload has no
        // such check.
        if (msg != null && !msg.equals("")) {
            handler.post(new Runnable() {
                public void run() {
                    // Guards the shared toast so that the create-or-reuse step and show act on one
                    // consistent instance.
                    synchronized(ToastUtil.synObj) {
                        if (ToastUtil.toast != null) {
                            ToastUtil.toast.setText(msg);
                            ToastUtil.toast.setDuration(len);
                        } else {
                            ToastUtil.toast = Toast.makeText(IMChatSDKManager.getInstance().getContext(), msg, len);
                        }

                        ToastUtil.toast.show();
                    }
                }
            });
        }

    }

    public static void showMessage(final int msg, final int len) {
        handler.post(new Runnable() {
            public void run() {
                synchronized(ToastUtil.synObj) {
                    if (ToastUtil.toast != null) {
                        // The int here is a string resource id, not literal text.
                        ToastUtil.toast.setText(msg);
                        ToastUtil.toast.setDuration(len);
                    } else {
                        ToastUtil.toast = Toast.makeText(IMChatSDKManager.getInstance().getContext(), msg, len);
                    }

                    ToastUtil.toast.show();
                }
            }
        });
    }

    /**
     * Hides the current toast if one was ever created. The instance is kept and reused by the next
     * showMessage.
     */
    public static void cancel(){
        if(toast!=null){
            toast.cancel();
        }
    }
}
