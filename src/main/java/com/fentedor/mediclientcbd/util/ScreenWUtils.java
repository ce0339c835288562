package com.fentedor.mediclientcbd.util;

import android.content.Context;

/**
 * Screen width helpers for laying out form columns.
 */
public class ScreenWUtils {

    /**
     * The screen width in pixels divided into parts equal columns.
     */
    public static float getScreenWidthDividedBy(Context context, int parts) {
        return context.getResources().getDisplayMetrics().widthPixels / (float) parts;
    }
}
