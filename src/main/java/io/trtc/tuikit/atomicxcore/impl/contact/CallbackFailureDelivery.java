package io.trtc.tuikit.atomicxcore.impl.contact;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

public abstract class CallbackFailureDelivery {
    /**
     * This is the shared failure path. CheckFriendCallback builds the same value inline.
     */
    public static void deliverFailure(ErrorCodeException errorCodeException, kotlinx.coroutines.n_2 continuation) {
        continuation.resumeWith(xb.o_2.b(xb.p.a(errorCodeException)));
    }
}
