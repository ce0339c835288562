package com.fentedor.mediclientcbd.ui.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.user.BloodPressureRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The service forms, opened as medidoctor://serviceForm?type=.. opens them (ParseFormActivity). */
public class ServiceFormTest extends ScreenTestBase {

    private static Intent serviceForm(String type, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), ParseFormActivity.class)
                .putExtra("type", type).putExtra("title", title);
    }

    @Test
    public void bloodPressureRecordIsSubmitted() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, serviceForm("20", "血压记录")).create().get();
        BloodPressureRecordActivity form = follow(parse, BloodPressureRecordActivity.class);
        await(() -> form.findViewById(R.id.et_real_name) != null);

        ((EditText) form.findViewById(R.id.et_real_name)).setText("Wang");
        ((EditText) form.findViewById(R.id.et_telephone)).setText("13900000001");
        RecyclerView rows = form.findViewById(R.id.tlv_blood_pressure_record).findViewById(R.id.rv_info);
        String[] values = {"135", "85", "72"};
        for (int i = 0; i < values.length; i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.et_description)).setText(values[i]);
        }
        form.findViewById(R.id.stv_send).performClick();

        List<JsonObject> forms = recordsOnce("form", 1);
        JsonObject sent = forms.get(0);
        assertEquals("20", sent.get("type").getAsString());
        assertEquals("Wang", sent.get("realname").getAsString());
        assertEquals("135", sent.get("systolicPressure").getAsString());
        assertEquals("85", sent.get("diastolicPressure").getAsString());
        assertEquals("72", sent.get("heartRate").getAsString());
        await(form::isFinishing);
        assertTrue(form.isFinishing());
    }
}
