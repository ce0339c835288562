// Stand-in for Tencent TUICore (not served): checks and asks for runtime permissions. It has no screen of its own to
// ask from, so request() grants what is already granted and denies the rest.
package com.tencent.qcloud.tuicore.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionRequester {
    private final String[] permissions;
    private PermissionCallback callback;

    private PermissionRequester(String... permissions) {
        this.permissions = permissions;
    }

    public static PermissionRequester newInstance(String... permissions) {
        return new PermissionRequester(permissions);
    }

    /** Title of the explanation shown before asking. */
    public PermissionRequester title(String title) {
        return this;
    }

    public PermissionRequester description(String description) {
        return this;
    }

    /** Hint that points to the system settings after a denial. */
    public PermissionRequester settingsTip(String settingsTip) {
        return this;
    }

    public PermissionRequester callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Whether all the permissions are granted. */
    public boolean has() {
        Context context = appContext();
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request() {
        if (callback == null) {
            return;
        }
        if (has()) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
