/*
 * When invoked with a call listener, reports a call start for the stored room ID with the media
 * type fixed to Audio. The room ID is passed on as given, with no empty-string fallback.
 */
package io.trtc.tuikit.atomicxcore.impl.call;

import io.trtc.tuikit.atomicxcore.api.call.CallListener;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallStartedAudioNotifier extends Lambda implements Function1 {

    public final String roomId;

    @Override
    public final Object invoke(Object obj) {
        CallListener callListener = (CallListener) obj;
        Intrinsics.checkNotNullParameter(callListener, "$this$notify");
        // The media type is fixed to Audio whatever the call actually uses, and a null room ID
        // reaches the listener as null.
        callListener.onCallStarted(this.roomId, CallMediaType.Audio);
        return Unit.INSTANCE;
    }

    public CallStartedAudioNotifier(String roomId) {
        super(1);
        this.roomId = roomId;
    }
}
