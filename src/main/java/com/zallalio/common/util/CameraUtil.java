package com.zallalio.common.util;

import android.content.Context;
import android.net.Uri;

/**
 * Paths of pictures taken or picked through the camera and gallery.
 */
public class CameraUtil {

    public static String getSelectPicPath(Context context, Uri uri) {
        return ContentUriUtil.getPath(context, uri);
    }
}
