/*
 * Static view helpers: a frame-duration constant, view id generation, a state-set lookup, and a
 * background setter that calls the API matching the running SDK level.
 */
package common.rey.material.util;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtil {

    /**
     * 1000 / 60 is integer division, so one frame is 16 ms, not 16.67.
     */
    public static final long FRAME_DURATION = 1000 / 60;

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    @SuppressLint("NewApi")
    public static int generateViewId() {
        // Below API 17, ids come from a compare-and-set loop on sNextGeneratedId, and each
        // returned value lies in 1..0x00FFFFFF. When the counter passes 0x00FFFFFF it wraps back
        // to 1. A failed compareAndSet means another thread took that value first, so the loop
        // reads the counter again and retries.
        if (Build.VERSION.SDK_INT < 17) {
            for (; ; ) {
                final int result = sNextGeneratedId.get();
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF) newValue = 1;
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        } else {
            return View.generateViewId();
        }
    }

    /**
     * Returns false for a null array.
     */
    public static boolean hasState(int[] stateSet, int state) {
        if (stateSet != null) {
            for (int s : stateSet) {
                if (s == state)
                    return true;
            }
        }

        return false;
    }

    public static void setBackground(View v, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 16)
            v.setBackground(drawable);
        else
            v.setBackgroundDrawable(drawable);
    }
}
