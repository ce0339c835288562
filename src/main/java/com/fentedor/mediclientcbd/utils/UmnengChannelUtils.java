package com.fentedor.mediclientcbd.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the analytics channel setup (the analytics service is not rebuilt): init reads the
 * install channel from the manifest's UMENG_CHANNEL meta-data and keeps it.
 */
public class UmnengChannelUtils {

    private static String channel = "";

    public static void init(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                channel = String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            channel = "";
        }
    }
}
