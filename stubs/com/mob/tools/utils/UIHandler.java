// Stand-in for MobSDK (not served).
package com.mob.tools.utils;

public class UIHandler {
    public static void sendMessage(android.os.Message message, android.os.Handler.Callback callback) {}
    public static void sendEmptyMessage(int i, cn.sharesdk.framework.PlatformActionListener listener) {}
}
