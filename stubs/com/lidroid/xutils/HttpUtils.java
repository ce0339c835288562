// Stand-in for xUtils 2 (not served).
package com.lidroid.xutils;

public class HttpUtils {
    public java.lang.Object /*FIXME*/ download(java.lang.String s, java.lang.String s2, boolean b, boolean b2, java.lang.Object /*FIXME*/ o) { return null; }
}
