package com.fentedor.mediclientcbd.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date conversions.
 */
public class DateUtils {

    public static long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The date text parsed with the pattern, or null when it does not match.
     */
    public static Date StringToDate(String dateStr, String pattern) {
        if (dateStr == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A time in milliseconds (as text) formatted with the pattern; text that is not a number is
     * returned unchanged, null as "".
     */
    public static String longToTime(String millis, String pattern) {
        if (millis == null) {
            return "";
        }
        try {
            long time = Long.parseLong(millis.trim());
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
        } catch (NumberFormatException e) {
            return millis;
        }
    }
}
