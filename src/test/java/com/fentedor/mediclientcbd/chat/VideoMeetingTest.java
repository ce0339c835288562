package com.fentedor.mediclientcbd.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.fentedor.chat.helper.AVChatHelper;
import com.fentedor.chat.helper.CallParameter;
import com.fentedor.chat.team.TeamAVChatHelper;
import com.fentedor.chat.team.activity.TeamAVChatActivity;
import com.fentedor.chat.meeting.VideoMeetingActivity;
import com.fentedor.chat.widget.ScrollViewPager;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.ui.chat.ChatTestBase;

import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.im.ChatMessageCallback;
import com.fentedor.mediclientcbd.im.IMMessageManager;
import com.fentedor.mediclientcbd.app.manager.IMServerManager;
import com.zallalio.chat.Chat;

import okio.Buffer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The NetEase video meeting as AVChatHelper opens it: a room id opens it with its message tab; none opens nothing. */
public class VideoMeetingTest extends ChatTestBase {

    @Test
    public void opensWithMessageTabOnlyForARoomId() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AVChatHelper.startVideoMeeting(from, "");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("房间id不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        AVChatHelper.startVideoMeeting(from, "room-7");
        VideoMeetingActivity meeting = Screens.follow(VideoMeetingActivity.class);
        TabLayout tabs = meeting.findViewById(com.fentedor.chat.R.id.mTabLayout);
        assertEquals("交流区", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        ScrollViewPager pager = meeting.findViewById(com.fentedor.chat.R.id.viewpager);
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof MeetingMessageFragment);
    }

    @Test
    public void theMessageTabListsTheRoomsMessagesAndSendsToTheRoom() throws Exception {
        String room = "24meeting-room-0007"; // a meeting room's chat session
        RawClient nurse = new RawClient(server, NURSE);
        nurse.socket.send(new Buffer().writeByte(1).write(Chat.ChatMsg.newBuilder().setUid("n1").setText("Slides are up")
                .setSessionId(room).setType(Chat.MsgType.TEXT).build().toByteArray()).readByteString());
        await(() -> IMServerManager.getInstance().isConnected());

        AVChatHelper.startVideoMeeting(Robolectric.buildActivity(Activity.class).setup().get(), room);
        VideoMeetingActivity meeting = Screens.follow(VideoMeetingActivity.class);
        ScrollViewPager pager = meeting.findViewById(com.fentedor.chat.R.id.viewpager);
        pager.setCurrentItem(1);
        android.view.View tab = ((androidx.fragment.app.Fragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                .instantiateItem(pager, 1)).getView();
        await(() -> texts(tab).contains("Slides are up"));

        ((android.widget.EditText) tab.findViewById(com.fentedor.mediclientcbd.R.id.edt_content)).setText("Starting now");
        tab.findViewById(com.fentedor.mediclientcbd.R.id.btn_send).performClick();
        await(() -> { // the list shows a sent row on its next refresh
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return texts(tab).contains("Starting now");
        });
        List<String> stored = new ArrayList<>();
        IMMessageManager.getInstance().getChatMessageList(room, -1, new ChatMessageCallback() {
            @Override
            public void onMessageList(String id, List<ChatMessageData> list) {
                for (ChatMessageData m : list) stored.add(m.getText());
            }
        });
        await(() -> stored.size() == 2);
        assertEquals(List.of("Slides are up", "Starting now"), stored);
    }

    @Test
    public void aTeamCallNeedsMembersThenOpensTheCallScreen() {
        CallParameter call = new CallParameter();
        call.setContext(RuntimeEnvironment.getApplication());
        call.setTeamId("team-3");
        call.setTeamName("Cardiology team");
        call.setSessionId("session-3");
        call.setAccounts(new ArrayList<>());
        AVChatHelper.startTeamAudioVideoCall(call);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("发起群视频通话失败 成员列表为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        call.setAccounts(new ArrayList<>(List.of("nurse-1", "doctor-2")));
        AVChatHelper.startTeamAudioVideoCall(call);
        TeamAVChatActivity screen = Screens.follow(TeamAVChatActivity.class);
        // the caller's side: the call screen with the camera controls, the call not yet answered
        assertEquals(android.view.View.VISIBLE, screen.findViewById(com.fentedor.chat.R.id.team_avchat_surface_layout).getVisibility());
        assertEquals(List.of("取消", "", "摄像头"), texts(screen.getWindow().getDecorView()));
        assertTrue(TeamAVChatHelper.sharedInstance().isTeamAVChatting());
    }
}
