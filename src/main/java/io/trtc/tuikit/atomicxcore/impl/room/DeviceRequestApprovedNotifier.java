/*
 * Builds the action that DeviceRequestCallback.onAccepted passes to the room's listener registry.
 * For each listener it converts the stored outgoing request to a DeviceRequestInfo and the
 * request's toUser to a RoomUser, then calls onDeviceRequestApproved with both.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.DeviceRequestInfo;
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import io.trtc.tuikit.atomicxcore.api.room.RoomUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceRequestApprovedNotifier extends Lambda implements Function1 {
    public final TUIRoomDefine.Request request;

    @Override
    public final Object invoke(Object o) {
        RoomParticipantListener listener = (RoomParticipantListener) o;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        DeviceRequestInfo deviceRequest = RoomMappersKt.toDeviceRequestInfo(request);
        TUIRoomDefine.UserInfo userInfo = request.toUser;
        // If the request has no target user, this throws with the name toUser, so the listener is
        // never called with a null user.
        Intrinsics.checkNotNullExpressionValue(userInfo, "toUser");
        RoomUser toUser = RoomMappersKt.toRoomUser(userInfo);
        listener.onDeviceRequestApproved(deviceRequest, toUser);
        return Unit.INSTANCE;
    }

    public DeviceRequestApprovedNotifier(TUIRoomDefine.Request request) {
        super(1);
        this.request = request;
    }
}
