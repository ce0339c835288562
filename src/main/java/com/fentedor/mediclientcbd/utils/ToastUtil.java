/*
 * Shows short or long messages from any thread through one shared CustomToast on the main thread.
 * Every call posts a task to a Handler on the main looper; inside it, under synObj, the toast is
 * created on first use by createToast and then reused, so a new message replaces the text of the
 * one on screen. cancel acts on that same shared toast.
 */
package com.fentedor.mediclientcbd.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.R;

import common.toast.CustomToast;

public class ToastUtil {
    /**
     * Bound to the main looper, so every posted task runs on the UI thread whichever thread calls
     * showMessage.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The single shared toast; it stays null until the first message is shown and is then reused
     * for every later one.
     */
    private static CustomToast toast = null;
    private static Object synObj = new Object();

    /**
     * 在任意线程中显示Toast
     *
     * @param msg 需要显示的消息
     */
    public static void showMessage(String msg) {
        showMessage(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 在任意线程中显示Toast
     *
     * @param msg 需要显示的消息
     */
    public static void showMessage(int msg) {
        showMessage(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 在任意线程中显示Toast
     *
     * @param msg      需要显示的消息
     * @param duration 需要显示的时间 {@link Toast#LENGTH_LONG}或{@link Toast#LENGTH_SHORT}
     */
    public static void showMessage(final CharSequence msg, final int duration) {
        // A null or empty text is dropped before anything is posted, whereas the resource-id
        // variant has no such check.
        if (msg != null && !msg.equals("")) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The lock makes creating and reusing the shared toast one step for each
                    // posted task.
                    synchronized (synObj) {
                        if (toast == null) {
                            toast = createToast();
                        }
                        toast.setMessgae(msg);
                        toast.setDuration(duration);
                        toast.show();
                    }
                }
            });
        }

    }

    /**
     * @param msg      String对应的资源id
     * @param duration 需要显示的时间 {@link Toast#LENGTH_LONG}或{@link Toast#LENGTH_SHORT}
     */
    public static void showMessage(final int msg, final int duration) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (synObj) {
                    if (toast == null) {
                        toast = createToast();
                    }
                    toast.setMessgae(msg);
                    toast.setDuration(duration);
                    toast.show();
                }
            }
        });

    }

    public static CustomToast createToast() {
        Context context = ClientApp.getApp();
        // Besides returning the toast, this also stores it in the shared field, so calling it
        // directly replaces the toast that later messages reuse.
        toast = new CustomToast(context);
        toast.setBackgroundColor(R.color.bg_toast);
        // The toast is centred horizontally at the bottom, offset 200 upwards from the edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
        return toast;
    }

    public static void cancel() {
        // Runs on the calling thread without the lock, and does nothing before the first message
        // has been shown.
        if (toast != null)
            toast.cancel();
    }
}
