// Stand-in for xUtils 2 (not served).
package com.lidroid.xutils.http.callback;

public class RequestCallBack<T> {
}
