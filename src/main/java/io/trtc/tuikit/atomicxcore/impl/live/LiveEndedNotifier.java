/*
 * A one-argument function passed to a notify call that tells a LiveListListener a live has ended.
 * It forwards the stored liveID and reason, with an empty string as the third argument.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.api.live.LiveEndedReason;
import io.trtc.tuikit.atomicxcore.api.live.LiveListListener;

public final class LiveEndedNotifier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String liveID;
    /**
     * Captured at construction, so every listener notified with this instance gets the same
     * reason.
     */
    public final LiveEndedReason reason;

    public LiveEndedNotifier(String liveID, LiveEndedReason reason) {
        super(1);
        this.liveID = liveID;
        this.reason = reason;
    }

    @Override
    public final Object invoke(Object o) {
        LiveListListener listener = (LiveListListener) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // The third argument is always an empty string on this path.
        listener.onLiveEnded(this.liveID, this.reason, "");
        return kotlin.Unit.INSTANCE;
    }
}
