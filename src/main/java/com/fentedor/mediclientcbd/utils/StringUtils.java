package com.fentedor.mediclientcbd.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * String helpers of the app.
 */
public class StringUtils {

    /** Minimum time in ms between two accepted clicks of isFastClick. */
    private static final long FAST_CLICK_INTERVAL = 500;

    private static long lastClickTime;

    /**
     * True for null, "" and text of only blanks.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Full-width characters to half-width (the ideographic space to a space), so mixed text wraps
     * evenly in a TextView.
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return null;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * Chinese brackets and marks that ToDBC leaves as they are turned into their ASCII forms, so
     * the text wraps evenly too; null stays null.
     */
    public static String stringFilter(String str) {
        if (str == null) {
            return null;
        }
        return str.replace("【", "[").replace("】", "]").replace("“", "\"").replace("”", "\"")
                .replace("。", ".").replace("、", ",").trim();
    }

    /**
     * The items joined with commas, e.g. [1, 2] gives "1,2"; an empty or null list gives "".
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * url with the params appended as a query string (values URL-encoded), after "?" or "&amp;"
     * depending on whether url already has a query.
     */
    public static String appendParams(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        boolean first = !url.contains("?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(first ? "?" : "&");
            first = false;
            sb.append(entry.getKey()).append("=").append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    /**
     * A link as the client's router opens it: a web address is wrapped into the web view route,
     * a doctor-app route ("medidoctor://") gets the client scheme, other routes stay.
     */
    public static String changeToCRouter(String link) {
        if (isEmpty(link)) {
            return link;
        }
        if (link.startsWith("http://") || link.startsWith("https://")) {
            return "router://JsWebView?url=" + encode(link);
        }
        if (link.startsWith("medidoctor://")) {
            return "router://" + link.substring("medidoctor://".length());
        }
        return link;
    }

    /**
     * True when called again within FAST_CLICK_INTERVAL ms of the last accepted call.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
