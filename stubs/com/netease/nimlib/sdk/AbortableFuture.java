// Stand-in for the NetEase NIM SDK (not served): a pending request; its result goes to the callback set on it, on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class AbortableFuture<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final T result;
    private final int failCode;
    private boolean aborted;

    private AbortableFuture(T result, int failCode) {
        this.result = result;
        this.failCode = failCode;
    }

    /** A request that succeeds with the result. */
    static <T> AbortableFuture<T> succeeded(T result) {
        return new AbortableFuture<>(result, 0);
    }

    /** A request that fails with the code. */
    static <T> AbortableFuture<T> failed(int code) {
        return new AbortableFuture<>(null, code);
    }

    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (aborted) {
                    return;
                }
                if (failCode == 0) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(failCode);
                }
            }
        });
    }

    public boolean abort() {
        aborted = true;
        return true;
    }
}
