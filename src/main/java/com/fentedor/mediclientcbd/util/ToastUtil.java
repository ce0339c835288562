/*
 * Shows styled toasts built from a custom layout and reuses one static Toast. The normal, success
 * and warning overloads take text or a string resource and pass it to showCustomToast. That method
 * drops empty messages and posts the work to the main thread. There, custom inflates a fresh
 * layout, sets the frame background (tinted or plain), the icon, text colour and typeface on the
 * shared Toast, and shows it. Because the Toast is shared, each call replaces the previous view,
 * and cancel hides whatever is current.
 */
package com.fentedor.mediclientcbd.util;

import android.annotation.SuppressLint;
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

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.AppCache;

/**
 * @description Custom Toast
 */

public class ToastUtil {

  private static final String TOAST_TYPEFACE = "sans-serif-condensed";

  private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF");
  /**
   * Used as the tint colour for the success and warning frames, not as a background drawable.
   */
  private static final int DEFAULT_BG_COLOR = Color.parseColor("#FFFFFF");
  private static final int SUCCESS_TEXT_COLOR = Color.parseColor("#4A4A4A");
  private static final int WARNING_TEXT_COLOR = Color.parseColor("#F55541");

  /**
   * Bound to the main looper so callers on any thread can request a toast.
   */
  private static Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Created on first use by custom and reused by every later toast.
   */
  private static Toast toast = null;
  private static Object synObj = new Object();

  public static void cancel() {
    if (toast != null) {
      toast.cancel();
    }
  }

  /**
   * Can be called directly; it returns the shared Toast configured but not shown. Context comes
   * from AppCache rather than from the caller. It throws IllegalArgumentException when withIcon is
   * true and icon is null.
   */
  public static Toast custom(String message, Drawable icon, @ColorInt int textColor,
                                    @ColorInt int tintColor, int duration, boolean withIcon,
                                    boolean shouldTint) {

    Context context = AppCache.getContext();
    if (toast == null) {
      toast = new Toast(context);
    }

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    // Inflated fresh on each call with no parent, then installed by setView, replacing the earlier
    // view.
    @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.toast_layout, null);

    ImageView toastIcon = layout.findViewById(R.id.toast_icon);
    TextView tv = layout.findViewById(R.id.toast_text);
    Drawable drawableFrame;

    // tintColor only matters when shouldTint is true; normal passes 0 and gets the plain frame.
    if (shouldTint) {
      drawableFrame = tint9PatchDrawableFrame(context, tintColor);
    } else {
      drawableFrame = getDrawable(context, R.drawable.toast_frame);
    }
    setBackground(layout, drawableFrame);

    if (withIcon) {
      if (icon == null) {
        throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
      }
      setBackground(toastIcon, icon);
    } else {
      toastIcon.setVisibility(View.GONE);
    }

    tv.setTextColor(textColor);
    tv.setText(message);
    tv.setTypeface(Typeface.create(TOAST_TYPEFACE, Typeface.NORMAL));

    toast.setView(layout);
    toast.setDuration(duration);
    return toast;
  }

  public static void normal(final String message) {
    showCustomToast(message, null, DEFAULT_TEXT_COLOR, 0, Toast.LENGTH_SHORT, false, false);
  }

  private static void showCustomToast(final String message, final Drawable icon, @ColorInt final
      int textColor, int tintColor, final int duration, final boolean withIcon, final
                                      boolean shouldTint) {

    // A null or empty message returns before anything is posted, so nothing is shown.
    if (TextUtils.isEmpty(message))
      return;
    handler.post(new Runnable() {
      @Override
      public void run() {
        // Runs on the main thread; the lock on synObj serialises building and showing on the
        // shared Toast.
        synchronized (synObj){
          custom(message, icon, textColor, tintColor, duration, withIcon, shouldTint).show();
        }

      }
    });
  }

  public static void success(final String message) {
    showCustomToast(message, getDrawable(AppCache.getContext(), R.drawable.ic_toast_success),
        SUCCESS_TEXT_COLOR, DEFAULT_BG_COLOR, Toast.LENGTH_SHORT, true, true);
  }

  /**
   * The cast requires toast_frame to be a nine-patch, or it throws ClassCastException. SRC_IN
   * keeps the frame's alpha shape and replaces its colours with tintColor.
   */
  public static final Drawable tint9PatchDrawableFrame(Context context, @ColorInt int tintColor){
    NinePatchDrawable toastDrawable = (NinePatchDrawable) getDrawable(context, R.drawable.toast_frame);
    toastDrawable.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
    return toastDrawable;
  }

  public static void warning(final String message) {
    showCustomToast(message, getDrawable(AppCache.getContext(), R.drawable.ic_toast_warning),
        WARNING_TEXT_COLOR, DEFAULT_BG_COLOR, Toast.LENGTH_SHORT, true, true);
  }

  /**
   * The resource-id overloads resolve text through CommonUtil.getString, then behave like the
   * String versions.
   */
  public static void normal(int stringRes) {
    showCustomToast(CommonUtil.getString(stringRes), null, DEFAULT_TEXT_COLOR, 0, Toast.LENGTH_SHORT, false, false);
  }

  public static void success(int stringRes) {
    showCustomToast(CommonUtil.getString(stringRes), getDrawable(AppCache.getContext(), R.drawable.ic_toast_success),
        SUCCESS_TEXT_COLOR, DEFAULT_BG_COLOR, Toast.LENGTH_SHORT, true, true);
  }

  public static void warning(int stringRes) {
    showCustomToast(CommonUtil.getString(stringRes), getDrawable(AppCache.getContext(), R.drawable.ic_toast_warning),
        WARNING_TEXT_COLOR, DEFAULT_BG_COLOR, Toast.LENGTH_SHORT, true, true);
  }

  private static final Drawable getDrawable(Context context, @DrawableRes int id) {
    return context.getDrawable(id);
  }

  private static final void setBackground(@NonNull View view, Drawable drawable) {
    view.setBackground(drawable);
  }
}
