package com.zallalio.live.ui.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zallalio.live.R;
import com.zallalio.live.ui.LiveTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Academic meetings as their screens open them: the doctor's role decides what the doctor may do; its figures at the end. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NewMeetingTest extends LiveTestBase {

    @Override
    protected String seedRecords() {
        // the meeting rooms' app info, the platform's answers to "my role in meeting A1 / A2", and the attendance records that joining names
        return "\"face/meeting/app\":{\"appId\":\"1400000001\",\"userSig\":\"sig-li\"},"
                + "\"face/meeting/admin/member/a1/current/user/role\":[{\"roleList\":[\"参会人\",\"会议创建者\"]}],"
                + "\"face/meeting/admin/member/a2/current/user/role\":[{\"roleList\":[\"参会人\"]}],"
                // meeting A2's members: its host and a nurse who attends
                + "\"face/meeting/admin/member/a2/users\":[{\"username\":\"host\",\"name\":\"Dr. Sun\",\"roleList\":[\"主持人\"]},"
                + "{\"username\":\"nurse\",\"name\":\"Nurse Zhao\",\"roleList\":[\"参会人\"]}],"
                + "\"face/v1/meeting/organizer\":[{\"id\":\"A1\"}],\"face/v1/meeting/participant\":[{\"id\":\"A2\"}],"
                // meeting A3's host, and a risk event that the platform raises in it
                + "\"face/meeting/admin/member/a3/current/user/role\":[{\"roleList\":[\"参会人\",\"主持人\"]}],"
                + "\"face/meeting-admin/meeting/risk-event\":[{\"meetingId\":\"A3\",\"eventLevel\":1,\"eventDesc\":\"签到人数不足\"}],"
                // meeting A4's host, with no risk event, and its member list
                + "\"face/meeting/admin/member/a4/current/user/role\":[{\"roleList\":[\"参会人\",\"主持人\"]}],"
                + "\"face/meeting/admin/member/a4/users\":[{\"username\":\"nurse\",\"name\":\"Nurse Zhao\",\"roleList\":[\"参会人\"],\"hospital\":\"City Hospital\"}]";
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        return start(screen, intent).get();
    }

    private <T extends Activity> org.robolectric.android.controller.ActivityController<T> start(Class<T> screen, Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The screen that a meeting link (medidoctor://liveRoom, conferenceType 1) of meeting {@code id} opens through its splash. */
    private Intent linked(String id, String anchorId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        com.zallalio.common.router.RouterManager.getInstance().navigation(from,
                "medidoctor://liveRoom?id=" + id + "&anchorId=" + anchorId + "&conferenceType=1");
        Robolectric.buildActivity(com.fentedor.mediclientcbd.live.LiveSplashActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aMeetingLinkOpensItsMeetingForTheHostAndAnAttendee() {
        com.tencent.cloud.tuikit.engine.room.TUIRoomEngine self = com.tencent.cloud.tuikit.engine.room.TUIRoomEngine.sharedInstance();
        // the doctor's own link: the host's screen holds meeting A4 in its room
        org.robolectric.android.controller.ActivityController<NewMeetingAnchorActivity> host = start(NewMeetingAnchorActivity.class, linked("A4", doctorId));
        await(() -> self.currentRoom() != null);
        assertEquals("meeting_A4", self.currentRoom().roomId);
        host.pause().stop().destroy();

        // another host's link: the doctor joins meeting A2's room, which that host holds, as an attendee
        com.tencent.cloud.tuikit.engine.room.TUIRoomEngine other = com.tencent.cloud.tuikit.engine.room.TUIRoomEngine.member("host");
        try {
            other.call("roomStore.createAndJoinRoom", "{\"roomID\":\"meeting_A2\"}", null);
            org.robolectric.android.controller.ActivityController<NewMeetingAudienceActivity> attendee = start(NewMeetingAudienceActivity.class, linked("A2", "host"));
            await(() -> self.currentRoom() != null && "meeting_A2".equals(self.currentRoom().roomId));
            assertEquals("host", self.currentRoom().ownerId);
            attendee.pause().stop().destroy();
        } finally {
            other.exitLocalRoom();
        }
    }

    /** The close button's dialog, the button tapped on the screen: its texts. */
    private List<String> closeChoices(Activity meeting) {
        com.fentedor.mediclientcbd.Screens.assertInWindow(meeting.findViewById(R.id.btn_new_close));
        com.fentedor.mediclientcbd.Screens.tap(meeting.findViewById(R.id.btn_new_close), null);
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void theOrganizerHoldsTheMeetingAndEndsItToItsFigures() {
        NewMeetingAnchorActivity meeting = open(NewMeetingAnchorActivity.class, NewMeetingNavigator.buildCreateIntent(
                RuntimeEnvironment.getApplication(), "A1", "Heart seminar", null, null, null, doctorId));

        // an organizer's joining is counted as the organizer's
        await(() -> server.records("face/v1/meeting/organizer").get(0).has("lastAction"));
        assertEquals("join", server.records("face/v1/meeting/organizer").get(0).get("lastAction").getAsString());

        // the member panel, from the viewer count on the screen, lists the doctor under the organizers' label
        com.fentedor.mediclientcbd.Screens.assertInWindow(meeting.findViewById(R.id.tv_live_count));
        com.fentedor.mediclientcbd.Screens.tap(meeting.findViewById(R.id.tv_live_count), null);
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(() -> texts(panel).contains("在线用户（1/1）"));
        assertTrue(texts(panel).contains("组织方"));
        ShadowDialog.getLatestDialog().dismiss();

        // the organizer may end the meeting: it ends to its figures
        com.fentedor.mediclientcbd.Screens.assertInWindow(meeting.findViewById(R.id.btn_new_like));
        com.fentedor.mediclientcbd.Screens.tap(meeting.findViewById(R.id.btn_new_like), null);
        assertTrue(closeChoices(meeting).contains("结束会议"));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "结束会议").performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MeetingFinishDetailActivity.class.getName(), next.getComponent().getClassName());
        MeetingFinishDetailActivity figures = Robolectric.buildActivity(MeetingFinishDetailActivity.class, next).setup().get();
        assertEquals("1", ((TextView) figures.findViewById(R.id.tv_admires)).getText().toString());
        assertEquals("1", ((TextView) figures.findViewById(R.id.tv_members)).getText().toString());
    }

    @Test
    public void theHostIsToldOfTheMeetingsRiskEvent() {
        org.robolectric.android.controller.ActivityController<NewMeetingAnchorActivity> meeting = start(NewMeetingAnchorActivity.class,
                NewMeetingNavigator.buildCreateIntent(RuntimeEnvironment.getApplication(), "A3", "Ward review", null, null, null, doctorId));
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("签到人数不足"));
        View risk = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(List.of("风险提示", "签到人数不足", "不再提示", "我知道了"), texts(risk));
        risk.findViewById(R.id.tv_risk_confirm).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        meeting.pause().stop().destroy();
    }

    @Test
    public void theHostGivesAMemberTheMicrophoneMutesAndRemovesThem() {
        NewMeetingAnchorActivity meeting = open(NewMeetingAnchorActivity.class, NewMeetingNavigator.buildCreateIntent(
                RuntimeEnvironment.getApplication(), "A4", "Case review", null, null, null, doctorId));
        com.tencent.cloud.tuikit.engine.room.TUIRoomEngine nurse = com.tencent.cloud.tuikit.engine.room.TUIRoomEngine.member("nurse");
        List<String> heard = new java.util.concurrent.CopyOnWriteArrayList<>();
        nurse.addObserver(new com.tencent.cloud.tuikit.engine.room.TUIRoomObserver() {
            @Override
            public void onReceiveCustomMessage(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomCustomMessage message) {
                heard.add(message.data);
            }

            @Override
            public void onSendMessageForUserDisableChanged(String roomId, String userId, boolean isDisable) {
                heard.add("muted " + userId + " " + isDisable);
            }
        });
        try {
            await(() -> com.tencent.cloud.tuikit.engine.room.TUIRoomEngine.sharedInstance().currentRoom() != null);
            nurse.call("roomStore.joinRoom", "{\"roomID\":\"meeting_A4\"}", null);
            await(() -> nurse.currentRoom() != null);

            // the count opens the panel: the nurse's row, named as the meeting's member list names her, has the host's actions
            meeting.findViewById(R.id.tv_live_count).performClick();
            View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            await(() -> find(panel, "Nurse Zhao") != null);
            find(panel, "Nurse Zhao").findViewById(R.id.item_action_mic).performClick();
            await(() -> heard.stream().anyMatch(h -> h.contains("\"type\":\"mic\"") && h.contains("\"receiveId\":\"nurse\"")
                    && h.contains("\"operation\":\"ON\"")));
            find(panel, "Nurse Zhao").findViewById(R.id.item_action_mute).performClick();
            await(() -> heard.contains("muted nurse true"));

            // removing the nurse takes the row off the panel
            find(panel, "Nurse Zhao").findViewById(R.id.item_action_kick).performClick();
            await(() -> "已移出会议".equals(toast()) && find(panel, "Nurse Zhao") == null);
        } finally {
            nurse.exitLocalRoom();
        }
    }

    /** The more button's menu (the button tapped on the screen): the labels of its microphone, camera, screen and courseware rows, "-" before a disabled one. */
    private List<String> more(Activity meeting) {
        com.fentedor.mediclientcbd.Screens.assertInWindow(meeting.findViewById(R.id.btn_new_more));
        com.fentedor.mediclientcbd.Screens.tap(meeting.findViewById(R.id.btn_new_more), null);
        List<String> rows = new java.util.ArrayList<>();
        for (int id : new int[] {R.id.tv_new_function_mic, R.id.tv_new_function_camera, R.id.tv_new_function_screen, R.id.tv_new_function_courseware}) {
            TextView row = ShadowDialog.getLatestDialog().findViewById(id);
            rows.add((row.isEnabled() ? "" : "-") + row.getText());
        }
        return rows;
    }

    @Test
    public void theHostsMoreMenuTurnsTheMicrophoneAndSharesTheScreen() {
        NewMeetingAnchorActivity meeting = open(NewMeetingAnchorActivity.class, NewMeetingNavigator.buildCreateIntent(
                RuntimeEnvironment.getApplication(), "A4", "Case review", null, null, null, doctorId));
        await(() -> com.tencent.cloud.tuikit.engine.room.TUIRoomEngine.sharedInstance().currentRoom() != null);
        assertEquals(List.of("打开麦克风", "打开摄像头", "共享屏幕", "添加课件"), more(meeting));
        // this machine has no microphone: the screen says so and the row stays
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_new_function_mic).performClick();
        await(() -> "开启麦克风失败".equals(toast()));
        assertEquals("打开麦克风", more(meeting).get(0));

        // the courseware row opens the document picker; the picked file shows on the courseware panel
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_new_function_courseware).performClick();
        assertEquals("com.fentedor.mediclientcbd.ui.database.SelectDataBaseActivity",
                shadowOf(meeting).getNextStartedActivityForResult().intent.getComponent().getClassName());
        shadowOf(meeting).receiveResult(new Intent(meeting, com.fentedor.mediclientcbd.ui.database.SelectDataBaseActivity.class),
                Activity.RESULT_OK, new Intent().putExtra("databaseJson",
                        "[{\"sourceType\":\"2\",\"fileName\":\"Valve.pdf\",\"filePath\":\"" + server.url() + "/files/9\",\"suffix\":\"pdf\"}]"));
        View courseware = meeting.findViewById(R.id.layout_new_courseware);
        assertEquals(View.VISIBLE, courseware.getVisibility());
        assertEquals("Valve.pdf", ((TextView) meeting.findViewById(R.id.tv_new_courseware_title)).getText().toString());

        // sharing the screen hides the courseware panel until the share ends
        more(meeting);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_new_function_screen).performClick();
        assertEquals(View.GONE, courseware.getVisibility());
        assertEquals(List.of("打开麦克风", "打开摄像头", "取消共享", "取消课件"), more(meeting));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_new_function_screen).performClick();
        assertEquals(View.VISIBLE, courseware.getVisibility());
        assertEquals("共享屏幕", more(meeting).get(2));
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void anAttendeeMayOnlyLeave() {
        NewMeetingAudienceActivity meeting = open(NewMeetingAudienceActivity.class, NewMeetingNavigator.buildJoinIntent(
                RuntimeEnvironment.getApplication(), "R2", "A2", "Diabetes talk", null, "参会人", doctorId));
        await(() -> server.records("face/v1/meeting/participant").get(0).has("lastAction"));
        // an attendee's close button only leaves: to the home, with no figures
        // its more menu offers nothing it may use
        assertTrue(more(meeting).stream().allMatch(row -> row.startsWith("-")));
        ShadowDialog.getLatestDialog().dismiss();
        List<String> choices = closeChoices(meeting);
        assertTrue(choices.contains("确认离开当前会议？"));
        assertFalse(choices.contains("结束会议"));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.fentedor.mediclientcbd.ui.home.HomeActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A room message from the member: a like of the count, or the given operation on the doctor's microphone. */
    private static com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomCustomMessage message(String member, String like, String mic) {
        com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomCustomMessage message = new com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomCustomMessage();
        message.businessId = "medicine_order";
        message.data = like != null ? "{\"type\":\"like\",\"senderId\":\"" + member + "\",\"count\":\"" + like + "\"}"
                : "{\"type\":\"mic\",\"senderId\":\"" + member + "\",\"receiveId\":\""
                + com.tencent.cloud.tuikit.engine.room.TUIRoomEngine.getSelfInfo().userId + "\",\"operation\":\"" + mic + "\"}";
        return message;
    }

    @Test
    public void onlyTheHostGivesAnAttendeeTheMicrophone() {
        org.robolectric.android.controller.ActivityController<NewMeetingAudienceActivity> screen = start(NewMeetingAudienceActivity.class,
                NewMeetingNavigator.buildJoinIntent(RuntimeEnvironment.getApplication(), "R2", "A2", "Diabetes talk", null, "参会人", doctorId));
        NewMeetingAudienceActivity meeting = screen.get();
        com.tencent.cloud.tuikit.engine.room.TUIRoomEngine self = com.tencent.cloud.tuikit.engine.room.TUIRoomEngine.sharedInstance();
        await(() -> self.currentRoom() != null && server.records("face/v1/meeting/participant").get(0).has("lastAction"));
        com.tencent.cloud.tuikit.engine.room.TUIRoomEngine host = com.tencent.cloud.tuikit.engine.room.TUIRoomEngine.member("host");
        com.tencent.cloud.tuikit.engine.room.TUIRoomEngine nurse = com.tencent.cloud.tuikit.engine.room.TUIRoomEngine.member("nurse");
        try {
            host.call("roomStore.joinRoom", "{\"roomID\":\"" + self.currentRoom().roomId + "\"}", null);
            nurse.call("roomStore.joinRoom", "{\"roomID\":\"" + self.currentRoom().roomId + "\"}", null);
            await(() -> host.currentRoom() != null && nurse.currentRoom() != null);
            TextView likes = meeting.findViewById(R.id.tv_new_like_count);

            // a fellow attendee's message giving the doctor the microphone (a like after it, to know it arrived) changes nothing
            nurse.sendCustomMessage(message("nurse", null, "ON"), null);
            nurse.sendCustomMessage(message("nurse", "5", null), null);
            await(() -> "5".equals(likes.getText().toString()));
            assertEquals("-打开麦克风", more(meeting).get(0));
            ShadowDialog.getLatestDialog().dismiss();

            // the host's gives it
            host.sendCustomMessage(message("host", null, "ON"), null);
            host.sendCustomMessage(message("host", "6", null), null);
            await(() -> "6".equals(likes.getText().toString()));
            assertEquals("打开麦克风", more(meeting).get(0));
            ShadowDialog.getLatestDialog().dismiss();
        } finally {
            host.exitLocalRoom();
            nurse.exitLocalRoom();
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void anAttendeePutOutOfTheMeetingIsToldAndLeaves() {
        NewMeetingAudienceActivity meeting = open(NewMeetingAudienceActivity.class, NewMeetingNavigator.buildJoinIntent(
                RuntimeEnvironment.getApplication(), "R2", "A2", "Diabetes talk", null, "参会人", doctorId));
        com.tencent.cloud.tuikit.engine.room.TUIRoomEngine self = com.tencent.cloud.tuikit.engine.room.TUIRoomEngine.sharedInstance();
        await(() -> self.currentRoom() != null);
        com.tencent.cloud.tuikit.engine.room.TUIRoomEngine host = com.tencent.cloud.tuikit.engine.room.TUIRoomEngine.member("host");
        try {
            host.call("roomStore.joinRoom", "{\"roomID\":\"" + self.currentRoom().roomId + "\"}", null);
            await(() -> host.currentRoom() != null);
            host.kickRemoteUserOutOfRoom(com.tencent.cloud.tuikit.engine.room.TUIRoomEngine.getSelfInfo().userId, null);
            await(() -> "你已被移出会议".equals(toast()));
            assertTrue(meeting.isFinishing());
            assertTrue(self.currentRoom() == null);
        } finally {
            host.exitLocalRoom();
        }
    }
}
