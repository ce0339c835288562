/*
 * Captures an SDK room info, an invitation and an extension string. Applied to a RoomListener, it
 * maps the first two to a public RoomInfo and RoomCall through RoomMappersKt and calls
 * onCallReceived. The status given to the mapper is RUNNING whatever the SDK object holds, and the
 * extension string is forwarded as is.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomListener;
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallReceivedEvent extends Lambda implements Function1 {
    public final TUIRoomDefine.RoomInfo roomInfo;
    public final TUIConferenceInvitationManager.Invitation invitation;
    /**
     * Already null-checked when InvitationObserverAdapter builds the event.
     */
    public final String extensionInfo;

    public CallReceivedEvent(TUIRoomDefine.RoomInfo roomInfo, TUIConferenceInvitationManager.Invitation invitation,
                             String extensionInfo) {
        super(1);
        this.roomInfo = roomInfo;
        this.invitation = invitation;
        this.extensionInfo = extensionInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomListener listener = (RoomListener) obj;
        // Throws if the listener is null, before any mapping runs.
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // First param: RoomInfo (with RUNNING status)
        // Second param: RoomCall
        // Third param: extensionInfo String
        listener.onCallReceived(RoomMappersKt.toRoomInfo(roomInfo, RoomStatus.RUNNING),
                RoomMappersKt.toRoomCall(invitation), extensionInfo);
        return Unit.INSTANCE;
    }
}
