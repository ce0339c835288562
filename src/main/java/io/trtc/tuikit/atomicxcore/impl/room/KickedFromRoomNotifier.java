/*
 * Tells one RoomParticipantListener that the local user was removed from the room. It converts the
 * engine's kick-out reason into the public KickedOutOfRoomReason and passes along the captured
 * message unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.KickedOutOfRoomReason;
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KickedFromRoomNotifier extends Lambda implements Function1 {
    /**
     * Stored without any check. A null reason is accepted at construction and fails only when
     * invoke runs.
     */
    public final TUIRoomDefine.KickedOutOfRoomReason reason;
    public final String message;

    public KickedFromRoomNotifier(TUIRoomDefine.KickedOutOfRoomReason reason, String message) {
        super(1);
        this.reason = reason;
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RoomParticipantListener roomParticipantListener = (RoomParticipantListener) obj;
        Intrinsics.checkNotNullParameter(roomParticipantListener, "$this$notify");
        TUIRoomDefine.KickedOutOfRoomReason kickedOutOfRoomReason = this.reason;
        // This check runs on every invoke. A null reason therefore throws once for each listener
        // notified, not once when the instance is built.
        Intrinsics.checkNotNullParameter(kickedOutOfRoomReason, "reason");
        // Map the engine's reason to the public API reason
        KickedOutOfRoomReason apiReason;
        // The mapping is one-to-one across all six engine reasons. For example, an engine
        // NETWORK_DISCONNECTED arrives at the listener as CONNECTION_TIMEOUT, and
        // COUNT_OF_JOINED_ROOMS_EXCEED_LIMIT arrives as ROOM_LIMIT_EXCEEDED.
        switch (kickedOutOfRoomReason) {
            case BY_ADMIN:
                apiReason = KickedOutOfRoomReason.KICKED_BY_ADMIN;
                break;
            case BY_LOGGED_ON_OTHER_DEVICE:
                apiReason = KickedOutOfRoomReason.REPLACED_BY_ANOTHER_DEVICE;
                break;
            case BY_SERVER:
                apiReason = KickedOutOfRoomReason.KICKED_BY_SERVER;
                break;
            case NETWORK_DISCONNECTED:
                apiReason = KickedOutOfRoomReason.CONNECTION_TIMEOUT;
                break;
            case JOIN_ROOM_STATUS_INVALID_DURING_OFFLINE:
                apiReason = KickedOutOfRoomReason.INVALID_STATUS_ON_RECONNECT;
                break;
            case COUNT_OF_JOINED_ROOMS_EXCEED_LIMIT:
                apiReason = KickedOutOfRoomReason.ROOM_LIMIT_EXCEEDED;
                break;
            // An engine reason outside the six handled cases throws here, so the listener is never
            // called for it.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The message is forwarded as-is, and can be null.
        roomParticipantListener.onKickedFromRoom(apiReason, this.message);
        return Unit.INSTANCE;
    }
}
