package com.fentedor.mediclientcbd.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the window area the app can use: the screen less the status bar.
     */
    public static int getWindowHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        return dm.heightPixels - statusBar;
    }
}
