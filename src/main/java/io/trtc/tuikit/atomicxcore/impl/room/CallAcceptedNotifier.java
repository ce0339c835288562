/*
 * Reports an accepted room invitation to the RoomListener passed to invoke. It converts the
 * engine's RoomInfo and Invitation, which are captured at construction, into the public API room
 * and call types.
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

public final class CallAcceptedNotifier extends Lambda implements Function1 {
    public final TUIRoomDefine.RoomInfo info;
    public final TUIConferenceInvitationManager.Invitation invitation;

    public CallAcceptedNotifier(TUIRoomDefine.RoomInfo roomInfo, TUIConferenceInvitationManager.Invitation invitation) {
        super(1);
        this.info = roomInfo;
        this.invitation = invitation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RoomListener roomListener = (RoomListener) obj;
        Intrinsics.checkNotNullParameter(roomListener, "$this$notify");
        // The conversion runs again on every invoke, once for each listener. The room status
        // passed to toRoomInfo is always RUNNING, whatever state the engine RoomInfo holds.
        roomListener.onCallAccepted(RoomMappersKt.toRoomInfo(this.info, RoomStatus.RUNNING), RoomMappersKt.toRoomCall(this.invitation));
        return Unit.INSTANCE;
    }
}
