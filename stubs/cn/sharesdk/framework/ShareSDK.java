// Stand-in for ShareSDK (not served): no share platform is installed.
package cn.sharesdk.framework;

public class ShareSDK {
    public static void initSDK(android.content.Context context) {}
    public static void initSDK(com.fentedor.mediclientcbd.activity.WebViewActivity webViewActivity) {}
    public static void stopSDK(com.fentedor.mediclientcbd.activity.WebViewActivity webViewActivity) {}
    public static void initSDK(cn.sharesdk.framework.PlatformActionListener listener) {}
    public static void initSDK(com.fentedor.mediclientcbd.activity.TellFriendActivity tellFriendActivity) {}
}
