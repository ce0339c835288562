package com.zallalio.live.ui.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zallalio.live.ui.LiveTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A doctor whom the platform has not certified may not go live: the anchor screen sends the doctor to certify. */
public class AnchorCertificateTest extends LiveTestBase {

    @Override
    protected String seedRecords() {
        // what the anchor screen loads: the doctor is not certified
        return "\"live\":[{\"memberCertificateStatus\":\"0\",\"liveFlag\":\"0\",\"typeList\":[{\"id\":\"7\",\"name\":\"Cardiology\"}]}]";
    }

    @Test
    public void anUncertifiedDoctorIsSentToCertifyInsteadOfGoingLive() {
        LiveRoomAnchorActivity anchor = Robolectric.buildActivity(LiveRoomAnchorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveRoomAnchorActivity.class)).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("根据相关法律的规定，必须完成认证后才能开播。"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("取消"));
        find(dialog, "立即认证").performClick();
        assertEquals("com.fentedor.mediclientcbd.ui.certification.IdentityAuthenticationActivity",
                shadowOf(anchor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(anchor.isFinishing());
    }
}
