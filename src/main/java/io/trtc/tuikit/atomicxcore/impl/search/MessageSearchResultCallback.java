/*
 * Resumes a suspended coroutine with the raw V2TIMMessageSearchResult from the IM SDK. A
 * successful call with a null result becomes an ErrorCodeException with code -1, and an SDK error
 * becomes an ErrorCodeException with the SDK code and message. No shared state is read or written.
 */
package io.trtc.tuikit.atomicxcore.impl.search;

import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

public final class MessageSearchResultCallback implements V2TIMValueCallback {
    public final kotlin.coroutines.Continuation continuation;

    public MessageSearchResultCallback(kotlin.coroutines.Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object object) {
        V2TIMMessageSearchResult searchResult = (V2TIMMessageSearchResult) object;
        Object result = null;

        if (searchResult != null) {
            kotlin.coroutines.Continuation continuation = this.continuation;
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            // The search result is the resumed value itself; no mapping is applied.
            continuation.resumeWith(searchResult);
            result = kotlin.Unit.INSTANCE;
        }
        // result is still null only when the SDK delivered no object, so the coroutine is resumed
        // at most once per call.
        if (result == null) {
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
