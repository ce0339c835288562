package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.bean.DoctorData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The doctors to sign, after basic information: listed on a pull, a doctor opened, a signing there closes the list too. */
public class RecommendTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13400134004\",\"password\":\"pw\"}],"
                + "\"doctor\":[{\"id\":\"d1\",\"realname\":\"Dr. Wang\"},{\"id\":\"d2\",\"realname\":\"Dr. Zhao\"}]}";
    }

    /** The doctors' list pulled, as it is opened after basic information (isCallBack) or on its own. */
    private RecommendActivity listed(boolean callBack) {
        Bundle extras = new Bundle();
        extras.putBoolean("isCallBack", callBack);
        RecommendActivity screen = open(RecommendActivity.class, extras);
        screen.onRefresh();
        ListView list = (ListView) screen.findViewById(R.id.all_doctor_listview);
        waitFor("the doctors", () -> list.getAdapter().getCount() >= 2);
        return screen;
    }

    @Test
    public void recommendedDoctorOpensAndASigningCloses() {
        RecommendActivity screen = listed(true);
        ListView list = (ListView) screen.findViewById(R.id.all_doctor_listview);
        assertEquals("Dr. Zhao", ((DoctorData) list.getAdapter().getItem(0)).getRealname());
        Screens.assertRows(R.id.all_doctor_refresh, list, "Dr. Zhao");

        list.performItemClick(null, 1, 1);
        Intent details = nextStarted(screen);
        assertEquals(DoctorDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("d1", details.getStringExtra("doctorId"));
        assertTrue(details.getBooleanExtra("isCallBack", false));

        shadowOf(screen).receiveResult(details, Activity.RESULT_OK, new Intent());
        assertTrue(screen.isFinishing());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("是否预约", false));
    }

    /** The sign button of a doctor: the signed-in member's family doctor becomes him at the stand-in. */
    @Test
    public void signingReachesTheServer() {
        signIn("13400134004", "pw");
        RecommendActivity screen = listed(true);
        ListView list = (ListView) screen.findViewById(R.id.all_doctor_listview);

        list.getAdapter().getView(0, null, list).findViewById(R.id.recomm_sign_tv).performClick();
        waitFor("the signing", () -> server.user("13400134004").has("signedDoctorId"));
        assertEquals("d2", server.user("13400134004").get("signedDoctorId").getAsString());
        waitFor("the notice", () -> shadowOf(screen).getResultIntent() != null);
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("是否预约", false));

        // a second doctor: the member is asked first, as only one family doctor is kept, and the change is signed
        ListView doctors = (ListView) listed(false).findViewById(R.id.all_doctor_listview);
        doctors.getAdapter().getView(1, null, doctors).findViewById(R.id.recomm_sign_tv).performClick();
        String asked = "您已经签约Dr. Zhao医生，只能签约一位家庭医生，确认要改签为Dr. Wang医生？";
        waitFor("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null && asked.equals(
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString()));
        android.app.Dialog question = ShadowDialog.getLatestDialog();
        question.findViewById(R.id.btnRight).performClick();
        waitFor("the change", () -> "d1".equals(server.user("13400134004").get("signedDoctorId").getAsString()));
    }
}
