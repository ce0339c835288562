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
public class AnchorStartTest extends LiveTestBase {

    @Rule
    public final TestName test = new TestName();

    @Override
    protected String seedRecords() {
        // what the anchor screen loads: the doctor's certification, and an earlier show that is still on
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
        assertEquals("com.fentedor.mediclientcbd.ui.certification.IdentityAuthenticationActivity",
                shadowOf(anchor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(anchor.isFinishing());
    }

    @Test
    public void anEarlierShowStillOnResumesWithItsLikes() {
        RoomMembers.member(doctorId, null).createRoom(3001, new TRTCLiveRoomDef.TRTCCreateRoomParam(), null); // the show's room, kept from before
        LiveRoomAnchorActivity anchor = openAnchor("你之前有一场直播，是否恢复");
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        // after the countdown the doctor is back in the show's room, with the likes it had
        await(() -> "12".equals(((TextView) anchor.findViewById(R.id.like_count)).getText().toString()));
        assertEquals("直播号: 3001", ((TextView) anchor.findViewById(R.id.tv_live_id)).getText().toString());
    }
}
