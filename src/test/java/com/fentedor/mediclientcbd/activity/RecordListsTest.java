package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.model.DiseaseRecord;
import com.fentedor.mediclientcbd.model.DoctorInfo;
import com.google.gson.Gson;

import org.junit.Test;

/** The lists the older screens load the same way: a doctor's evaluations, the member's drug applications. */
public class RecordListsTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"mobile/cbd/doctor/evaluation\":["
                + "{\"doctor_id\":\"d1\",\"content\":\"Quick answer\",\"res_speed\":5,\"service_att\":4,\"solve_pro\":3},"
                + "{\"doctor_id\":\"d2\",\"content\":\"Elsewhere\",\"res_speed\":1,\"service_att\":1,\"solve_pro\":1},"
                + "{\"doctor_id\":\"d1\",\"content\":\"Very kind\",\"res_speed\":5,\"service_att\":5,\"solve_pro\":4}],"
                + "\"mobile/cbd/member/mb/drugs\":[{\"diseaseName\":\"Hypertension\",\"contactPhone\":\"13900000001\"},"
                + "{\"diseaseName\":\"Diabetes\",\"contactPhone\":\"13900000002\"}]}";
    }

    private ListView rows(android.app.Activity screen, int id, int count) {
        ListView list = (ListView) screen.findViewById(id);
        waitFor("the rows", () -> list.getAdapter().getCount() == count);
        return list;
    }

    @Test
    public void evaluationsOfTheDoctorWithTheirAverageScore() {
        Bundle extras = new Bundle();
        extras.putSerializable("data", new Gson().fromJson("{\"doctorId\":\"d1\"}", DoctorInfo.class));
        UserEvaluationActivity screen = open(UserEvaluationActivity.class, extras);
        ListView list = rows(screen, R.id.user_evaluation_listview, 2);
        assertEquals("4.7  Very kind", list.getAdapter().getItem(0));
        assertEquals("4.0  Quick answer", list.getAdapter().getItem(1));
        assertEquals(View.GONE, screen.findViewById(R.id.user_evaluation_empty_textview).getVisibility());
    }

    @Test
    public void drugApplicationsListedAndOneOpened() {
        ApplyRecordDiseaseActivity screen = open(ApplyRecordDiseaseActivity.class, (Bundle) null);
        ListView list = rows(screen, R.id.apply_record_listview, 2);
        assertEquals("Diabetes  13900000002", list.getAdapter().getItem(0));
        list.performItemClick(null, 1, 0);
        Intent details = nextStarted(screen);
        assertEquals(ApplyDiseaseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Hypertension", ((DiseaseRecord) details.getSerializableExtra("data")).getDiseaseName());
    }
}
