package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RatingBar;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.model.DoctorInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The older chat's evaluation of its doctor: three ratings and a comment, saved to the stand-in. */
public class EvaluationTest extends OldScreensTestBase {

    @Test
    public void evaluationReachesTheServer() {
        // what the older chat hands on: its doctor, the evaluation id, source 1 and a type by chat kind
        Bundle extras = new Bundle();
        extras.putSerializable("data", new Gson().fromJson("{\"doctorId\":\"d7\",\"doctorName\":\"Dr. Wang\"}", DoctorInfo.class));
        extras.putInt("id", 31);
        extras.putInt("source", 1);
        extras.putInt("type", 2);
        ChatingEvaluationActivity screen = open(ChatingEvaluationActivity.class, extras);
        ((RatingBar) screen.findViewById(R.id.ratingBar_response_speed)).setRating(4);
        ((RatingBar) screen.findViewById(R.id.ratingBar_service_attitude)).setRating(5);
        ((RatingBar) screen.findViewById(R.id.ratingBar_solve_problem)).setRating(3);
        type(screen, R.id.chating_evaluation_msg_edittext, "Quick and clear");
        assertEquals("15/140", text(screen, R.id.cahting_evaluation_content_size));

        click(screen, R.id.button_send);
        waitFor("the saved evaluation", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject saved = server.records("mobile/cbd/doctor/evaluation").get(0);
        assertEquals("d7", saved.get("doctor_id").getAsString());
        assertEquals("4", saved.get("res_speed").getAsString());
        assertEquals("5", saved.get("service_att").getAsString());
        assertEquals("3", saved.get("solve_pro").getAsString());
        assertEquals("Quick and clear", saved.get("content").getAsString());
        assertEquals("2", saved.get("type").getAsString());
    }

    @Test
    public void myEvaluationsSwitchPages() {
        MyEvaluationActivity screen = open(MyEvaluationActivity.class, (Bundle) null);
        androidx.viewpager.widget.ViewPager pages = (androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.tab_content);
        assertEquals("暂无未评价的咨询", ((android.widget.TextView) screen.getSupportFragmentManager().getFragments().get(0).getView()).getText().toString());
        click(screen, R.id.second);
        assertEquals(1, pages.getCurrentItem());
        assertEquals(screen.getResources().getColor(R.color.pink), ((android.widget.TextView) screen.findViewById(R.id.second)).getCurrentTextColor());
        assertEquals("暂无评价", ((android.widget.TextView) screen.getSupportFragmentManager().getFragments().get(1).getView()).getText().toString());
    }
}
