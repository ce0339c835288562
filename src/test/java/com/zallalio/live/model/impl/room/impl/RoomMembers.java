package com.zallalio.live.model.impl.room.impl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.zallalio.live.model.TRTCLiveRoomDef;
import com.zallalio.live.model.TRTCLiveRoomDelegate;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** For the screens' tests: another device, on an IM client of its own, and a clean slate between tests. */
public final class RoomMembers {
    private static final List<TRTCLiveRoomImpl> MEMBERS = new ArrayList<>();

    private RoomMembers() {
    }

    public static TRTCLiveRoomImpl member(String userId, TRTCLiveRoomDelegate delegate) {
        TRTCLiveRoomImpl room = new TRTCLiveRoomImpl(RuntimeEnvironment.getApplication(), V2TIMManager.newClient());
        MEMBERS.add(room);
        room.login(1400000001, userId, "sig-" + userId, new TRTCLiveRoomDef.TRTCLiveRoomConfig(false, ""), null);
        room.setSelfProfile(userId.toUpperCase(), null, null);
        room.setDelegate(delegate);
        return room;
    }

    /** The rooms of the test end and its devices sign out; the app's own device ends or leaves its room. */
    public static void clear() {
        MEMBERS.add(TRTCLiveRoomImpl.sharedInstance(RuntimeEnvironment.getApplication()));
        for (TRTCLiveRoomImpl member : MEMBERS) {
            member.setDelegate(null);
            member.destroyRoom(null);
            member.logout(null);
        }
        MEMBERS.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
