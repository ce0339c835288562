package com.fentedor.maxim.util;

import java.util.Calendar;

/**
 * Time helpers.
 */
public class DateUtil {

    public static long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }

    /** True when the time (ms) falls on today's date in the device time zone. */
    public static boolean isTodayTime(long timeInMillis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeInMillis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
