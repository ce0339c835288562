/*
 * Holds the result extra keys, media type codes and request code shared with CameraVideoActivity,
 * and launches that activity for a result.
 */
package com.zallalio.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class CameraManager {
    public static final String path = "path";
    public static final String type = "type";
    public static final String thumbnail = "thumbnail";//拍摄时的时候的缩略图

    public static final int IMAGE = 1;
    public static final int VIDEO = 2;
    public static final int REQUEST_CODE = 273;

    /**
     * The context must be an Activity, because it is cast to start the camera for a result with
     * REQUEST_CODE, and any other Context fails the cast.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CameraVideoActivity.class);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }
}
