package io.trtc.tuikit.atomicxcore.impl.search;

import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

/**
 * Passes the SDK message search result through unchanged, with the same null handling as the
 * sibling callback.
 */
public final class MessageSearchResultCallback implements V2TIMValueCallback {
    public final bc.j_2 continuation;

    public MessageSearchResultCallback(bc.j_2 continuation) {
        this.continuation = continuation;
    }

    /**
     * A null result resumes with ErrorCodeException(-1, "Internal error"). The result flag
     * prevents a second resume.
     */
    @Override
    public final void onSuccess(Object object) {
        V2TIMMessageSearchResult group = (V2TIMMessageSearchResult) object;
        Object result = null;

        if (group != null) {
            bc.j_2 continuation = this.continuation;
            xb.o_2.a_2 companion = xb.o_2.b;
            continuation.resumeWith(xb.o_2.b(group));
            result = xb.y_2.a;
        }
        if (result == null) {
            bc.j_2 continuation2 = this.continuation;
            xb.o_2.a_2 companion2 = xb.o_2.b;
            continuation2.resumeWith(xb.o_2.b(xb.p.a(new ErrorCodeException(-1, "Internal error"))));
        }
    }

    /**
     * The SDK code is kept. A null message falls back to a fixed text.
     */
    @Override
    public final void onError(int code, String message) {
        bc.j_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        continuation.resumeWith(xb.o_2.b(xb.p.a(new ErrorCodeException(code, message != null ? message : "Message search failed"))));
    }
}
