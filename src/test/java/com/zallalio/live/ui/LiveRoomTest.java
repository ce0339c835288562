package com.zallalio.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zallalio.live.R;
import com.zallalio.live.model.TRTCLiveRoomDef;
import com.zallalio.live.model.TRTCLiveRoomDelegate;
import com.zallalio.live.model.impl.room.impl.RoomMembers;
import com.zallalio.live.model.impl.room.impl.TRTCLiveRoomImpl;
import com.zallalio.live.ui.anchor.LiveRoomAnchorActivity;
import com.zallalio.live.ui.audience.LiveRoomAudienceActivity;
import com.zallalio.live.ui.liveroomlist.LiveRoomListActivity;
import com.zallalio.live.ui.liveroomlist.LiveSearchListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** A live show: the doctor goes live as anchor; the doctor watches another anchor's show. */
public class LiveRoomTest extends LiveTestBase {

    @Rule
    public final TestName test = new TestName();

    private final List<String> heard = new ArrayList<>();

    @Override
    protected String seedUsers() {
        return ",{\"username\":\"13900000001\",\"password\":\"pw\",\"nickname\":\"Viewer 1\"}";
    }

    @Override
    protected String seedRecords() {
        if (test.getMethodName().startsWith("aViewerBooks")) { // a show viewers may book
            return "\"live\":[{\"id\":\"B1\",\"appointmentType\":\"1\",\"appointmentInfo\":{\"descriptionTitle\":\"Knee scope live\",\"buttonStatus\":\"1\"}}]";
        }
        // another anchor's running show, and (newest, so read first) what the anchor screen loads: the types
        return "\"live\":[{\"id\":\"L1\",\"title\":\"Valve repair\",\"videoType\":\"1\",\"roomId\":\"2001\",\"memberId\":\"anchor-1\","
                + "\"memberName\":\"Dr. Wang\",\"liveStatus\":\"1\",\"likeCount\":\"5\"},"
                + "{\"memberCertificateStatus\":\"2\",\"liveFlag\":\"0\",\"typeList\":[{\"id\":\"7\",\"name\":\"Cardiology\"},{\"id\":\"8\",\"name\":\"Surgery\"}]}]";
    }

    /** A device in the room whose events are written down as "event arg1 arg2". */
    private TRTCLiveRoomImpl device(String userId) {
        TRTCLiveRoomDelegate delegate = (TRTCLiveRoomDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TRTCLiveRoomDelegate.class}, (proxy, method, args) -> {
                    StringBuilder line = new StringBuilder(method.getName());
                    for (Object a : args == null ? new Object[0] : args) {
                        line.append(' ').append(a instanceof TRTCLiveRoomDef.TRTCLiveUserInfo ? ((TRTCLiveRoomDef.TRTCLiveUserInfo) a).userId : a);
                    }
                    heard.add(line.toString());
                    return null;
                });
        return RoomMembers.member(userId, delegate);
    }

    /** The doctor goes live from the anchor screen as the chat menu's "create live" opens it (no extras); the room's id. */
    private int goLive(LiveRoomAnchorActivity[] opened) {
        LiveRoomAnchorActivity anchor = opened[0] = Robolectric.buildActivity(LiveRoomAnchorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveRoomAnchorActivity.class)).setup().get();

        // the form before the show stands on the screen; with no type chosen yet the start button only says so
        for (int id : new int[] {R.id.btn_close_before_live, R.id.btn_switch_cam_before_live, R.id.img_live_room_cover, R.id.btn_start_room}) {
            com.fentedor.mediclientcbd.Screens.assertInWindow(anchor.findViewById(id));
        }
        com.fentedor.mediclientcbd.Screens.tap(anchor.findViewById(R.id.btn_start_room), null);
        assertEquals("请选择直播类型", toast());

        // the types come with the screen's first load
        await(() -> {
            anchor.findViewById(R.id.tv_live_room_name).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog types = ShadowDialog.getLatestDialog();
        await(() -> ((RecyclerView) types.findViewById(R.id.recycler_list)).getChildCount() == 2);
        ((RecyclerView) types.findViewById(R.id.recycler_list)).getChildAt(1).findViewById(R.id.tv_select).performClick();
        assertEquals("Surgery", ((TextView) anchor.findViewById(R.id.tv_live_room_name)).getText().toString());
        ((EditText) anchor.findViewById(R.id.et_live_room_name)).setText("Heart failure today");
        // a cover picked from the photos is uploaded at once
        com.fentedor.mediclientcbd.Screens.tap(anchor.findViewById(R.id.img_live_room_cover), null);
        assertEquals(com.zallalio.picture.PictureSelectorActivity.class.getName(),
                shadowOf(anchor).getNextStartedActivity().getComponent().getClassName());
        try {
            java.io.File picked = java.io.File.createTempFile("cover", ".png");
            java.nio.file.Files.write(picked.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
            com.zallalio.picture.config.PictureSelectionConfig.getNewInstance().mResultCallBack.onResult(List.of(picked.getPath()));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        com.fentedor.mediclientcbd.Screens.tap(anchor.findViewById(R.id.btn_start_room), null);

        // the countdown creates the show on the server, then the room
        await(() -> ((TextView) anchor.findViewById(R.id.tv_live_id)).getText().length() > 0);
        JsonObject show = server.records("live").stream()
                .filter(r -> r.has("title") && !(r.has("id") && r.get("id").getAsString().equals("L1"))).findFirst().get();
        assertEquals("Heart failure today", show.get("title").getAsString());
        assertEquals("8", show.get("type").getAsString());
        assertTrue(show.get("coverImgUrl").getAsString().startsWith(server.url() + "/files/")); // the show goes out with it
        int roomId = Integer.parseInt(show.get("roomId").getAsString());

        return roomId;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theDoctorGoesLiveAndHearsTheAudience() throws Exception {
        LiveRoomAnchorActivity[] opened = new LiveRoomAnchorActivity[1];
        int roomId = goLive(opened);
        LiveRoomAnchorActivity anchor = opened[0];
        TRTCLiveRoomImpl viewer = device("viewer-1");
        viewer.enterRoom(roomId, null);
        await(() -> "1".equals(((TextView) anchor.findViewById(R.id.tv_live_count)).getText().toString()));
        viewer.sendRoomTextMsg("Hello doctor", null);
        viewer.sendRoomC2CMsg(doctorId, 500, "3", null);
        audience("13900000001", String.valueOf(roomId), "operation", "1", "like", "3"); // what the viewer's audience screen sends
        await(() -> heard.contains("onRecvRoomCustomMsg 501 3 " + doctorId));
        assertEquals("3", ((TextView) anchor.findViewById(R.id.like_count)).getText().toString());
        // the live room's own words, not the meeting's
        assertEquals(List.of("欢迎来到直播间！: ", "通知: VIEWER-1加入直播间", "VIEWER-1: Hello doctor"),
                chat(anchor.findViewById(R.id.im_msg_listview)));

        // the live bars stand on the screen; closing asks first, then ends the show and shows its figures
        com.fentedor.mediclientcbd.Screens.assertInWindow(anchor.findViewById(R.id.iv_more));
        com.fentedor.mediclientcbd.Screens.assertInWindow(anchor.findViewById(R.id.btn_close));
        com.fentedor.mediclientcbd.Screens.tap(anchor.findViewById(R.id.btn_close), null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        await(() -> heard.contains("onRoomDestroy " + roomId));
        Dialog figures = ShadowDialog.getLatestDialog();
        assertEquals("3", ((TextView) figures.findViewById(R.id.tv_admires)).getText().toString());
        assertEquals("1", ((TextView) figures.findViewById(R.id.tv_members)).getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aViewerTheAnchorLetsOnStageGetsATileUntilRemoved() {
        LiveRoomAnchorActivity[] opened = new LiveRoomAnchorActivity[1];
        int roomId = goLive(opened);
        ViewGroup tiles = opened[0].findViewById(R.id.link_mic_layout);
        TRTCLiveRoomImpl viewer = device("viewer-1");
        viewer.enterRoom(roomId, null);
        await(() -> true); // in, over the IM
        int[] answer = {Integer.MIN_VALUE};
        viewer.requestJoinAnchor("May I ask?", (code, msg) -> answer[0] = code);
        await(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("VIEWER-1向您发起连麦请求"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "连接").performClick();
        await(() -> answer[0] == 0);

        // once on stage the viewer publishes: still one tile
        viewer.startPublish("viewer-1", null);
        await(() -> true);
        assertEquals(1, tiles.getChildCount());
        assertEquals("隐藏", ((TextView) opened[0].findViewById(R.id.show_video_tv)).getText().toString());

        // the tile's kick button takes the viewer off stage
        tiles.getChildAt(0).findViewById(R.id.btn_kick_out).performClick();
        await(() -> heard.contains("onKickoutJoinAnchor"));
        viewer.stopPublish(null);
        await(() -> tiles.getChildCount() == 0);

        // the viewer leaves the room: the anchor's count goes back to 0
        TextView count = opened[0].findViewById(R.id.tv_live_count);
        await(() -> "1".equals(count.getText().toString()));
        viewer.exitRoom(null);
        await(() -> "0".equals(count.getText().toString()));
    }

    @Test
    public void theLiveTabOpensAnotherDoctorsShowToWatch() {
        LiveRoomListActivity list = Robolectric.buildActivity(LiveRoomListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveRoomListActivity.class)).setup().get();
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(2);
        await(() -> texts(list.getWindow().getDecorView()).contains("Valve repair"));
        View row = find(list.getWindow().getDecorView(), "Valve repair");
        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LiveRoomAudienceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("L1", next.getStringExtra("id"));

        // the search button opens the search within the tab: no word finds nothing, a word of the title finds the show
        list.findViewById(R.id.iv_search).performClick();
        Intent search = shadowOf(list).getNextStartedActivity();
        assertEquals(LiveSearchListActivity.class.getName(), search.getComponent().getClassName());
        LiveSearchListActivity found = Robolectric.buildActivity(LiveSearchListActivity.class, search).setup().get();
        found.findViewById(R.id.tv_search).performClick();
        await(() -> true);
        assertEquals(0, ((RecyclerView) found.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        ((EditText) found.findViewById(R.id.edt_search)).setText("Valve");
        found.findViewById(R.id.tv_search).performClick();
        await(() -> texts(found.getWindow().getDecorView()).contains("Valve repair"));
        find(found.getWindow().getDecorView(), "Valve repair").performClick();
        assertEquals(LiveRoomAudienceActivity.class.getName(), shadowOf(found).getNextStartedActivity().getComponent().getClassName());
        // a word that no show holds finds nothing: the earlier word's show goes from the list
        ((EditText) found.findViewById(R.id.edt_search)).setText("Knee");
        found.findViewById(R.id.tv_search).performClick();
        await(() -> ((RecyclerView) found.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 0);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theDoctorWatchesAShowCommentsAndLikes() {
        TRTCLiveRoomImpl wang = device("anchor-1");
        wang.createRoom(2001, new TRTCLiveRoomDef.TRTCCreateRoomParam(), null);
        wang.startPublish("anchor-1", null);

        // a row of the room list opens the audience screen with the show's id
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomAudienceActivity.class);
        intent.putExtra("id", "L1");
        LiveRoomAudienceActivity audience = Robolectric.buildActivity(LiveRoomAudienceActivity.class, intent).setup().get();
        await(() -> heard.contains("onAudienceEnter " + doctorId));
        assertTrue(texts(audience.getWindow().getDecorView()).contains("Dr. Wang"));

        audience.onTextSend("", false);
        audience.onTextSend("Great case", false);
        assertTrue(((android.widget.ImageView) audience.findViewById(R.id.btn_like)).getDrawable() != null);
        com.fentedor.mediclientcbd.Screens.assertInWindow(audience.findViewById(R.id.btn_like));
        com.fentedor.mediclientcbd.Screens.tap(audience.findViewById(R.id.btn_like), null);
        await(() -> heard.contains("onRecvRoomCustomMsg 500 1 " + doctorId));
        assertTrue(heard.contains("onRecvRoomTextMsg Great case " + doctorId));
        assertEquals(1, heard.stream().filter(h -> h.startsWith("onRecvRoomTextMsg")).count());

        // the anchor's new like total reaches the viewer's screen
        wang.sendRoomCustomMsg("anchor-1", 501, "9", null);
        await(() -> "9".equals(((TextView) audience.findViewById(R.id.like_count)).getText().toString()));

        // a page full of messages leaves the buttons on the screen
        for (int i = 0; i < 30; i++) wang.sendRoomTextMsg("Line " + i, null);
        await(() -> chat(audience.findViewById(R.id.im_msg_listview)).stream().anyMatch(line -> line.endsWith(": Line 29")));
        for (int id : new int[] {R.id.audience_btn_linkmic, R.id.btn_close, R.id.btn_like, R.id.btn_more}) {
            com.fentedor.mediclientcbd.Screens.assertInWindow(audience.findViewById(id));
        }

        // the anchor ends the show: the viewer is told
        wang.destroyRoom(null);
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("直播已结束"));
        View input = audience.findViewById(R.id.btn_message_input);
        assertTrue(input != null);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theViewerCountsTheAudienceAndLeavesOnlyOnceConfirmed() {
        TRTCLiveRoomImpl wang = device("anchor-1");
        wang.createRoom(2001, new TRTCLiveRoomDef.TRTCCreateRoomParam(), null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomAudienceActivity.class).putExtra("id", "L1");
        LiveRoomAudienceActivity audience = Robolectric.buildActivity(LiveRoomAudienceActivity.class, intent).setup().get();
        await(() -> heard.contains("onAudienceEnter " + doctorId));
        // the count is the audience's: the doctor and another viewer, not the anchor
        device("viewer-2").enterRoom(2001, null);
        audience.findViewById(R.id.tv_live_count).performClick();
        await(() -> "2".equals(((TextView) audience.findViewById(R.id.tv_live_count)).getText().toString()));

        // the close button asks first: cancel stays in the room
        assertTrue(((android.widget.ImageView) audience.findViewById(R.id.btn_close)).getDrawable() != null);
        com.fentedor.mediclientcbd.Screens.assertInWindow(audience.findViewById(R.id.btn_close));
        com.fentedor.mediclientcbd.Screens.tap(audience.findViewById(R.id.btn_close), null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("退出直播间"));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消").performClick();
        await(() -> true);
        assertTrue(!audience.isFinishing() && !heard.contains("onAudienceExit " + doctorId));

        // confirmed, the doctor leaves the room and the screen closes
        audience.findViewById(R.id.btn_close).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        await(() -> heard.contains("onAudienceExit " + doctorId));
        assertTrue(audience.isFinishing());
    }

    @Test
    public void theWatchingDoctorAsksToJoinTheStageAndLeavesIt() {
        TRTCLiveRoomImpl wang = device("anchor-1");
        wang.createRoom(2001, new TRTCLiveRoomDef.TRTCCreateRoomParam(), null);
        wang.startPublish("anchor-1", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomAudienceActivity.class).putExtra("id", "L1");
        LiveRoomAudienceActivity audience = Robolectric.buildActivity(LiveRoomAudienceActivity.class, intent).setup().get();
        await(() -> heard.contains("onAudienceEnter " + doctorId));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);

        // the request reaches the anchor; the button waits for the answer
        audience.findViewById(R.id.audience_btn_linkmic).performClick();
        await(() -> heard.stream().anyMatch(h -> h.startsWith("onRequestJoinAnchor " + doctorId)));
        assertTrue(!audience.findViewById(R.id.audience_btn_linkmic).isEnabled());
        wang.responseJoinAnchor(doctorId, true, "");
        ViewGroup tiles = audience.findViewById(R.id.link_mic_layout);
        await(() -> tiles.getChildCount() == 1 && heard.contains("onAnchorEnter " + doctorId));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t -> "主播接受了您的连麦请求，开始连麦"
                .equals(((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString())));

        // pressing it again asks first, then leaves the stage
        audience.findViewById(R.id.audience_btn_linkmic).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        await(() -> tiles.getChildCount() == 0 && heard.contains("onAnchorExit " + doctorId));
    }

    @Test
    public void aViewerBooksAShowFromItsNoticeOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomAudienceActivity.class).putExtra("id", "B1");
        LiveRoomAudienceActivity audience = Robolectric.buildActivity(LiveRoomAudienceActivity.class, intent).setup().get();
        TextView subscribe = audience.findViewById(R.id.view_notice).findViewById(R.id.tv_subscribe);
        await(() -> subscribe.isShown() && "立即预约".equals(subscribe.getText().toString()));
        subscribe.performClick();
        await(() -> "已预约".equals(subscribe.getText().toString()));
        assertEquals(1, server.records("live/booking").size());

        // the booked button books nothing more: the booking stays
        subscribe.performClick();
        com.fentedor.mediclientcbd.Screens.awaitRequests();
        assertEquals("已预约", subscribe.getText().toString());
        assertEquals(1, server.records("live/booking").size());
    }

    @Test
    public void aLiveLinkOpensTheShowForAViewerAndTheMeetingForItsHost() {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        String[] links = {"medidoctor://liveRoom", "medidoctor://liveRoom?id=L1&anchorId=anchor-1",
                "medidoctor://liveRoom?id=L1&anchorId=" + doctorId + "&conferenceType=1"};
        List<String> opened = new ArrayList<>();
        for (String link : links) {
            com.zallalio.common.router.RouterManager.getInstance().navigation(from, link);
            Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(com.fentedor.mediclientcbd.live.LiveSplashActivity.class.getName(), splash.getComponent().getClassName());
            Robolectric.buildActivity(com.fentedor.mediclientcbd.live.LiveSplashActivity.class, splash).setup();
            await(() -> true);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            opened.add(next == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                    : next.getComponent().getShortClassName() + " " + next.getStringExtra("id"));
        }
        // no show named: nothing opens; another's show: its audience screen; the doctor's own meeting: the host's screen
        assertEquals(List.of("暂无直播liveId", "com.zallalio.live.ui.audience.LiveRoomAudienceActivity L1",
                "com.zallalio.live.ui.meeting.NewMeetingAnchorActivity L1"), opened);
    }

    @Test
    public void aLiveLinkOpensTheLoginWhenSignedOut() {
        com.zallalio.common.util.SPUtil.save("logged_status", false);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        Robolectric.buildActivity(com.fentedor.mediclientcbd.live.LiveSplashActivity.class,
                new Intent().putExtra("id", "L1").putExtra("anchorId", "anchor-1")).setup();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(com.fentedor.mediclientcbd.ui.login.LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theAnchorMutesAViewerAndTheListRemembersIt() {
        LiveRoomAnchorActivity[] opened = new LiveRoomAnchorActivity[1];
        int roomId = goLive(opened);
        LiveRoomAnchorActivity anchor = opened[0];
        device("viewer-1").enterRoom(roomId, null);
        await(() -> "1".equals(((TextView) anchor.findViewById(R.id.tv_live_count)).getText().toString()));

        // the count opens the viewers with their mute buttons
        anchor.findViewById(R.id.tv_live_count).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("禁言"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        await(() -> heard.contains("onRecvRoomCustomMsg 700 10000 " + doctorId));
        assertEquals("viewer-1", server.records("live/forbid").get(0).get("userId").getAsString());
        ShadowDialog.getLatestDialog().dismiss();

        // opened again, the list read back from the server shows the viewer muted
        anchor.findViewById(R.id.tv_live_count).performClick();
        await(() -> ShadowDialog.getLatestDialog().isShowing() && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已禁言"));
    }

    @Test
    public void aMutedViewerCannotCommentUntilUnmuted() {
        TRTCLiveRoomImpl wang = device("anchor-1");
        wang.createRoom(2001, new TRTCLiveRoomDef.TRTCCreateRoomParam(), null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomAudienceActivity.class).putExtra("id", "L1");
        LiveRoomAudienceActivity audience = Robolectric.buildActivity(LiveRoomAudienceActivity.class, intent).setup().get();
        await(() -> heard.contains("onAudienceEnter " + doctorId));

        // the anchor's screen mutes the doctor (as its member list does): the input says so and stays shut
        com.zallalio.live.ui.common.RoomManager.getInstance().forbidMsg("2001", doctorId, true);
        await(() -> !server.records("live/forbid").isEmpty());
        audience.findViewById(R.id.btn_message_input).performClick();
        await(() -> "当前已被禁言，请联系管理员！".equals(toast()));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        com.zallalio.live.ui.common.RoomManager.getInstance().forbidMsg("2001", doctorId, false);
        await(() -> server.records("live/forbid").isEmpty());
        audience.findViewById(R.id.btn_message_input).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof com.zallalio.live.ui.widget.InputTextMsgDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }
}
