// Stand-in for the NetEase NIM AVChat/RTS SDK (not served; no media, no peers): hears how a whiteboard session request ended.
package com.netease.nimlib.sdk.rts;

public interface RTSCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
