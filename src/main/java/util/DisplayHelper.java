package util;

import android.content.Context;

/**
 * Screen metrics kept by whoever measured them last, and dp/px conversions.
 */
public class DisplayHelper {

    public static float density;
    public static int densityDpi;
    public static int screenWidthPx;
    public static int screenHeightPx;
    public static int screenWidthDp;
    public static int screenHeightDp;

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
