// Stand-in for xUtils 2 (not served).
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public java.lang.Object /*FIXME*/ result;
}
