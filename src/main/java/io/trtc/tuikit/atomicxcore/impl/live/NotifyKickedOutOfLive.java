/*
 * Forwards a kick-out event to a LiveListListener, with the live ID, reason and message captured
 * at construction.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.api.live.LiveKickedOutReason;
import io.trtc.tuikit.atomicxcore.api.live.LiveListListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotifyKickedOutOfLive extends Lambda implements Function1 {
    public final String liveId;
    public final LiveKickedOutReason reason;
    public final String message;

    public NotifyKickedOutOfLive(String liveId, LiveKickedOutReason reason, String message) {
        super(1);
        this.liveId = liveId;
        this.reason = reason;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj) {
        // Nothing is logged or converted here: the three captured values reach the listener
        // unchanged, and an argument that is not a LiveListListener throws ClassCastException.
        LiveListListener listener = (LiveListListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        listener.onKickedOutOfLive(this.liveId, this.reason, this.message);
        return Unit.INSTANCE;
    }
}
