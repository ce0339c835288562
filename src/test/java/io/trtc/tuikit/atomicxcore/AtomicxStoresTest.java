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
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler;
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
}
