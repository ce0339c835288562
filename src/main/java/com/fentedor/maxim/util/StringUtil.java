package com.fentedor.maxim.util;

/**
 * String checks.
 */
public class StringUtil {

    /** True for null or "". */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** True for null, "" or only whitespace. */
    public static boolean isBlank(CharSequence str) {
        if (str == null) return true;
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) return false;
        }
        return true;
    }
}
