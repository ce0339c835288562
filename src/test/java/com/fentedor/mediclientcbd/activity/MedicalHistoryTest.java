package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.bean.DiseaseHistory;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** The diagnoses of basic health: two added (a name required), listed newest first, one changed. */
public class MedicalHistoryTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13300133006\",\"password\":\"pw\"}]}";
    }

    private AddMedicalHistoryActivity add(Intent intent, String name) {
        AddMedicalHistoryActivity screen = open(AddMedicalHistoryActivity.class, intent);
        type(screen, R.id.past_medical_history_et, name);
        type(screen, R.id.family_medical_et, name + " since 2019");
        click(screen, R.id.right);
        waitFor("the saved diagnosis", screen::isFinishing);
        return screen;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void diagnosesAreAddedListedAndChanged() {
        signIn("13300133006", "pw");
        BasicHealthActivity health = open(BasicHealthActivity.class, (android.os.Bundle) null);
        click(health, R.id.basic_me_medical_history_layout);
        MedicalHistoryActivity list = open(MedicalHistoryActivity.class, nextStarted(health));
        click(list, R.id.right);
        Intent adding = nextStarted(list);
        AddMedicalHistoryActivity empty = open(AddMedicalHistoryActivity.class, adding);
        click(empty, R.id.right);
        assertEquals(empty.getString(R.string.write_medical_history), lastToast());
        add(adding, "Hypertension");
        add(adding, "Diabetes");

        list.onRefresh();
        ListView rows = (ListView) list.findViewById(R.id.health_medical_listview);
        waitFor("the diagnoses", () -> rows.getAdapter().getCount() >= 2);
        assertEquals("Diabetes", ((DiseaseHistory) rows.getAdapter().getItem(0)).getName());
        Screens.assertRows(R.id.health_medical_refresh, rows, "Diabetes");
        rows.performItemClick(null, 1, 1);
        Intent editing = nextStarted(list);
        add(editing, "Hypertension, treated");
        shadowOf(list).receiveResult(editing, Activity.RESULT_OK, null);
        waitFor("the changed list", () -> "Hypertension, treated".equals(((DiseaseHistory) rows.getAdapter().getItem(1)).getName()));
        List<JsonObject> kept = server.records("patient/diseasehistory");
        assertEquals(2, kept.size());
        assertEquals("1006", kept.get(0).get("type").getAsString());
    }

    @Test
    public void familyHistoryIsKeptByRelative() {
        signIn("13300133006", "pw");
        BasicHealthActivity health = open(BasicHealthActivity.class, (android.os.Bundle) null);
        click(health, R.id.basic_family_history_layout);
        FamilyTypeActivity relatives = open(FamilyTypeActivity.class, nextStarted(health));
        ListView rows = (ListView) relatives.findViewById(R.id.family_type_listview);
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals(relatives.getString(R.string.fq_bs), rows.getAdapter().getItem(1));
        rows.performItemClick(null, 1, 1);
        MedicalHistoryActivity father = open(MedicalHistoryActivity.class, nextStarted(relatives));
        click(father, R.id.right);
        add(nextStarted(father), "Gout");
        assertEquals("2", server.records("patient/diseasehistory").get(0).get("type").getAsString());
    }
}
