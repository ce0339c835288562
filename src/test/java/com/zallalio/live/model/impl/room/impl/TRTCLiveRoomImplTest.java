package com.zallalio.live.model.impl.room.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zallalio.live.model.TRTCLiveRoomCallback;
import com.zallalio.live.model.TRTCLiveRoomDef;
import com.zallalio.live.model.TRTCLiveRoomDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TRTCLiveRoomImplTest {
    private final List<String> events = new ArrayList<>();

    @After
    public void clearRooms() {
        RoomMembers.clear();
    }

    private TRTCLiveRoomImpl member(String userId) {
        return RoomMembers.member(userId, new Recorder(userId));
    }

    private int[] codeHolder() {
        return new int[]{Integer.MIN_VALUE};
    }

    private static TRTCLiveRoomCallback.ActionCallback into(final int[] holder) {
        return (code, msg) -> holder[0] = code;
    }

    @Test
    public void messagesReachTheOthersAndCommandsReachTheirTarget() {
        TRTCLiveRoomImpl anchor = member("anchor");
        TRTCLiveRoomImpl viewer = member("viewer");
        TRTCLiveRoomImpl other = member("other");
        int[] created = codeHolder();
        anchor.createRoom(1001, new TRTCLiveRoomDef.TRTCCreateRoomParam(), into(created));
        viewer.enterRoom(1001, null);
        other.enterRoom(1001, null);
        shadowOf(Looper.getMainLooper()).idle();
        events.clear();

        anchor.sendRoomTextMsg("hello", null);
        // to the viewer only: 700 mutes that user
        anchor.sendRoomCustomMsg("viewer", 700, "10000", null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, created[0]);
        assertEquals(3, events.size());
        assertEquals(true, events.contains("viewer text hello from ANCHOR"));
        assertEquals(true, events.contains("other text hello from ANCHOR"));
        assertEquals(true, events.contains("viewer cmd 700 10000 from ANCHOR"));
    }

    @Test
    public void enteringAMissingRoomFailsAndAJoinRequestGetsTheHostsAnswer() {
        TRTCLiveRoomImpl anchor = member("anchor");
        TRTCLiveRoomImpl viewer = member("viewer");
        int[] missing = codeHolder();
        viewer.enterRoom(42, into(missing));
        anchor.createRoom(1001, new TRTCLiveRoomDef.TRTCCreateRoomParam(), null);
        viewer.enterRoom(1001, null);
        shadowOf(Looper.getMainLooper()).idle();
        int[] answer = codeHolder();
        viewer.requestJoinAnchor("let me in", into(answer));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, missing[0] != 0);
        assertEquals(true, events.contains("anchor request viewer let me in"));

        anchor.responseJoinAnchor("viewer", false, "full");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, answer[0]);
    }

    private class Recorder implements TRTCLiveRoomDelegate {
        private final String self;

        Recorder(String self) {
            this.self = self;
        }

        @Override
        public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            events.add(self + " text " + message + " from " + userInfo.userName);
        }

        @Override
        public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            events.add(self + " cmd " + cmd + " " + message + " from " + userInfo.userName);
        }

        @Override
        public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout) {
            events.add(self + " request " + userInfo.userId + " " + reason);
        }

        @Override public void onError(int code, String message) { }
        @Override public void onWarning(int code, String message) { }
        @Override public void onDebugLog(String message) { }
        @Override public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) { }
        @Override public void onRoomDestroy(String roomId) { }
        @Override public void onAnchorEnter(String userId) { }
        @Override public void onAnchorExit(String userId) { }
        @Override public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) { }
        @Override public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) { }
        @Override public void onKickoutJoinAnchor() { }
        @Override public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout) { }
        @Override public void onQuitRoomPK() { }
        @Override public void onTRTCStreamAvailable(String userId) { }
        @Override public void onTRTCStreamUnavailable(String userId) { }
    }
}
