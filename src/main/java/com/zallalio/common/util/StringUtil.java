package com.zallalio.common.util;

import java.util.List;
import java.util.regex.Pattern;

/**
 * String checks shared by the app.
 */
public class StringUtil {

    private static final Pattern NUMBER = Pattern.compile("^[-+]?\\d+(\\.\\d+)?$");

    /** True for null and "". */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** True for null or text made only of white space. */
    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    /** A plain decimal number such as "12", "-3" or "0.50". */
    public static boolean isNumber(String str) {
        return str != null && NUMBER.matcher(str.trim()).matches();
    }

    /** An http(s) address rather than a local path. */
    public static boolean isNetWorkImage(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static boolean isContain(String str, String part) {
        return str != null && part != null && str.contains(part);
    }

    /** Joins the items with commas: [a, b] gives "a,b"; null or empty gives "". */
    public static String listToString(List<?> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) sb.append(',');
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }
}
