/*
 * Handles the result of a batch extension deletion. Failures for single keys inside the result
 * list are only printed to standard output, and the handler is then told the whole call succeeded.
 * Only an SDK-level onError reaches the handler as a failure.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMMessageExtensionResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.List;

public final class DeleteExtensionsCallback implements V2TIMValueCallback<List<V2TIMMessageExtensionResult>> {
    public final CompletionHandler handler;

    public DeleteExtensionsCallback(CompletionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(List<V2TIMMessageExtensionResult> v2TIMMessageExtensionResults) {
        List<V2TIMMessageExtensionResult> results = v2TIMMessageExtensionResults;
        if (results != null) {
            for (V2TIMMessageExtensionResult result : results) {
                // A nonzero result code marks one key that was not deleted; the loop keeps going
                // so every failed key gets its own log line.
                if (result.getResultCode() != 0) {
                    System.out.println((Object) ("[MessageActionStore] Failed to delete extension: key=" +
                            (result.getExtension() != null ? result.getExtension().getExtensionKey() : null) +
                            ", code=" + result.getResultCode() +
                            ", message=" + result.getResultInfo()));
                }
            }
        }
        // Reached even when some keys failed or the result list is null.
        if (handler != null) handler.onSuccess();
    }

    @Override
    public void onError(int code, String desc) {
        if (handler != null) handler.onFailure(code, desc != null ? desc : "");
    }
}
