package com.valbefen.utils;

import android.webkit.MimeTypeMap;

/**
 * Web file helpers.
 */
public class HtmlUtils {

    /** MIME type from the url's file extension (query and fragment ignored); text/html when unknown. */
    public static String getMimeType(String url) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        if (dot <= slash) return "text/html";
        String ext = path.substring(dot + 1).toLowerCase();
        switch (ext) {
            case "js": return "application/javascript";
            case "css": return "text/css";
            case "html": case "htm": return "text/html";
            case "json": return "application/json";
            case "svg": return "image/svg+xml";
            default:
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                return type != null ? type : "application/octet-stream";
        }
    }
}
