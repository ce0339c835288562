/*
 * Adapts the IM SDK's no-value V2TIMCallback to a CompletionHandler, forwarding success and
 * failure and doing nothing when the handler is null.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class CompletionCallbackAdapter implements V2TIMCallback {
    public final CompletionHandler handler;

    public CompletionCallbackAdapter(CompletionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess() {
        if (handler != null) handler.onSuccess();
    }

    @Override
    public void onError(int code, String desc) {
        // A null SDK description becomes an empty string, so the handler always gets a non-null
        // message.
        if (handler != null) handler.onFailure(code, desc != null ? desc : "");
    }
}
