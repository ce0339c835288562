/*
 * A one-argument function object that, when invoked with a LiveAudienceListener, reports that a
 * user's message sending was disabled or re-enabled, carrying the captured user ID and flag.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceListener;
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AudienceMessageDisabledNotifier extends Lambda<Unit>
        implements Function1<LiveAudienceListener, Unit> {

    public final String userId;
    public final boolean disabled;

    public AudienceMessageDisabledNotifier(String userId, boolean disabled) {
        super(1);
        this.userId = userId;
        this.disabled = disabled;
    }

    @Override
    public final Unit invoke(final LiveAudienceListener listener) {
        // Only the user ID is known here, so the other two LiveUserInfo fields are empty strings.
        listener.onAudienceMessageDisabled(new LiveUserInfo(userId, "", ""), disabled);
        return Unit.INSTANCE;
    }
}
