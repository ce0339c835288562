package com.fentedor.mediclientcbd.ui.visitrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.ParseFormActivity;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;
import com.fentedor.mediclientcbd.ui.visitrecord.view.VisitRecordView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A visit record, as medidoctor://serviceForm?type=15 opens it for the patient: the events the
 * stand-in offers, the checks of the form, and the record it keeps.
 */
public class VisitRecordTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        return "\"form\":[{\"type\":\"15\",\"memberRole\":\"1\",\"gradeList\":[\"Outpatient\",\"Checkup\",\"Other\"]}]";
    }

    @Test
    public void visitRecordIsKeptOnceComplete() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ParseFormActivity.class).putExtra("type", "15")).create().get();
        VisitRecordActivity record = follow(parse, VisitRecordActivity.class);
        // the list takes a generated id, so it is reached through its view
        RecyclerView events = ((VisitRecordView) record.findViewById(R.id.view_visit_record)).getRecyclerView();
        await(() -> texts(events).contains("Checkup"));
        events.getChildAt(0).performClick();

        ((EditText) record.findViewById(R.id.et_mechanism)).setText("City Hospital");
        ((EditText) record.findViewById(R.id.et_offices)).setText("Cardiology");
        ((EditText) record.findViewById(R.id.et_doctor)).setText("Dr. Sun");
        // no visit date yet: the form is refused
        record.findViewById(R.id.stv_save).performClick();
        assertEquals(1, server.records("form").size());

        record.findViewById(R.id.ll_visit_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        clickable(picker.getWindow().getDecorView(), "确定").performClick();
        String date = ((TextView) record.findViewById(R.id.tv_visit_time)).getText().toString();
        assertTrue(date, date.matches("\\d{4}年\\d{2}月\\d{2}日.*"));
        record.findViewById(R.id.stv_save).performClick();

        List<JsonObject> forms = recordsOnce("form", 2);
        JsonObject kept = forms.get(1);
        assertEquals("15", kept.get("type").getAsString());
        assertEquals("Outpatient", kept.get("serviceType").getAsString());
        assertEquals("City Hospital", kept.get("medicalOrganization").getAsString());
        assertEquals(date, kept.get("appointDate").getAsString());
        await(record::isFinishing);

        // the kept record, opened again from its card (the form's id)
        ParseFormActivity card = Robolectric.buildActivity(ParseFormActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ParseFormActivity.class).putExtra("type", "15").putExtra("formId", kept.get("id").getAsString())).create().get();
        await(() -> shadowOf(card).peekNextStartedActivity() != null);
        VisitRecordDetailActivity detail = follow(card, VisitRecordDetailActivity.class);
        await(() -> "City Hospital".contentEquals(((TextView) detail.findViewById(R.id.et_mechanism)).getText()));
        assertEquals(date, ((TextView) detail.findViewById(R.id.tv_visit_time)).getText().toString());
        assertEquals("Outpatient", ((TextView) detail.findViewById(R.id.tv_visit_event_content)).getText().toString());
    }
}
