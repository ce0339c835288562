package com.fentedor.mediclientcbd.ui.refrerral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fentedor.maxim.router.Routers;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.activity.OldScreensTestBase;
import com.fentedor.mediclientcbd.ui.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A patient's referral notice (router://refrerralNotice): the receiving doctor shown and opened, and the referral order. */
public class ReferralNoticeTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"patient/referral/notice\":[{\"abstractId\":\"A1\",\"ReferralInfo\":[{\"toId\":\"d5\",\"toName\":\"Dr. Han\","
                + "\"fromHospital\":\"Town Clinic\",\"treatmentTime\":\"2024-06-01 09:00\",\"treatmentDepartment\":\"Cardiology\"}]},"
                + "{\"abstractId\":\"A2\",\"ReferralInfo\":[{\"toId\":\"d6\",\"toName\":\"Dr. Gao\"}]}],"
                + "\"doctor/sp\":[{\"id\":\"d5\",\"JSONDoctor\":[{\"realname\":\"Dr. Han\",\"hospitalName\":\"City Hospital\","
                + "\"department\":{\"name\":\"Neurology\"}}]},"
                + "{\"id\":\"d6\",\"JSONDoctor\":[{\"realname\":\"Dr. Gao\",\"description\":\"GP\"}]}]}";
    }

    @Test
    public void noticeShowsTheReceivingDoctorWhoseDetailsOpen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Routers.open(host, Uri.parse("router://refrerralNotice?abstractId=A1"));
        RefrerralNoticeActivity notice = open(RefrerralNoticeActivity.class, nextStarted(host));
        waitFor("the notice", () -> "Dr. Han".equals(text(notice, R.id.tv_name)));
        assertEquals("Cardiology", text(notice, R.id.tv_department));
        assertEquals("Town Clinic", text(notice, R.id.tv_hospital));

        click(notice, R.id.button_see);
        Intent order = nextStarted(notice);
        assertEquals(WebViewActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("url"), order.getStringExtra("url").endsWith("/patient/referral/showsingle/?abstractId=A1"));

        click(notice, R.id.layout_doctor);
        RefrerralDoctorDetailsActivity doctor = open(RefrerralDoctorDetailsActivity.class, nextStarted(notice));
        assertEquals("d5", doctor.getIntent().getStringExtra("doctorId"));
        waitFor("the doctor", () -> "City Hospital".equals(text(doctor, R.id.tv_hospital)));
        assertEquals("Neurology", text(doctor, R.id.tv_department));
    }

    @Test
    public void aDescriptionShorterThanThreeCharactersIsShown() {
        RefrerralDoctorDetailsActivity doctor = open(RefrerralDoctorDetailsActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RefrerralDoctorDetailsActivity.class).putExtra("doctorId", "d6"));
        waitFor("the doctor", () -> "GP".equals(text(doctor, R.id.tv_description)));
    }
}
