/*
 * Completes a request that sets message extensions. It checks the SDK's per-key results and prints
 * a line for each key that came back with a nonzero result code, then reports overall success to
 * the optional CompletionHandler. A transport-level error skips all of this and goes straight to
 * onFailure.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMMessageExtension;
import com.tencent.imsdk.v2.V2TIMMessageExtensionResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.List;

public final class MessageExtensionCallback implements V2TIMValueCallback {
    public final CompletionHandler callback;

    public MessageExtensionCallback(CompletionHandler completionHandler) {
        this.callback = completionHandler;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public final void onSuccess(Object obj) {
        Iterable<V2TIMMessageExtensionResult> iterable = (List) obj;
        if (iterable != null) {
            for (V2TIMMessageExtensionResult v2TIMMessageExtensionResult : iterable) {
                // Per-key failures are only logged; the loop never stops or turns them into a
                // failure. For three keys where one returns a nonzero code, one line is printed
                // and onSuccess still runs.
                if (v2TIMMessageExtensionResult.getResultCode() != 0) {
                    StringBuilder sb = new StringBuilder("[MessageActionStore] Failed to set extension: key=");
                    V2TIMMessageExtension extension = v2TIMMessageExtensionResult.getExtension();
                    sb.append(extension != null ? extension.getExtensionKey() : null).append(", code=").append(v2TIMMessageExtensionResult.getResultCode()).append(", message=").append(v2TIMMessageExtensionResult.getResultInfo());
                    System.out.println((Object) sb.toString());
                }
            }
        }
        CompletionHandler completionHandler = this.callback;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public final void onError(int code, String desc) {
        CompletionHandler completionHandler = this.callback;
        if (completionHandler != null) {
            // A null description becomes an empty string before forwarding, and nothing happens at
            // all when no handler was given.
            if (desc == null) {
                desc = "";
            }
            completionHandler.onFailure(code, desc);
        }
    }
}
