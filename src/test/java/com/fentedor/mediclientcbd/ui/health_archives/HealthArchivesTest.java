package com.fentedor.mediclientcbd.ui.health_archives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A member's health archive (medidoctor://healthRecord?memberId=..): the record of the stand-in
 * shown, edited, and submitted when the editable archive is left.
 */
public class HealthArchivesTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        return "\"health/records\":[{\"memberId\":\"p7\",\"state\":\"1\",\"realname\":\"Zhao\",\"telephone\":\"13900000007\","
                + "\"age\":\"58\",\"medicationHistory\":\"aspirin\",\"emergencyContact\":\"Zhao Jr\",\"medicalRecordInformationList\":[]}]";
    }

    @Test
    public void editedArchiveIsSubmittedOnLeaving() {
        HealthArchivesAddActivity archive = open(HealthArchivesAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HealthArchivesAddActivity.class).putExtra("memberId", "p7"));
        EditText name = archive.findViewById(R.id.include_form_health_person_info).findViewById(R.id.et_real_name);
        await(() -> "Zhao".equals(name.getText().toString()));
        assertTrue(texts(archive.findViewById(android.R.id.content)).contains("13900000007"));

        name.setText("Zhao Min");
        archive.findViewById(R.id.titlebar_navigation).performClick();

        List<JsonObject> records = recordsOnce("health/records", 2);
        JsonObject submitted = records.get(records.size() - 1);
        assertEquals("Zhao Min", submitted.get("realname").getAsString());
        assertEquals("Zhao Jr", submitted.get("emergencyContact").getAsString());
        await(archive::isFinishing);
    }
}
