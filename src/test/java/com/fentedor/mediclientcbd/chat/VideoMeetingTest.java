package com.fentedor.mediclientcbd.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.fentedor.chat.avchat.AVChatProfile;
import com.fentedor.chat.avchat.activity.IMChatActivity;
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
import com.fentedor.mediclientcbd.chat.utils.IMChatUtils;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.zallalio.chat.Chat;

import okio.Buffer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

        // the members tab counts who is in the room: the doctor
        pager.setCurrentItem(2);
        await(() -> "成员(1)".equals(((TextView) tabs.getTabAt(2).getCustomView().findViewById(com.fentedor.chat.R.id.tvTabName)).getText().toString()));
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
    public void theCreatorSeesTheRoomsVideoDrawsOnTheWhiteboardAndLeaves() {
        nim("doctor-a");
        AVChatHelper.startVideoMeeting(Robolectric.buildActivity(Activity.class).setup().get(), "room-9");
        VideoMeetingActivity meeting = Screens.follow(VideoMeetingActivity.class);
        // the room's video: its name, and the creator's own picture once in the call
        android.view.ViewGroup video = meeting.findViewById(com.fentedor.chat.R.id.master_video_layout);
        await(() -> video.getChildCount() == 1);
        assertEquals("room-9", ((TextView) meeting.findViewById(com.fentedor.chat.R.id.tvName)).getText().toString());
        boolean muted = AVChatManager.getInstance().isLocalAudioMuted();
        meeting.findViewById(com.fentedor.chat.R.id.ic_mute).performClick();
        assertEquals(!muted, AVChatManager.getInstance().isLocalAudioMuted());

        // the courseware tab: the creator's whiteboard takes a stroke, and its clear button wipes it
        android.view.ViewGroup board = board(meeting);
        TextView clear = (TextView) board.getChildAt(1);
        await(() -> clear.getVisibility() == android.view.View.VISIBLE);
        android.view.View doodle = board.getChildAt(0);
        stroke(doodle);
        assertEquals(1, strokes(doodle));
        clear.performClick();
        assertEquals(0, strokes(doodle));

        // back leaves the call and the room, and closes the meeting
        meeting.findViewById(com.fentedor.chat.R.id.ic_back).performClick();
        assertTrue(meeting.isFinishing());
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theRoomsCallIsJoinedAgainWhenTheConnectionComesBack() throws Exception {
        nim("doctor-a");
        AVChatHelper.startVideoMeeting(Robolectric.buildActivity(Activity.class).setup().get(), "room-6");
        android.view.ViewGroup video = Screens.follow(VideoMeetingActivity.class).findViewById(com.fentedor.chat.R.id.master_video_layout);
        await(() -> video.getChildCount() == 1);
        long call = AVChatManager.getInstance().getCurrentChatId();
        // the network drops and comes back: the chat room's connection is broken, then signed in again
        java.lang.reflect.Field rooms = com.netease.nimlib.sdk.NIMClient.class.getDeclaredField("roomStatusObservers");
        rooms.setAccessible(true);
        for (com.netease.nimlib.sdk.StatusCode status : new com.netease.nimlib.sdk.StatusCode[] {
                com.netease.nimlib.sdk.StatusCode.NET_BROKEN, com.netease.nimlib.sdk.StatusCode.LOGINED}) {
            for (Object observer : new ArrayList<>((List<?>) rooms.get(null))) {
                ((com.netease.nimlib.sdk.Observer<com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData>) observer)
                        .onEvent(new com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData(status, "room-6"));
            }
        }
        await(() -> AVChatManager.getInstance().getCurrentChatId() > call);
    }

    @Test
    public void aMemberSeesTheCreatorsVideoAndWhiteboardButCannotDraw() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        nim("doctor-a");
        AVChatHelper.startVideoMeeting(from, "room-5");
        VideoMeetingActivity creator = Screens.follow(VideoMeetingActivity.class);
        await(() -> board(creator).getChildCount() == 2 && board(creator).getChildAt(1).getVisibility() == android.view.View.VISIBLE);

        nim("doctor-b"); // a colleague enters the same room
        AVChatHelper.startVideoMeeting(from, "room-5");
        VideoMeetingActivity member = Screens.follow(VideoMeetingActivity.class);
        android.view.ViewGroup video = member.findViewById(com.fentedor.chat.R.id.master_video_layout);
        await(() -> video.getChildCount() == 1 && board(member).getChildCount() == 2); // the creator's picture, the room's board
        android.view.ViewGroup board = board(member);
        assertEquals(android.view.View.GONE, board.getChildAt(1).getVisibility());
        assertTrue(board.getChildAt(0).getWidth() > 0); // laid out: a stroke would land
        stroke(board.getChildAt(0));
        assertEquals(0, strokes(board.getChildAt(0)));
    }

    /** The meeting's courseware tab: its whiteboard and clear button. */
    private static android.view.ViewGroup board(VideoMeetingActivity meeting) {
        ScrollViewPager pager = meeting.findViewById(com.fentedor.chat.R.id.viewpager);
        return (android.view.ViewGroup) ((androidx.fragment.app.Fragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                .instantiateItem(pager, 0)).getView();
    }

    /** A finger's stroke across the whiteboard. */
    private static void stroke(android.view.View doodle) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            doodle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 20 + action * 30, 40, 0));
        }
    }

    /** The strokes that the whiteboard draws. */
    private static int strokes(android.view.View board) {
        int[] count = {0};
        board.draw(new android.graphics.Canvas() {
            @Override
            public void drawPath(android.graphics.Path path, android.graphics.Paint paint) {
                count[0]++;
            }
        });
        return count[0];
    }

    @Test
    public void aTeamCallNeedsMembersThenOpensTheCallScreen() {
        nim("doctor-a");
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
        ActivityController<TeamAVChatActivity> controller = started(TeamAVChatActivity.class);
        TeamAVChatActivity screen = controller.get();
        // the caller's side: the call screen with the camera controls, the call not yet answered
        assertEquals(android.view.View.VISIBLE, screen.findViewById(com.fentedor.chat.R.id.team_avchat_surface_layout).getVisibility());
        assertEquals(List.of("取消", "", "摄像头"), texts(screen.getWindow().getDecorView()));
        assertTrue(TeamAVChatHelper.sharedInstance().isTeamAVChatting());
        hangUp(controller);
        assertFalse(TeamAVChatHelper.sharedInstance().isTeamAVChatting());
    }

    @Test
    public void anInvitedMemberSigningInIsCalledAnswersAndHangsUp() {
        nim("doctor-a");
        CallParameter call = new CallParameter();
        call.setContext(RuntimeEnvironment.getApplication());
        call.setTeamId("team-4");
        call.setTeamName("Surgery team");
        call.setAccounts(new ArrayList<>(List.of("doctor-b")));
        AVChatHelper.startTeamAudioVideoCall(call);
        hangUp(started(TeamAVChatActivity.class)); // the caller gives up before anyone answers

        nim("doctor-b"); // the invited doctor signs in: the invitation rings as the code's observer opens it
        ActivityController<TeamAVChatActivity> controller = started(TeamAVChatActivity.class);
        TeamAVChatActivity screen = controller.get();
        android.view.View ring = screen.findViewById(com.fentedor.chat.R.id.team_avchat_accept_layout);
        assertEquals(android.view.View.VISIBLE, ring.getVisibility());
        await(() -> texts(ring).equals(List.of("doctor-a", "邀请您视频/语音聊天")));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        screen.findViewById(com.fentedor.chat.R.id.ivAccept).performClick();
        await(() -> AVChatManager.getInstance().getCurrentChatId() != 0); // in the call's room
        assertEquals(android.view.View.GONE, ring.getVisibility());
        assertEquals(android.view.View.VISIBLE, screen.findViewById(com.fentedor.chat.R.id.team_avchat_surface_layout).getVisibility());
        hangUp(controller);
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
    }

    @Test
    public void aMemberWhoAnswersShowsInTheCallersGrid() {
        nim("doctor-a");
        CallParameter call = new CallParameter();
        call.setContext(RuntimeEnvironment.getApplication());
        call.setTeamId("team-7");
        call.setTeamName("Cardiology team");
        call.setAccounts(new ArrayList<>(List.of("doctor-b", "nurse-7")));
        AVChatHelper.startTeamAudioVideoCall(call);
        ActivityController<TeamAVChatActivity> caller = started(TeamAVChatActivity.class);
        ActivityController<TeamAVChatActivity> callee = null;
        try {
            androidx.recyclerview.widget.RecyclerView grid = caller.get().findViewById(com.fentedor.chat.R.id.team_avchat_list_view);
            await(() -> AVChatManager.getInstance().getCurrentChatId() != 0 && grid.getChildCount() == 9);
            assertEquals(android.view.View.INVISIBLE, grid.getChildAt(1).findViewById(com.fentedor.chat.R.id.surface).getVisibility());

            // the invited doctor's device (in no call: this process stands for both) rings; the doctor answers and enters the room
            TeamAVChatHelper.sharedInstance().setTeamAVChatting(false);
            nim("doctor-b");
            callee = started(TeamAVChatActivity.class);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
            callee.get().findViewById(com.fentedor.chat.R.id.ivAccept).performClick();
            // the caller's grid: the member's cell shows the member's video, the other invited one still waits
            await(() -> grid.getChildAt(1).findViewById(com.fentedor.chat.R.id.surface).getVisibility() == android.view.View.VISIBLE);
            assertEquals(android.view.View.INVISIBLE, grid.getChildAt(2).findViewById(com.fentedor.chat.R.id.surface).getVisibility());
        } finally {
            if (callee != null) {
                callee.pause().stop().destroy();
            }
            caller.pause().stop().destroy();
        }
    }

    @Test
    public void theCallersCameraTogglesItsCellAndTheCallerLeavesWhenNobodyAnswersInTime() {
        nim("doctor-a");
        CallParameter call = new CallParameter();
        call.setContext(RuntimeEnvironment.getApplication());
        call.setTeamId("team-5");
        call.setTeamName("Oncology team");
        call.setAccounts(new ArrayList<>(List.of("nurse-5", "doctor-5")));
        AVChatHelper.startTeamAudioVideoCall(call);
        ActivityController<TeamAVChatActivity> controller = started(TeamAVChatActivity.class);
        TeamAVChatActivity screen = controller.get();
        try {
            androidx.recyclerview.widget.RecyclerView grid = screen.findViewById(com.fentedor.chat.R.id.team_avchat_list_view);
            await(() -> AVChatManager.getInstance().getCurrentChatId() != 0 && grid.getChildCount() == 9);
            // the invited members' cells wait with their pictures, no video yet
            for (int i = 1; i <= 2; i++) {
                assertEquals(android.view.View.INVISIBLE, grid.getChildAt(i).findViewById(com.fentedor.chat.R.id.surface).getVisibility());
            }
            // the caller's camera off: the own cell shows the picture instead of the video; on again: the video
            android.view.View own = grid.getChildAt(0).findViewById(com.fentedor.chat.R.id.surface);
            screen.findViewById(com.fentedor.chat.R.id.ivCamera).performClick();
            assertTrue(AVChatManager.getInstance().isLocalVideoMuted());
            await(() -> own.getVisibility() == android.view.View.GONE);
            screen.findViewById(com.fentedor.chat.R.id.ivCamera).performClick();
            assertFalse(AVChatManager.getInstance().isLocalVideoMuted());
            await(() -> own.getVisibility() == android.view.View.VISIBLE);

            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(40));
            assertFalse(screen.isFinishing());

            // nobody answered in time: both are marked so, then the caller hangs up and the screen closes
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            for (int i = 1; i <= 2; i++) {
                assertEquals(android.view.View.GONE, grid.getChildAt(i).findViewById(com.fentedor.chat.R.id.surface).getVisibility());
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            assertTrue(screen.isFinishing());
            assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
        } finally { // the call ends with its screen, whatever happened
            controller.pause().stop().destroy();
        }
        assertFalse(TeamAVChatHelper.sharedInstance().isTeamAVChatting());
    }

    @Test
    public void anInvitedMemberWhoRefusesOrLetsItRingNeverJoins() {
        for (boolean refuse : new boolean[] {true, false}) {
            nim("doctor-a");
            CallParameter call = new CallParameter();
            call.setContext(RuntimeEnvironment.getApplication());
            call.setTeamId("team-6");
            call.setTeamName("Ward team");
            call.setAccounts(new ArrayList<>(List.of("doctor-c")));
            AVChatHelper.startTeamAudioVideoCall(call);
            hangUp(started(TeamAVChatActivity.class));

            nim("doctor-c");
            ActivityController<TeamAVChatActivity> controller = started(TeamAVChatActivity.class);
            TeamAVChatActivity screen = controller.get();
            await(() -> texts(screen.findViewById(com.fentedor.chat.R.id.team_avchat_accept_layout)).contains("doctor-a"));
            if (refuse) {
                screen.findViewById(com.fentedor.chat.R.id.ivRefuse).performClick();
            } else { // it rings for 45 seconds, then closes by itself
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(44));
                assertFalse(screen.isFinishing());
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            }
            assertTrue(screen.isFinishing());
            assertEquals(0, AVChatManager.getInstance().getCurrentChatId()); // never in the call's room
            assertEquals(android.view.View.GONE, screen.findViewById(com.fentedor.chat.R.id.team_avchat_surface_layout).getVisibility());
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aOneToOneCallNeedsACalleeAndEndsWhenNobodyAnswers() {
        nim("doctor-a");
        CallParameter call = new CallParameter();
        call.setContext(RuntimeEnvironment.getApplication());
        call.setCallType("video");
        AVChatHelper.startAudioVideoCall(call);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("被叫人Id不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        call.setAccount("doctor-b");
        AVChatHelper.startAudioVideoCall(call);
        ActivityController<IMChatActivity> screen = started(IMChatActivity.class);
        android.view.View view = screen.get().getWindow().getDecorView();
        await(() -> texts(view).containsAll(List.of("doctor-b", "正在等待对方接听…", "关闭摄像头", "挂断")));
        assertTrue(AVChatManager.getInstance().getCurrentChatId() != 0); // the call is placed

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(45));
        assertTrue(texts(view).contains("对方无人接听"));
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId()); // hung up
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        assertFalse(AVChatProfile.getInstance().isAVChattting());
    }

    @Test
    public void theCalleeSeesTheCallerAndAnswersOrRefuses() {
        for (boolean answer : new boolean[] {true, false}) {
            nim("doctor-a");
            CallParameter call = new CallParameter();
            call.setContext(RuntimeEnvironment.getApplication());
            call.setCallType("video");
            call.setAccount("doctor-b");
            AVChatHelper.startAudioVideoCall(call);
            ActivityController<IMChatActivity> caller = started(IMChatActivity.class);
            android.view.View callerView = caller.get().getWindow().getDecorView();
            await(() -> texts(callerView).contains("正在等待对方接听…"));

            // the callee's device (in no call: this process stands for both) signs in; the observer registered at start rings
            AVChatProfile.getInstance().setAVChattting(false);
            nim("doctor-b");
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // it opens the screen after 200 ms
            ActivityController<IMChatActivity> callee = started(IMChatActivity.class);
            android.view.View calleeView = callee.get().getWindow().getDecorView();
            await(() -> texts(calleeView).equals(List.of("doctor-a", "邀请您视频通话", "拒绝", "接听")));
            callee.get().findViewById(answer ? com.fentedor.chat.R.id.ivAccept : com.fentedor.chat.R.id.ivRefuse).performClick();
            if (answer) { // both sides in the call; the callee hangs up and the caller is told
                await(() -> texts(callerView).contains("通话中") && texts(calleeView).contains("通话中"));
                callee.get().findViewById(com.fentedor.chat.R.id.ivHangUp).performClick();
                await(() -> texts(callerView).contains("对方已挂断"));
            } else {
                await(() -> texts(callerView).contains("对方拒绝了通话"));
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertTrue(caller.get().isFinishing() && callee.get().isFinishing());
            assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
            callee.pause().stop().destroy();
            caller.pause().stop().destroy();
        }
    }

    @Test
    public void aCalleeAlreadyInACallRepliesBusy() {
        nim("doctor-a");
        CallParameter call = new CallParameter();
        call.setContext(RuntimeEnvironment.getApplication());
        call.setAccount("doctor-d");
        AVChatHelper.startAudioVideoCall(call);
        ActivityController<IMChatActivity> caller = started(IMChatActivity.class);
        android.view.View callerView = caller.get().getWindow().getDecorView();
        await(() -> texts(callerView).contains("正在等待对方接听…"));

        nim("doctor-d"); // the callee signs in while a call screen is open here: no screen rings, the caller hears busy
        await(() -> texts(callerView).contains("对方忙线中"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(caller.get().isFinishing());
        caller.pause().stop().destroy();
    }

    @Test
    public void aCallHungUpBeforeItIsPlacedNeverRingsTheCallee() {
        nim("doctor-a");
        CallParameter call = new CallParameter();
        call.setContext(RuntimeEnvironment.getApplication());
        call.setAccount("doctor-e");
        AVChatHelper.startAudioVideoCall(call);
        // the doctor hangs up at once, before the call's placing is answered
        ActivityController<IMChatActivity> caller = Robolectric.buildActivity(IMChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create();
        caller.get().findViewById(com.fentedor.chat.R.id.ivHangUp).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(caller.get().isFinishing());
        caller.destroy();

        nim("doctor-e"); // the callee signs in: no call rings
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void aCalleeInAnotherAppsVoiceCallRepliesBusy() {
        nim("doctor-a");
        CallParameter call = new CallParameter();
        call.setContext(RuntimeEnvironment.getApplication());
        call.setAccount("doctor-f");
        AVChatHelper.startAudioVideoCall(call);
        ActivityController<IMChatActivity> caller = started(IMChatActivity.class);
        try {
            android.view.View callerView = caller.get().getWindow().getDecorView();
            await(() -> texts(callerView).contains("正在等待对方接听…"));

            // the callee's device (in no call of this app: this process stands for both) is in another app's voice call
            AVChatProfile.getInstance().setAVChattting(false);
            ((android.media.AudioManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.AUDIO_SERVICE))
                    .setMode(android.media.AudioManager.MODE_IN_COMMUNICATION);
            nim("doctor-f");
            await(() -> texts(callerView).contains("对方忙线中"));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        } finally { // the call ends with its screen, whatever happened
            caller.pause().stop().destroy();
        }
    }

    /** Connects the chat and signs its SDK in as the web page's login config does (the chat address as the app config keeps it). */
    private void nim(String account) {
        SPUtils.saveTempData(RuntimeEnvironment.getApplication(), "chat_url", server.wsUrl());
        SPUtils.saveTempData(RuntimeEnvironment.getApplication(), "nim_account", account);
        SPUtils.saveTempData(RuntimeEnvironment.getApplication(), "nim_token", "token-" + account);
        IMChatUtils.initChat();
        IMChatUtils.loginNim();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The call screen that the app started. */
    private static <T extends Activity> ActivityController<T> started(Class<T> screen) {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** The hang-up closes the call screen; the call ends with it. */
    private static void hangUp(ActivityController<TeamAVChatActivity> screen) {
        screen.get().findViewById(com.fentedor.chat.R.id.ivHangUp).performClick();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }
}
