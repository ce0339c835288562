// Stand-in for the NetEase NIM SDK (not served): hears how a request ended.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
