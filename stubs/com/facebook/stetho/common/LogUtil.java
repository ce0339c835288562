// Stand-in for Stetho (not served): no debug bridge.
package com.facebook.stetho.common;

public class LogUtil {
    public static void d(java.lang.String s) {}
}
