/*
 * When invoked with a call listener, reports a call start with the stored media type and an empty
 * room ID. The stored media type is passed on unchanged, null included.
 */
package io.trtc.tuikit.atomicxcore.impl.call;

import io.trtc.tuikit.atomicxcore.api.call.CallListener;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallStartedNotifier extends Lambda implements Function1 {

    public final CallMediaType mediaType;

    @Override
    public final Object invoke(Object obj) {
        CallListener callListener = (CallListener) obj;
        Intrinsics.checkNotNullParameter(callListener, "$this$notify");
        // The room ID is always an empty string, so listeners cannot tell rooms apart from this
        // event.
        callListener.onCallStarted("", this.mediaType);
        return Unit.INSTANCE;
    }

    public CallStartedNotifier(CallMediaType callMediaType) {
        super(1);
        this.mediaType = callMediaType;
    }
}
