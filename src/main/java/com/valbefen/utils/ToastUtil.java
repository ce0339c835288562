/*
 * Shows messages through one shared CustomToast that is built lazily and reused. Every show is
 * posted to the main thread, so a new message replaces the text of the current toast instead of
 * creating another one.
 */
package com.valbefen.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.valbefen.R;
import com.fentedor.maxim.http.OkHttpManager;

import common.toast.CustomToast;

/**
 * 类描述：ToastUtil
 *
 */

public class ToastUtil {

    /**
     * Bound to the main looper, so callers on any thread get the toast updated on the UI thread.
     */
    private static Handler handler=new Handler(Looper.getMainLooper());
    private static CustomToast toast = null;
    private static Object synObj = new Object();

    /**
     * 显示Toast,并设置Toast背景颜色
     *
     * @param msg
     */
    public static void showMessage(final String msg) {

        showMessage(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 显示Toast
     *
     * @param msg
     */
    public static void showMessage(final int msg) {
        showMessage(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 显示Toast,并设置Toast背景颜色
     *
     * @param msg
     */
    public static void showMessage(final CharSequence msg,
                                   final int len) {
        // Null or empty text is ignored here, while the resource-id overloads have no such check.
        if ((msg == null) || msg.equals("")) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The lock guards lazy creation and the set-then-show sequence against the other
                // overload's runnable.
                synchronized (synObj) {
                    if (toast == null) {
                        toast = createToast();
                    }
                    toast.setMessgae(msg);
                    toast.setDuration(len);
                    toast.show();
                }
            }
        });
    }

    /**
     * 显示Toast,,并设置Toast背景颜色
     *
     * @param msg
     */
    public static void showMessage(final int msg,
                                   final int len) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (synObj) {
                    if (toast == null) {
                        toast = createToast();
                    }
                    toast.setMessgae(msg);
                    toast.setDuration(len);
                    toast.show();
                }
            }
        });
    }

    public static CustomToast createToast() {
        // Assigns the shared field itself, uses the context from OkHttpManager rather than an
        // Activity, and places the toast at the bottom centre, 200 pixels up.
        toast = new CustomToast(OkHttpManager.getContext());
        toast.setBackgroundColor(R.color.bg_toast);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
        return toast;
    }


    public static void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

}
