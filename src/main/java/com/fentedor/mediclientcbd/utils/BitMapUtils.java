package com.fentedor.mediclientcbd.utils;

import android.content.Context;

/**
 * Bitmap helpers of the chat screen.
 */
public class BitMapUtils {

    /**
     * Path of a compressed copy of the image, ready to send.
     */
    public static String compressionBitmap(String path, Context context) {
        return FileUtils.compressionImage(context, path);
    }
}
