/*
 * Action that a listener registry can run once per RoomParticipantListener to report an owner
 * change. It holds the previous and new owner, checks that the listener is not null, and passes
 * both owners in that order to onOwnerChanged.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import io.trtc.tuikit.atomicxcore.api.room.RoomUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerChangedNotifier extends Lambda implements Function1 {
    public final RoomUser oldOwner;
    public final RoomUser newOwner;

    @Override
    public final Object invoke(Object o) {
        RoomParticipantListener listener = (RoomParticipantListener) o;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        listener.onOwnerChanged(oldOwner, newOwner);
        return Unit.INSTANCE;
    }

    public OwnerChangedNotifier(RoomUser oldOwner, RoomUser newOwner) {
        super(1);
        this.oldOwner = oldOwner;
        this.newOwner = newOwner;
    }
}
