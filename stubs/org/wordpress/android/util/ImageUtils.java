// Stand-in for the WordPress Android utils (not served): the image helper the article editor calls.
package org.wordpress.android.util;

import android.graphics.Bitmap;

public class ImageUtils {

    /** The bitmap scaled so that its longer side is at most maxSize (the same bitmap if it already fits). */
    public static Bitmap getScaledBitmapAtLongestSide(Bitmap bitmap, int maxSize) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSize <= 0 || longest <= maxSize) {
            return bitmap;
        }
        float scale = (float) maxSize / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
