package com.fentedor.mediclientcbd.constant;

import android.os.Environment;

/**
 * Folders of the app on the external storage; every path ends with "/".
 */
public class StrRes {

    public static final String IMAGE_CACHE_PATH = Environment.getExternalStorageDirectory().getPath() + "/mediclient/";

    public static final String IMAGE_CACHE_PATH_1 = IMAGE_CACHE_PATH + "image/";

    public static final String IMAGE_CACHE_PATH_2 = IMAGE_CACHE_PATH_1 + "cache/";

    public static final String IMAGE_CACHE_PATH_3 = IMAGE_CACHE_PATH_2 + "photo/";

    public static final String IMAGE_CACHE_PATH_AUDIO = IMAGE_CACHE_PATH + "audio/";

    public static final String IMAGE_CACHE_PATH_CRASH = IMAGE_CACHE_PATH + "crash/";
}
