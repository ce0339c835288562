/*
 * Shows styled toasts from any thread by posting work to the main looper, where one shared Toast
 * is reused and given a freshly inflated view for each message. Callers use the singleton from
 * getInstance. normal passes fixed styling to showCustomToast, which drops empty messages and
 * posts a task that builds the toast with custom and shows it while holding a shared lock. custom
 * can also be called directly, but it then runs on the caller's thread and leaves showing the
 * toast to the caller. cancel acts on the same shared Toast, so it dismisses whichever message was
 * built last.
 */
package com.zallalio.common.res.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zallalio.common.res.R;

/**
 * 自定义Toast
 */
public class ToastUtil {

    private static final String TOAST_TYPEFACE = "sans-serif-condensed";
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF");
    private static final int DEFAULT_BG_COLOR = Color.parseColor("#FFFFFF");
    private static final int SUCCESS_TEXT_COLOR = Color.parseColor("#4A4A4A");
    private static final int WARNING_TEXT_COLOR = Color.parseColor("#F55541");
    /**
     * Bound to the main looper so that toasts built in posted tasks are created and shown on the
     * UI thread, whatever thread the caller is on.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created by the first call to custom, using that call's Context, and then reused. Every later
     * message only replaces its view and duration.
     */
    private static Toast toast = null;
    private static Object synObj = new Object();
    private static final ToastUtil mToastUtil = new ToastUtil();

    private void showCustomToast(Context mContext, String message, Drawable icon,
                                 int textColor, int tintColor, int duration, boolean withIcon, boolean shouldTint) {
        // Null or empty messages are dropped before anything is posted, so no blank toast appears.
        if (TextUtils.isEmpty(message))
            return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (synObj) {
                    custom(mContext, message, icon, textColor, tintColor, duration, withIcon, shouldTint).show();
                }
            }
        });
    }

    private Drawable tint9PatchDrawableFrame(Context context, int color) {
        NinePatchDrawable toastDrawable =
                (NinePatchDrawable) getDrawable(context, R.drawable.toast_frame);
        // SRC_IN keeps the frame's shape and alpha but paints every visible pixel in the given
        // color.
        toastDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        return toastDrawable;
    }

    /**
     * 取消当前显示的Toast
     */
    public void cancel() {
        // Only dismisses the shared toast. Messages already posted to the handler but not yet run
        // will still be shown afterwards.
        if (toast != null)
            toast.cancel();
    }

    /**
     * Creates a custom toast with given parameters
     *
     * @param context    the context to use
     * @param message    the message to display
     * @param icon       the icon to display. Set to null if 'withIcon' is false
     * @param textColor  the color to use for the text
     * @param tintColor  the color to use to tint the toast frame
     * @param duration   the toast duration
     * @param withIcon   whether to show an icon or not
     * @param shouldTint whether to tint the frame or not
     * @return the resulting toast
     */
    public Toast custom(Context context, String message, Drawable icon, int textColor,
                        int tintColor, int duration, boolean withIcon, boolean shouldTint) {
        if (toast == null)
            toast = new Toast(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the Toast takes ownership of the view once setView is
        // called.
        View layout = inflater.inflate(R.layout.common_toast_layout, null);

        ImageView toastIcon = layout.findViewById(R.id.toast_icon);
        TextView toastTextView = layout.findViewById(R.id.toast_text);
        Drawable drawableFrame;

        if (shouldTint)
            drawableFrame = tint9PatchDrawableFrame(context, tintColor);
        else
            drawableFrame = getDrawable(context, R.drawable.toast_frame);
        setBackground(layout, drawableFrame);

        // Without an icon the image view is GONE, so it takes no space next to the text. With an
        // icon, a null drawable fails fast instead of showing an empty icon slot.
        if (withIcon) {
            if (icon == null)
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            setBackground(toastIcon, icon);
        } else
            toastIcon.setVisibility(View.GONE);

        toastTextView.setTextColor(textColor);
        toastTextView.setText(message);

        toastTextView.setTypeface(Typeface.create(TOAST_TYPEFACE, Typeface.NORMAL));

        toast.setView(layout);
        toast.setDuration(duration);
        return toast;
    }

    /**
     * 默认的toast样式
     */
    public void normal(Context context, String message) {
        // A duration of 0 equals Toast.LENGTH_SHORT. The tint color 0 is never used because
        // shouldTint is false.
        showCustomToast(context, message, null, DEFAULT_TEXT_COLOR, 0, 0, false, false);

    }

    public void normal(Context context, String message, int duration) {
        // duration goes straight to Toast.setDuration, so it is expected to be Toast.LENGTH_SHORT
        // or Toast.LENGTH_LONG.
        showCustomToast(context, message, null, DEFAULT_TEXT_COLOR, 0, duration, false, false);
    }

    private Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    public static ToastUtil getInstance() {
        return mToastUtil;
    }

    private void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }


}
