/*
 * Classifies a string as image, audio or video, accepting either a MIME type or a bare file
 * extension. Each check returns false for null or empty input and returns true on a matching MIME
 * prefix. Otherwise it lowercases the text, drops one leading dot and compares what is left with a
 * fixed set of extensions.
 */
package com.zallalio.live.ui.common;

import android.text.TextUtils;

public class FileTypeUtils {

    public static boolean isImage(String mimeTypeOrExtension) {
        if (TextUtils.isEmpty(mimeTypeOrExtension)) {
            return false;
        }

        // The MIME prefix test is case-sensitive, so "IMAGE/PNG" misses here, then becomes
        // "image/png" below, matches no extension and returns false.
        if (mimeTypeOrExtension.startsWith("image/")) {
            return true;
        }

        // The whole string is compared, so ".JPG" becomes "jpg" and passes, while a filename such
        // as "a.jpg" does not.
        String ext = mimeTypeOrExtension.toLowerCase();
        if (ext.startsWith(".")) {
            ext = ext.substring(1);
        }
        return ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png") ||
                ext.equals("gif") || ext.equals("bmp") || ext.equals("webp") ||
                ext.equals("svg");
    }

    public static boolean isAudio(String mimeTypeOrExtension) {
        if (TextUtils.isEmpty(mimeTypeOrExtension)) {
            return false;
        }

        if (mimeTypeOrExtension.startsWith("audio/")) {
            return true;
        }

        String ext = mimeTypeOrExtension.toLowerCase();
        if (ext.startsWith(".")) {
            ext = ext.substring(1);
        }
        return ext.equals("mp3") || ext.equals("wav") || ext.equals("aac") ||
                ext.equals("flac") || ext.equals("ogg") || ext.equals("wma") ||
                ext.equals("m4a") || ext.equals("amr");
    }

    /**
     * Lookup list scanned by isVideo, in place of the chained equals calls used by the image and
     * audio checks.
     */
    private static final String[] VIDEO_EXTENSIONS = {
        "mp4", "avi", "mov", "wmv", "flv", "mkv", "webm", "3gp", "3gpp",
        "3g2", "mpeg", "mpg", "m4v", "rm", "rmvb"
    };

    public static boolean isVideo(String mimeTypeOrExtension) {
        if (TextUtils.isEmpty(mimeTypeOrExtension)) {
            return false;
        }

        if (mimeTypeOrExtension.startsWith("video/")) {
            return true;
        }

        String ext = mimeTypeOrExtension.toLowerCase();
        if (ext.startsWith(".")) {
            ext = ext.substring(1);
        }
        for (String videoExt : VIDEO_EXTENSIONS) {
            if (videoExt.equals(ext)) {
                return true;
            }
        }
        return false;
    }
}
