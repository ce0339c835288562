package com.zallalio.live.model.impl.room.impl;

import com.zallalio.live.model.TRTCLiveRoomDef;
import com.zallalio.live.model.TRTCLiveRoomDelegate;

/** For the screens' tests: another device in the RTC room stand-in, and a clean slate between tests. */
public final class RoomMembers {
    private RoomMembers() {
    }

    public static TRTCLiveRoomImpl member(String userId, TRTCLiveRoomDelegate delegate) {
        TRTCLiveRoomImpl room = new TRTCLiveRoomImpl();
        room.login(1400000001, userId, "sig-" + userId, new TRTCLiveRoomDef.TRTCLiveRoomConfig(false, ""), null);
        room.setSelfProfile(userId.toUpperCase(), null, null);
        room.setDelegate(delegate);
        return room;
    }

    public static void clear() {
        TRTCLiveRoomImpl.ROOMS.clear();
    }
}
