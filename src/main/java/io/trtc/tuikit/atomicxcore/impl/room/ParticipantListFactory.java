/*
 * Zero-argument factory that creates a new RoomStoreImpl on every invoke. The shared INSTANCE
 * holds no state, so each call produces a separate store.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParticipantListFactory extends Lambda implements Function0 {
    public static final ParticipantListFactory INSTANCE = new ParticipantListFactory();

    public ParticipantListFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new RoomStoreImpl();
    }
}
