package com.zallalio.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zallalio.live.R;
import com.zallalio.live.model.impl.room.impl.RoomMembers;
import com.zallalio.live.model.impl.room.impl.TRTCLiveRoomImpl;
import com.zallalio.live.ui.meeting.MeetingAnchorActivity;
import com.zallalio.live.ui.meeting.MeetingFinishDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A meeting: the doctor creates it from the chat menu's "meeting" entry and a colleague joins. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MeetingRoomTest extends LiveTestBase {

    @Override
    protected String seedRecords() {
        // a booked meeting with its courseware, then (newest, so read first) what the meeting screen loads: the types
        return "\"live\":[{\"id\":\"M7\",\"roomId\":\"4007\",\"appointmentType\":\"1\",\"cameraStatus\":\"0\","
                + "\"appointmentInfo\":{\"descriptionTitle\":\"Ward teaching\",\"buttonStatus\":\"3\"},"
                + "\"material\":{\"materialSource\":\"2\",\"materialSuffix\":\"png\",\"materialName\":\"Slides\",\"materialUrl\":\"http://127.0.0.1:9/slides.png\"}},"
                // and one whose courseware is a web page on another site
                + "{\"id\":\"M8\",\"roomId\":\"4008\",\"appointmentType\":\"1\",\"cameraStatus\":\"0\","
                + "\"appointmentInfo\":{\"descriptionTitle\":\"Journal club\",\"buttonStatus\":\"3\"},"
                + "\"material\":{\"materialSource\":\"1\",\"materialSuffix\":\"html\",\"materialName\":\"Paper\",\"materialUrl\":\"http://journal.example.org/paper.html\"}},"
                + "{\"memberCertificateStatus\":\"2\",\"liveFlag\":\"0\",\"typeList\":[{\"id\":\"3\",\"name\":\"Consultation\"}]}]";
    }

    @Override
    protected String seedUsers() {
        return ",{\"username\":\"13900000009\",\"password\":\"pw\",\"nickname\":\"Dr. Wu\"}";
    }

    /** The meeting screen as the chat menu opens it (no extras), its type chosen and its title given. */
    private static MeetingAnchorActivity titled(String title) {
        MeetingAnchorActivity host = Robolectric.buildActivity(MeetingAnchorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeetingAnchorActivity.class)).setup().get();
        await(() -> {
            host.findViewById(R.id.tv_live_type).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog types = ShadowDialog.getLatestDialog();
        await(() -> ((RecyclerView) types.findViewById(R.id.recycler_list)).getChildCount() == 1);
        ((RecyclerView) types.findViewById(R.id.recycler_list)).getChildAt(0).findViewById(R.id.tv_select).performClick();
        ((EditText) host.findViewById(R.id.et_live_title)).setText(title);
        return host;
    }

    @Test
    public void theDoctorOpensAMeetingAndAColleagueJoins() {
        MeetingAnchorActivity host = titled("Ward round");

        // no tag yet: the start button, on the screen with the form's close, says so and nothing is created
        com.fentedor.mediclientcbd.Screens.assertInWindow(host.findViewById(R.id.btn_close_before_live));
        com.fentedor.mediclientcbd.Screens.assertInWindow(host.findViewById(R.id.btn_start_room));
        com.fentedor.mediclientcbd.Screens.tap(host.findViewById(R.id.btn_start_room), null);
        assertEquals("请选择标签", toast());

        // the tag screen answers with names and ids, a repeated one given twice
        host.findViewById(R.id.tv_live_select_tag).performClick();
        Intent tags = new Intent().putExtra("selectTagNameList", "Heart,Lung,Heart").putExtra("selectTagIdList", "11,12,11");
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK, tags);
        assertEquals("Heart,Lung", ((TextView) host.findViewById(R.id.tv_live_select_tag)).getText().toString());
        com.fentedor.mediclientcbd.Screens.tap(host.findViewById(R.id.btn_start_room), null);

        await(() -> server.records("live").stream().anyMatch(r -> r.has("title")));
        JsonObject meeting = server.records("live").stream().filter(r -> r.has("title")).findFirst().get();
        assertEquals("Ward round", meeting.get("title").getAsString());
        assertEquals("3", meeting.get("type").getAsString());
        assertEquals("[\"11\",\"12\"]", meeting.get("tags").toString());

        await(() -> ((TextView) host.findViewById(R.id.tv_live_id)).getText().length() > 0);
        final int[] joined = {Integer.MIN_VALUE};
        TRTCLiveRoomImpl colleague = RoomMembers.member("colleague-1", null);
        colleague.enterRoom(Integer.parseInt(meeting.get("roomId").getAsString()), (code, msg) -> joined[0] = code);
        await(() -> joined[0] == 0);
        colleague.sendRoomTextMsg("Ready when you are", null);
        await(() -> chat(host.findViewById(R.id.im_msg_listview)).contains("COLLEAGUE-1: Ready when you are"));
        assertTrue(chat(host.findViewById(R.id.im_msg_listview)).contains("通知: COLLEAGUE-1加入会议"));
    }

    @Test
    public void aPasswordNeedsFourToSixDigitsAndClosingTheMeetingAsksFirst() {
        MeetingAnchorActivity host = titled("Night review");
        host.findViewById(R.id.tv_live_select_tag).performClick();
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("selectTagNameList", "Heart").putExtra("selectTagIdList", "11"));
        host.findViewById(R.id.iv_switch_password).performClick();
        EditText password = host.findViewById(R.id.et_live_password);
        password.setText("123");
        host.findViewById(R.id.btn_start_room).performClick();
        assertEquals("请输入4～6位数字密码", toast());
        password.setText("1234");
        host.findViewById(R.id.btn_start_room).performClick();
        await(() -> ((TextView) host.findViewById(R.id.tv_live_id)).getText().length() > 0);
        JsonObject meeting = server.records("live").stream().filter(r -> r.has("title")).findFirst().get();
        assertEquals("0", meeting.get("encryptionStatus").getAsString());
        assertEquals("1234", meeting.get("encryptionPassword").getAsString());

        // closing asks first: cancel keeps the meeting, confirm ends it and opens its figures
        com.fentedor.mediclientcbd.Screens.assertInWindow(host.findViewById(R.id.btn_close));
        com.fentedor.mediclientcbd.Screens.tap(host.findViewById(R.id.btn_close), null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("会议正在进行，确认关闭会议吗？"));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消").performClick();
        assertTrue(!host.isFinishing());
        while (shadowOf(host).getNextStartedActivity() != null) ; // what the form opened before
        host.findViewById(R.id.btn_close).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(com.zallalio.live.ui.meeting.MeetingFinishDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void endingTheMeetingShowsTheViewersLikesAndTimeTheServerKept() throws Exception {
        MeetingAnchorActivity host = titled("Case review");
        host.findViewById(R.id.tv_live_select_tag).performClick();
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("selectTagNameList", "Heart").putExtra("selectTagIdList", "11"));
        host.findViewById(R.id.btn_start_room).performClick();
        await(() -> ((TextView) host.findViewById(R.id.tv_live_id)).getText().length() > 0);
        String id = server.records("live").stream().filter(r -> r.has("title")).findFirst().get().get("id").getAsString();

        // a colleague's audience screen enters, leaves, enters again and sends likes twice
        audience("13900000009", id, "operation", "1", "operation", "2", "operation", "1", "like", "3", "like", "2");

        while (shadowOf(host).getNextStartedActivity() != null) ; // what the form opened before
        host.findViewById(R.id.btn_close).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        MeetingFinishDetailActivity end = Robolectric.buildActivity(MeetingFinishDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("1", ((TextView) end.findViewById(R.id.tv_members)).getText().toString());
        assertEquals("5", ((TextView) end.findViewById(R.id.tv_admires)).getText().toString());
        assertTrue(((TextView) end.findViewById(R.id.tv_time)).getText().toString().matches("00:00:0\\d"));
        assertTrue("no pay choice asked", !end.findViewById(R.id.tv_use_tips).isShown());
    }

    @Test
    public void aBookedMeetingStartsFromItsNoticeAndOpensItsCourseware() {
        MeetingAnchorActivity host = Robolectric.buildActivity(MeetingAnchorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeetingAnchorActivity.class).putExtra("id", "M7")).setup().get();
        await(() -> host.findViewById(R.id.iv_notice_back).isShown());
        com.fentedor.mediclientcbd.Screens.assertInWindow(host.findViewById(R.id.iv_notice_back));
        com.fentedor.mediclientcbd.Screens.tap(host.findViewById(R.id.view_notice), "开启直播");

        // once the meeting is on, its courseware opens; the courseware button opens it again
        await(() -> host.findViewById(R.id.btn_courseware).isShown());
        assertTrue(!host.findViewById(R.id.view_notice).isShown());
        com.fentedor.mediclientcbd.Screens.assertInWindow(host.findViewById(R.id.btn_courseware));
        ShadowDialog.getLatestDialog().dismiss();
        com.fentedor.mediclientcbd.Screens.tap(host.findViewById(R.id.btn_courseware), null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aWebCoursewareOnAnotherSiteIsNotGivenTheDoctorsToken() {
        MeetingAnchorActivity host = Robolectric.buildActivity(MeetingAnchorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeetingAnchorActivity.class).putExtra("id", "M8")).setup().get();
        await(() -> host.findViewById(R.id.iv_notice_back).isShown());
        com.fentedor.mediclientcbd.Screens.tap(host.findViewById(R.id.view_notice), "开启直播");
        await(() -> host.findViewById(R.id.btn_courseware).isShown());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, com.tencent.smtt.sdk.CookieManager.getInstance().getCookie("http://journal.example.org/paper.html"));
    }

    @Test
    public void aViewerWhoAllowsScreenSharingSharesTheScreen() {
        Activity viewer = Robolectric.buildActivity(com.zallalio.live.ui.meeting.MeetingAudienceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.zallalio.live.ui.meeting.MeetingAudienceActivity.class).putExtra("id", "M7")).setup().get();
        viewer.findViewById(R.id.btn_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_more_share_camera).performClick();
        shadowOf(viewer).receiveResult(shadowOf(viewer).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals("屏幕分享已开启", toast());
    }
}
