// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.util;

public class NIMUtil {
    public static boolean isMainProcess(android.content.Context context) { return false; }
}
