package com.fentedor.maxim.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Image file names.
 */
public class ImageUtil {

    /** A new photo name from the current time, e.g. IMG_20240131_142501123.jpg. */
    public static String getPhotoFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date()) + ".jpg";
    }
}
