/*
 * Builds the action that DeviceRequestCallback.onTimeout passes to listeners. It maps the stored
 * request to a DeviceRequestInfo and calls onDeviceRequestTimeout with it. Unlike the approved and
 * rejected notifiers, it passes no target user, so toUser is neither read nor checked.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceRequestTimeoutNotifier extends Lambda implements Function1 {
    public final TUIRoomDefine.Request request;

    @Override
    public final Object invoke(Object o) {
        RoomParticipantListener listener = (RoomParticipantListener) o;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        listener.onDeviceRequestTimeout(RoomMappersKt.toDeviceRequestInfo(request));
        return Unit.INSTANCE;
    }

    public DeviceRequestTimeoutNotifier(TUIRoomDefine.Request request) {
        super(1);
        this.request = request;
    }
}
