// Stand-in for Tencent TUICore (not served): hears how a permission request ended.
package com.tencent.qcloud.tuicore.permission;

public abstract class PermissionCallback {
    public void onGranted() {
    }

    public void onDenied() {
    }
}
