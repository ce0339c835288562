// Stand-in for Tencent TUICore (not served).
package com.tencent.qcloud.tuicore.permission;

public class PermissionCallback {
}
