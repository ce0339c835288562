/*
 * Holds an SDK conference info and user. Applied to a RoomListener, it maps the conference through
 * the one-argument toRoomInfo overload and the user through toRoomUser, then calls
 * onRemovedFromScheduledRoom.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemovedFromScheduledRoomEvent extends Lambda implements Function1 {
    public final TUIConferenceListManager.ConferenceInfo conferenceInfo;
    public final TUIRoomDefine.UserInfo user;

    public RemovedFromScheduledRoomEvent(TUIConferenceListManager.ConferenceInfo conferenceInfo,
                                         TUIRoomDefine.UserInfo user) {
        super(1);
        this.conferenceInfo = conferenceInfo;
        this.user = user;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomListener listener = (RoomListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // Unlike the call events, no RoomStatus is passed to toRoomInfo; the overload for
        // ConferenceInfo takes only the conference.
        listener.onRemovedFromScheduledRoom(RoomMappersKt.toRoomInfo(conferenceInfo),
                RoomMappersKt.toRoomUser(user));
        return Unit.INSTANCE;
    }
}
