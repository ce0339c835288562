// Stand-in for Stetho (not served): no debug bridge.
package com.facebook.stetho.okhttp3;

public class StethoInterceptor {
}
