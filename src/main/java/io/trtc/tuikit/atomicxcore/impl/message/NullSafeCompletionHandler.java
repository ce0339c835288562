/*
 * Wraps a CompletionHandler that may be null so callers can call onSuccess and onFailure without
 * checking; with a null delegate both do nothing, and arguments pass through unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class NullSafeCompletionHandler implements CompletionHandler {
    public final CompletionHandler handler;

    public NullSafeCompletionHandler(CompletionHandler handler) {
        this.handler = handler;
    }

    @Override public void onSuccess() {
        if (handler != null) handler.onSuccess();
    }

    @Override public void onFailure(int code, String desc) {
        if (handler != null) handler.onFailure(code, desc);
    }
}
