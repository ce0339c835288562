package com.fentedor.mediclientcbd.jpush;

import android.content.Context;

import com.fentedor.mediclientcbd.utils.SPUtils;

/**
 * Stand-in for the push service setup of the older app (the push service is not rebuilt): it
 * keeps the alias the user's pushes would be addressed to and whether pushing is stopped.
 */
public class JpushUtils {

    public static void init(Context context) {
        SPUtils.saveTempData(context, "push_stopped", false);
    }

    public static void setAlias(Context context, String alias) {
        SPUtils.saveTempData(context, "push_alias", alias);
        SPUtils.saveTempData(context, "push_stopped", false);
    }

    public static void stopPush(Context context) {
        SPUtils.saveTempData(context, "push_alias", "");
        SPUtils.saveTempData(context, "push_stopped", true);
    }
}
