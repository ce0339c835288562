package io.trtc.tuikit.atomicxcore.impl.search;

import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

/**
 * Passes the SDK message search result through unchanged.
 */
public final class MessageSearchCallback implements V2TIMValueCallback {
    public final bc.j_2 continuation;

    public MessageSearchCallback(bc.j_2 continuation) {
        this.continuation = continuation;
    }

    /**
     * A null result becomes ErrorCodeException(-1, "Internal error"). The unit flag guarantees a
     * single resume.
     */
    @Override
    public final void onSuccess(Object file) {
        V2TIMMessageSearchResult result = (V2TIMMessageSearchResult) file;
        xb.y_2 unit = null;

        if (result != null) {
            bc.j_2 continuation = this.continuation;
            xb.o_2.a_2 companion = xb.o_2.b;
            continuation.resumeWith(xb.o_2.b(result));
            unit = xb.y_2.a;
        }
        if (unit == null) {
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
