/*
 * Applied to a RoomListener, it converts the stored conference info to a RoomInfo and the stored
 * user to a RoomUser, then calls onScheduledRoomCancelled. Its structure matches
 * RemovedFromScheduledRoomEvent, with a different callback.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScheduledRoomCancelledEvent extends Lambda implements Function1 {
    public final TUIConferenceListManager.ConferenceInfo conferenceInfo;
    /**
     * Kept in SDK form; toRoomUser runs on it only when the event is invoked, once per listener.
     */
    public final TUIRoomDefine.UserInfo user;

    public ScheduledRoomCancelledEvent(TUIConferenceListManager.ConferenceInfo conferenceInfo,
                                       TUIRoomDefine.UserInfo user) {
        super(1);
        this.conferenceInfo = conferenceInfo;
        this.user = user;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomListener listener = (RoomListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        listener.onScheduledRoomCancelled(RoomMappersKt.toRoomInfo(conferenceInfo),
                RoomMappersKt.toRoomUser(user));
        return Unit.INSTANCE;
    }
}
