// Stand-in for the NetEase NIM AVChat/RTS SDK (not served; no media, no peers): hears how an AVChat request ended.
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
