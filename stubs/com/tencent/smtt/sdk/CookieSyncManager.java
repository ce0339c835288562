// Stand-in for the Tencent X5/TBS browser SDK (not served): hands on to android.webkit.
package com.tencent.smtt.sdk;

public class CookieSyncManager {
    public static void createInstance(android.content.Context context) {}
    public static void getInstance() {}
}
