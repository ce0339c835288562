package com.zallalio.picture.utils;

import android.content.Context;

/**
 * Size helpers of the picture module.
 */
public class PictureUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
