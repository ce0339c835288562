package com.zallalio.live.ui.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zallalio.live.R;
import com.zallalio.live.model.TRTCLiveRoomDef;
import com.zallalio.live.model.impl.room.impl.RoomMembers;
import com.zallalio.live.ui.LiveTestBase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the anchor screen's first load decides: whether the doctor may go live, and whether an earlier show resumes. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AnchorStartTest extends LiveTestBase {

    @Rule
    public final TestName test = new TestName();

    @Override
    protected String seedRecords() {
        // what the anchor screen loads: the doctor's certification, and an earlier show that is still on
        if (test.getMethodName().startsWith("aBooked")) {
            return "\"live\":[{\"id\":\"B7\",\"appointmentType\":\"1\",\"appointmentInfo\":{\"descriptionTitle\":\"Knee scope live\",\"buttonStatus\":\"3\"}}]";
        }
        return test.getMethodName().startsWith("anUncertified")
                ? "\"live\":[{\"memberCertificateStatus\":\"0\",\"liveFlag\":\"0\",\"typeList\":[{\"id\":\"7\",\"name\":\"Cardiology\"}]}]"
                : "\"live\":[{\"memberCertificateStatus\":\"2\",\"liveFlag\":\"1\",\"id\":\"L9\",\"title\":\"Night rounds\",\"roomId\":\"3001\","
                        + "\"roomIdStr\":\"3001\",\"likeCount\":\"12\",\"typeList\":[{\"id\":\"7\",\"name\":\"Cardiology\"}]}]";
    }

    private LiveRoomAnchorActivity openAnchor(String message) {
        LiveRoomAnchorActivity anchor = Robolectric.buildActivity(LiveRoomAnchorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveRoomAnchorActivity.class)).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        return anchor;
    }

    @Test
    public void anUncertifiedDoctorIsSentToCertifyInsteadOfGoingLive() {
        LiveRoomAnchorActivity anchor = openAnchor("根据相关法律的规定，必须完成认证后才能开播。");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("取消"));
        find(dialog, "立即认证").performClick();
        Intent certify = shadowOf(anchor).getNextStartedActivity();
        assertEquals("com.fentedor.mediclientcbd.ui.certification.IdentityAuthenticationActivity", certify.getComponent().getClassName());
        assertTrue(anchor.isFinishing());

        // the identity screen on that intent: a card photo with no name leaves submit off; with the name it is sent for review
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.app.Activity identity = Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.certification.IdentityAuthenticationActivity.class, certify).setup().get();
        View submit = identity.findViewById(com.fentedor.mediclientcbd.R.id.btn_submit);
        await(() -> identity.findViewById(com.fentedor.mediclientcbd.R.id.ll_status).getVisibility() == View.GONE);
        assertTrue("no status yet", !identity.findViewById(com.fentedor.mediclientcbd.R.id.tv_status).isShown());
        identity.findViewById(com.fentedor.mediclientcbd.R.id.rl_uploadCard).performClick();
        assertEquals("com.zallalio.picture.PictureSelectorActivity", shadowOf(identity).getNextStartedActivity().getComponent().getClassName());
        java.io.File card = new java.io.File(identity.getCacheDir(), "card.jpg");
        try {
            java.nio.file.Files.write(card.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 7});
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        com.zallalio.picture.config.PictureSelectionConfig.getNewInstance().mResultCallBack.onResult(java.util.List.of(card.getPath()));
        assertEquals(View.VISIBLE, identity.findViewById(com.fentedor.mediclientcbd.R.id.ll_image).getVisibility());
        assertTrue("no name: submit stays off", !submit.isEnabled());
        ((TextView) identity.findViewById(com.fentedor.mediclientcbd.R.id.edt_realname)).setText("Li Ming");
        assertTrue(submit.isEnabled());
        submit.performClick();
        await(identity::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(identity).getResultCode());
        com.google.gson.JsonObject sent = server.records("realname").get(0);
        assertEquals("Li Ming", sent.get("realname").getAsString());
        assertEquals(1, sent.get("status").getAsInt());
        assertTrue(sent.has("cardurl"));

        // opened again: the name under review, read-only
        android.app.Activity again = Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.certification.IdentityAuthenticationActivity.class, certify).setup().get();
        await(() -> "Li Ming".equals(((TextView) again.findViewById(com.fentedor.mediclientcbd.R.id.edt_realname)).getText().toString()));
        assertEquals(again.getString(com.fentedor.mediclientcbd.R.string.identity_ing),
                ((TextView) again.findViewById(com.fentedor.mediclientcbd.R.id.tv_status)).getText().toString());
        assertTrue(!again.findViewById(com.fentedor.mediclientcbd.R.id.edt_realname).isEnabled());
        assertEquals(View.GONE, again.findViewById(com.fentedor.mediclientcbd.R.id.btn_submit).getVisibility());
    }

    @Test
    public void anEarlierShowStillOnResumesWithItsLikes() {
        RoomMembers.member(doctorId, null).createRoom(3001, new TRTCLiveRoomDef.TRTCCreateRoomParam(), null); // the show's room, kept from before
        LiveRoomAnchorActivity anchor = openAnchor("你之前有一场直播，是否恢复");
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        // after the countdown the doctor is back in the show's room, with the likes it had
        await(() -> "12".equals(((TextView) anchor.findViewById(R.id.like_count)).getText().toString()));
        assertEquals("直播号: 3001", ((TextView) anchor.findViewById(R.id.tv_live_id)).getText().toString());
        com.fentedor.mediclientcbd.Screens.assertInWindow(anchor.findViewById(R.id.btn_close));
        com.fentedor.mediclientcbd.Screens.assertInWindow(anchor.findViewById(R.id.iv_more));
    }

    @Test
    public void aBookedShowOpensOnItsNoticeWhoseBackLeaves() {
        LiveRoomAnchorActivity anchor = Robolectric.buildActivity(LiveRoomAnchorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveRoomAnchorActivity.class).putExtra("id", "B7")).setup().get();
        View back = anchor.findViewById(R.id.iv_notice_back);
        await(back::isShown);
        assertTrue(texts(anchor.findViewById(R.id.view_notice)).contains("Knee scope live"));
        com.fentedor.mediclientcbd.Screens.assertInWindow(back);
        assertTrue(!anchor.isFinishing());
        com.fentedor.mediclientcbd.Screens.tap(back, null);
        assertTrue(anchor.isFinishing());
    }
}
