/*
 * Bridges a message search callback to a suspended coroutine. A non-null V2TIMMessageSearchResult
 * is passed through as the resumed value, while a null result or an SDK error resumes the
 * coroutine with an ErrorCodeException. No store state is touched.
 */
package io.trtc.tuikit.atomicxcore.impl.search;

import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

public final class MessageSearchCallback implements V2TIMValueCallback {
    public final kotlin.coroutines.Continuation continuation;

    public MessageSearchCallback(kotlin.coroutines.Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object obj) {
        V2TIMMessageSearchResult result = (V2TIMMessageSearchResult) obj;
        kotlin.Unit unit = null;

        if (result != null) {
            kotlin.coroutines.Continuation continuation = this.continuation;
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            // The SDK result object is handed over as is, without conversion.
            continuation.resumeWith(result);
            unit = kotlin.Unit.INSTANCE;
        }
        // unit stays null only when the SDK reported success with no result, and that case is
        // turned into a failure with code -1.
        if (unit == null) {
            kotlin.coroutines.Continuation continuation = this.continuation;
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            continuation.resumeWith(kotlin.ResultKt.createFailure(new ErrorCodeException(-1, "Internal error")));
        }
    }

    @Override
    public final void onError(int code, String message) {
        kotlin.coroutines.Continuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(kotlin.ResultKt.createFailure(new ErrorCodeException(code, message != null ? message : "Message search failed")));
    }
}
