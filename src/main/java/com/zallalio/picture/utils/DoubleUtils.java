/*
 * Reports a click as a fast repeat when it comes within 800 ms of the last accepted click, using
 * one static timestamp shared by every caller.
 */
package com.zallalio.picture.utils;

public class DoubleUtils {

    private static long lastClickTime;
    private static final long TIME = 800L;

    /**
     * 双击测试
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // A rejected click leaves lastClickTime unchanged, so rapid tapping can't extend the 800
        // ms window; a click at 500 ms after an accepted one returns true.
        if (time - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
