/*
 * Answers whether runtime permissions are still missing for the app, using ContextCompat's check
 * against PERMISSION_DENIED.
 */
package com.fentedor.mediclientcbd.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

/**
 * <p>Desc:权限检测工具类
 */

public class PermissionsCheckerUtils {

    /**
     * Holding the application context keeps this helper from holding on to an activity.
     */
    private final Context mContext;

    public PermissionsCheckerUtils(Context context) {
        // 获取到应用的 context
        mContext = context.getApplicationContext();
    }

    // 判断权限集合
    public boolean lacksPermissions(String... permissions) {
        // Stops at the first missing permission; an empty argument list returns false.
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }

        return false;
    }

    // 判断权限是否缺少
    public boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
}
