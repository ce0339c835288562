package io.trtc.tuikit.atomicxcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationFetchOption;
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationInfo;
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListStore;
import io.trtc.tuikit.atomicxcore.api.device.DeviceError;
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore;
import io.trtc.tuikit.atomicxcore.api.gift.Gift;
import io.trtc.tuikit.atomicxcore.api.gift.GiftListener;
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore;
import io.trtc.tuikit.atomicxcore.api.live.BattleConfig;
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo;
import io.trtc.tuikit.atomicxcore.api.live.BattleRequestCallback;
import io.trtc.tuikit.atomicxcore.api.live.BattleStore;
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore;
import io.trtc.tuikit.atomicxcore.api.live.LikeStore;
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceState;
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler;
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore;
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore;
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore;
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo;
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo;
import io.trtc.tuikit.atomicxcore.api.live.SuspendStatus;
import io.trtc.tuikit.atomicxcore.api.login.LoginState;
import io.trtc.tuikit.atomicxcore.api.login.LoginStatus;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;
import io.trtc.tuikit.atomicxcore.api.message.MessageBody;
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption;
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo;
import io.trtc.tuikit.atomicxcore.api.message.MessageInputStore;
import io.trtc.tuikit.atomicxcore.api.message.MessageListStore;
import io.trtc.tuikit.atomicxcore.api.message.MessageListType;
import io.trtc.tuikit.atomicxcore.api.message.MessageStatus;
import io.trtc.tuikit.atomicxcore.api.message.MessageType;
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl;

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The stores' jobs on the IM and room engine stand-ins: sign-in, chat, live rooms, devices. */
@RunWith(RobolectricTestRunner.class)
public class AtomicxStoresTest {
    private static final class Outcome implements CompletionHandler, LiveInfoCompletionHandler {
        boolean succeeded;
        int code;
        LiveInfo live;

        @Override
        public void onSuccess() {
            succeeded = true;
        }

        @Override
        public void onSuccess(LiveInfo liveInfo) {
            succeeded = true;
            live = liveInfo;
        }

        @Override
        public void onFailure(int code, String desc) {
            this.code = code;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the previous user out first, so the room engine follows the new sign-in. */
    private static Outcome login(String userID) {
        LoginStore.shared.logout(null);
        idle();
        Outcome outcome = new Outcome();
        LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1400000001, userID, "sig-" + userID, outcome);
        idle();
        return outcome;
    }

    private static MessageInfo text(String text) {
        MessageBody body = new MessageBody();
        body.setText(text);
        MessageInfo message = new MessageInfo();
        message.setMessageType(MessageType.TEXT);
        message.setMessageBody(body);
        return message;
    }

    @Test
    public void loginRefusesAnEmptyUserAndSignsInAnother() {
        assertEquals(6017, login("").code);
        assertTrue(login("alice").succeeded);
        LoginState state = LoginStore.shared.getLoginState();
        assertEquals(LoginStatus.LOGINED, state.getLoginStatus().getValue());
        assertEquals("alice", state.getLoginUserInfo().getValue().getUserID());
    }

    @Test
    public void sentMessagesReachTheListAndTheConversations() {
        login("alice");
        MessageListStore list = MessageListStore.create("c2c_bob", MessageListType.HISTORY);
        Outcome sent = new Outcome();
        MessageInputStore.create("c2c_bob").sendMessage(text("hello bob"), sent);
        MessageInputStore.create("c2c_bob").sendMessage(text("are you there"), null);
        idle();
        assertTrue(sent.succeeded);
        list.fetchMessageList(new MessageFetchOption(), null);
        idle();
        List<String> texts = new ArrayList<>();
        for (MessageInfo message : list.getMessageListState().getMessageList().getValue()) {
            texts.add(message.getMessageBody().getText());
            assertTrue(message.isSelf());
            assertEquals(MessageStatus.SEND_SUCCESS, message.getStatus());
        }
        assertEquals(Arrays.asList("hello bob", "are you there"), texts);

        ConversationListStore conversations = ConversationListStore.create();
        conversations.fetchConversationList(new ConversationFetchOption(), null);
        idle();
        String last = null;
        for (ConversationInfo conversation : conversations.getConversationListState().getConversationList().getValue()) {
            if (conversation.getConversationID().equals("c2c_bob")) {
                last = conversation.getLastMessage().getMessageBody().getText();
            }
        }
        assertEquals("are you there", last);
    }

    @Test
    public void aCreatedLiveIsListedAndAMissingOneCannotBeJoined() {
        login("anchor");
        LiveListStore store = LiveListStore.shared();
        LiveInfo live = new LiveInfo();
        live.setLiveID("live_1");
        live.setLiveName("Ward round");
        Outcome created = new Outcome();
        store.createLive(live, created);
        idle();
        assertEquals("anchor", created.live.getLiveOwner().getUserID());
        store.fetchLiveList("", 20, null);
        idle();
        List<String> names = new ArrayList<>();
        for (LiveInfo listed : store.getLiveState().getLiveList().getValue()) {
            names.add(listed.getLiveName());
        }
        assertEquals(Arrays.asList("Ward round"), names);
        assertEquals("live_1", store.getLiveState().getCurrentLive().getValue().getLiveID());

        Outcome missing = new Outcome();
        store.joinLive("live_2", missing);
        idle();
        assertNotEquals(0, missing.code);
    }

    @Test
    public void theDeviceStoreReportsAMissingMicrophoneAndKeepsVolumes() {
        login("alice");
        DeviceStore device = DeviceStore.shared();
        Outcome opened = new Outcome();
        device.openLocalMicrophone(opened);
        idle();
        assertEquals(-1102, opened.code);
        assertEquals(DeviceStatus.OFF, device.getDeviceState().getMicrophoneStatus().getValue());
        assertEquals(DeviceError.NO_DEVICE_DETECTED, device.getDeviceState().getMicrophoneLastError().getValue());
        device.setCaptureVolume(60);
        assertEquals(Integer.valueOf(60), device.getDeviceState().getCaptureVolume().getValue());
    }

    /** The host's live as LiveListStore creates it. */
    private static void goLive(String host, String liveID) {
        login(host);
        LiveInfo live = new LiveInfo();
        live.setLiveID(liveID);
        live.setLiveName("Rounds");
        LiveListStore.shared().createLive(live, null);
        idle();
    }

    private static List<String> seated(String liveID) {
        List<String> out = new ArrayList<>();
        for (SeatInfo seat : LiveSeatStore.create(liveID).getLiveSeatState().getSeatList().getValue()) {
            out.add(seat.getIndex() + ":" + seat.getUserInfo().getUserID());
        }
        return out;
    }

    @Test
    public void theHostTakesASeatThatTheSeatListShowsUntilLeft() {
        goLive("host", "live_s");
        LiveSeatStore seats = LiveSeatStore.create("live_s");
        Outcome taken = new Outcome();
        seats.takeSeat(2, taken);
        idle();
        assertTrue(taken.succeeded);
        assertEquals("2:host", seated("live_s").get(2));
        // a user on no seat has no camera to close
        Outcome nobody = new Outcome();
        seats.closeRemoteCamera("nobody", nobody);
        assertEquals(-1, nobody.code);
        seats.leaveSeat(null);
        idle();
        assertEquals("2:", seated("live_s").get(2));
        LiveListStore.shared().endLive(null);
        idle();
    }

    @Test
    public void aSeatedUserWhoClosedTheCameraIsNotSuspended() {
        goLive("host", "live_p");
        LiveSeatStore seats = LiveSeatStore.create("live_p");
        seats.takeSeat(0, null);
        idle();
        SeatUserInfo user = seats.getLiveSeatState().getSeatList().getValue().get(0).getUserInfo();
        assertEquals("host", user.getUserID());
        assertEquals(DeviceStatus.OFF, user.getCameraStatus());
        assertEquals(SuspendStatus.NONE, user.getUserSuspendStatus());
        seats.leaveSeat(null);
        LiveListStore.shared().endLive(null);
        idle();
    }

    @Test
    public void aGuestsRequestIsSeenByTheHostAndAcceptedOntoTheSeat() {
        goLive("host", "live_c");
        CoGuestStore coGuest = CoGuestStore.create("live_c");
        Outcome none = new Outcome();
        coGuest.acceptApplication("nurse", none);
        idle();
        assertEquals(-1, none.code);

        // the guest's own device in the live asks for seat 1; the host sees the applicant and accepts
        TUIRoomEngine guest = TUIRoomEngine.member("nurse");
        guest.call("roomStore.joinRoom", "{\"roomID\":\"live_c\"}", null);
        List<String> answers = new ArrayList<>();
        TUIRoomDefine.RequestCallback answer = (TUIRoomDefine.RequestCallback) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{TUIRoomDefine.RequestCallback.class}, (proxy, method, args) -> {
                    answers.add(method.getName());
                    return null;
                });
        guest.takeSeat(1, 60, answer);
        // asked again before an answer, the guest is listed once
        guest.takeSeat(1, 60, answer);
        idle();
        List<String> applicants = new ArrayList<>();
        for (LiveUserInfo applicant : coGuest.getCoGuestState().getApplicants().getValue()) {
            applicants.add(applicant.getUserID());
        }
        assertEquals(Arrays.asList("nurse"), applicants);
        Outcome accepted = new Outcome();
        coGuest.acceptApplication("nurse", accepted);
        idle();
        assertTrue(accepted.succeeded);
        assertEquals(Arrays.asList("onAccepted"), answers);
        assertTrue(coGuest.getCoGuestState().getApplicants().getValue().isEmpty());
        List<String> connected = new ArrayList<>();
        for (SeatUserInfo user : coGuest.getCoGuestState().getConnected().getValue()) {
            connected.add(user.getUserID());
        }
        assertEquals(Arrays.asList("nurse"), connected);
        assertEquals("1:nurse", seated("live_c").get(1));

        // the host cannot leave the host's own stage
        Outcome disconnect = new Outcome();
        coGuest.disconnect(disconnect);
        assertEquals(100006, disconnect.code);
        guest.exitLocalRoom();
        LiveListStore.shared().endLive(null);
        idle();
    }

    @Test
    public void likesAddUpAndAGiftReachesTheRoomsListeners() {
        goLive("host", "live_g");
        List<String> heard = new ArrayList<>();
        GiftListener gifts = new GiftListener() {
            @Override
            public void onReceiveGift(String liveID, Gift gift, int giftCount, LiveUserInfo sender) {
                heard.add(liveID + " " + gift.getGiftID() + " x" + giftCount + " from " + sender.getUserID());
            }
        };
        GiftStore.create("live_g").addGiftListener(gifts);
        Outcome sent = new Outcome();
        GiftStore.create("live_g").sendGift("rose", 3, sent);
        LikeStore likes = LikeStore.create("live_g");
        likes.sendLike(2, null);
        likes.sendLike(1, null);
        idle();
        assertTrue(sent.succeeded);
        assertEquals(Arrays.asList("live_g rose x3 from host"), heard);
        assertEquals(Long.valueOf(3), likes.getLikeState().getTotalLikeCount().getValue());
        LiveListStore.shared().endLive(null);
        idle();
    }

    @Test
    public void aLiveEndedBeforeItsStatisticsArriveLeavesNoDurationLoopRunning() {
        login("host");
        LiveInfo live = new LiveInfo();
        live.setLiveID("live_d");
        LiveSummaryStoreImpl summary = (LiveSummaryStoreImpl) LiveSummaryStore.create("live_d");
        LiveListStore.shared().createLive(live, new LiveInfoCompletionHandler() {
            @Override
            public void onSuccess(LiveInfo liveInfo) {
                // ended while the statistics the start asked for are on their way
                LiveListStore.shared().endLive(null);
            }

            @Override
            public void onFailure(int code, String desc) {
            }
        });
        idle();
        assertTrue(summary.collectJob == null || !summary.collectJob.isActive());
    }

    @Test
    public void aBattleAnotherLiveHostAcceptsRunsForBothUntilLeft() {
        // another host, live in a room of their own, who writes down the requests that reach them
        TUIRoomEngine wang = TUIRoomEngine.member("dr_wang");
        wang.call("roomStore.createAndJoinRoom", "{\"roomID\":\"live_w\"}", null);
        List<String> requests = new ArrayList<>();
        wang.getLiveBattleManager().addObserver(new TUILiveBattleManager.Observer() {
            @Override
            public void onBattleRequestReceived(TUILiveBattleManager.BattleInfo battle, TUILiveBattleManager.BattleUser inviter,
                    TUILiveBattleManager.BattleUser invitee) {
                requests.add(battle.battleId + " " + inviter.userId + " " + invitee.userId);
            }
        });
        goLive("host", "live_b");
        BattleStore battles = BattleStore.create("live_b");
        Map<String, Integer>[] results = new Map[1];
        String[] battleId = new String[1];
        battles.requestBattle(new BattleConfig(300, true, ""), Arrays.asList("dr_wang", "dr_chen"), 10,
                new BattleRequestCallback() {
                    @Override
                    public void onSuccess(BattleInfo battleInfo, Map<String, Integer> codes) {
                        results[0] = codes;
                        battleId[0] = battleInfo.getBattleID();
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
        idle();
        // a host who is not live is named as missing; the live one is asked
        assertEquals(Integer.valueOf(0), results[0].get("dr_wang"));
        assertEquals(Integer.valueOf(1), results[0].get("dr_chen"));
        assertEquals(Arrays.asList(battleId[0] + " host dr_wang"), requests);

        wang.getLiveBattleManager().acceptBattle(battleId[0], null);
        idle();
        List<String> users = new ArrayList<>();
        for (SeatUserInfo user : battles.getBattleState().getBattleUsers().getValue()) {
            users.add(user.getUserID());
        }
        assertEquals(Arrays.asList("host", "dr_wang"), users);
        assertEquals(battleId[0], battles.getBattleState().getCurrentBattleInfo().getValue().getBattleID());
        battles.exitBattle(battleId[0], null);
        idle();
        assertTrue(battles.getBattleState().getBattleUsers().getValue().isEmpty());
        wang.exitLocalRoom();
        LiveListStore.shared().endLive(null);
        idle();
    }

    private static List<String> ids(List<LiveUserInfo> users) {
        List<String> out = new ArrayList<>();
        for (LiveUserInfo user : users) {
            out.add(user.getUserID());
        }
        return out;
    }

    @Test
    public void aViewerWhoComesInIsCountedCanBeMutedAndLeavesTheAudience() {
        goLive("host", "live_a");
        LiveAudienceState audience = LiveAudienceStore.create("live_a").getLiveAudienceState();
        TUIRoomEngine viewer = TUIRoomEngine.member("viewer");
        viewer.call("roomStore.joinRoom", "{\"roomID\":\"live_a\"}", null);
        idle();
        assertEquals(Arrays.asList("viewer"), ids(audience.getAudienceList().getValue()));
        assertEquals(Integer.valueOf(1), audience.getAudienceCount().getValue());

        LiveAudienceStore.create("live_a").disableSendMessage("viewer", true, null);
        idle();
        assertEquals(Arrays.asList("viewer"), ids(audience.getMessageBannedUserList().getValue()));
        viewer.exitLocalRoom();
        idle();
        assertTrue(audience.getAudienceList().getValue().isEmpty());
        assertEquals(Integer.valueOf(0), audience.getAudienceCount().getValue());
        LiveListStore.shared().endLive(null);
        idle();
    }
}
