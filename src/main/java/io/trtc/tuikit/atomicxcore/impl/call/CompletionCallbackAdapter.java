/*
 * Adapts an engine value callback to a completion handler that carries no value. The success value
 * is discarded, a null error message becomes an empty string, and a null handler means nothing is
 * reported.
 */
package io.trtc.tuikit.atomicxcore.impl.call;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class CompletionCallbackAdapter implements TUICommonDefine.ValueCallback {

    public final CompletionHandler completionHandler;

    @Override
    public final void onSuccess(Object obj) {
        // The engine's success value is ignored, since the handler only learns that the request
        // finished.
        CompletionHandler handler = this.completionHandler;
        if (handler != null) {
            handler.onSuccess();
        }
    }

    @Override
    public final void onError(int code, String message) {
        CompletionHandler handler = this.completionHandler;
        if (handler != null) {
            if (message == null) {
                message = "";
            }
            handler.onFailure(code, message);
        }
    }

    public CompletionCallbackAdapter(CompletionHandler completionHandler) {
        this.completionHandler = completionHandler;
    }
}
