package com.fentedor.mediclientcbd.ui.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.doctor.DoctorAdviceActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.DoctorAdviceRecordListActivity;
import com.fentedor.mediclientcbd.ui.form.user.BloodPressureRecordActivity;
import com.fentedor.mediclientcbd.ui.visitrecord.VisitRecordActivity;
import com.fentedor.mediclientcbd.ui.visitrecord.VisitRecordListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The record lists that a form's record button opens: their rows, and a row opening its form again. */
public class FormRecordListsTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        return "\"form\":[{\"id\":\"r1\",\"type\":\"20\",\"memberRole\":\"1\",\"date\":\"2024-05-01\",\"router\":\"medidoctor://serviceForm?type=20&formId=r1\","
                + "\"list\":[{\"title\":\"收缩压\",\"value\":\"135\"},{\"title\":\"舒张压\",\"value\":\"85\"}]},"
                + "{\"id\":\"r2\",\"type\":\"20\",\"memberRole\":\"1\",\"date\":\"2024-05-02\",\"list\":[{\"title\":\"收缩压\",\"value\":\"128\"}]},"
                + "{\"id\":\"r3\",\"type\":\"21\",\"memberRole\":\"1\",\"date\":\"2024-05-03\",\"list\":[{\"title\":\"血糖\",\"value\":\"6.1\"}]},"
                + "{\"id\":\"a1\",\"type\":\"12\",\"memberRole\":\"2\",\"date\":\"2024-06-01\",\"receiveDisplay\":\"患者:\",\"receiveName\":\"Zhou\","
                + "\"itemDisplay\":\"医嘱:\",\"content\":\"Low salt\",\"router\":\"medidoctor://serviceForm?type=12&formId=a1\"},"
                + "{\"id\":\"a2\",\"type\":\"12\",\"memberRole\":\"2\",\"date\":\"2024-06-02\",\"receiveName\":\"Qian\",\"content\":\"Walk daily\"},"
                + "{\"id\":\"v1\",\"type\":\"15\",\"memberRole\":\"1\",\"displayType\":\"1\",\"date\":\"2024-07-01\",\"serviceType\":\"Outpatient\","
                + "\"medicalOrganization\":\"City Hospital\",\"medicalDepartment\":\"Cardiology\",\"memberName\":\"Dr. Sun\",\"router\":\"medidoctor://serviceForm?type=15&formId=v1\"},"
                + "{\"id\":\"v2\",\"type\":\"15\",\"memberRole\":\"1\",\"displayType\":\"3\",\"date\":\"2024-07-02\",\"serviceType\":\"Checkup\","
                + "\"medicalOrganization\":\"Town Clinic\",\"memberName\":\"Qian\",\"conclusion\":\"Stable\"}]";
    }

    /** The form of the type, as medidoctor://serviceForm opens it, and the list its record button opens. */
    private static <T extends Activity> T records(String type, Class<? extends Activity> form, Class<T> list) {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ParseFormActivity.class).putExtra("type", type).putExtra("title", "form " + type)).create().get();
        Activity opened = follow(parse, form);
        opened.findViewById(R.id.right).performClick();
        return follow(opened, list);
    }

    private static View row(Activity list, String text) {
        View row = clickable(list.findViewById(android.R.id.content), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Clicks the list row that shows the text and returns the form it opened again. */
    private static Intent openRow(Activity list, String text) {
        row(list, text).performClick();
        Intent again = shadowOf(list).getNextStartedActivity();
        assertEquals(ParseFormActivity.class.getName(), again.getComponent().getClassName());
        return again;
    }

    @Test
    public void bloodPressureRecordsAreListedAndOneOpens() {
        FormRecordListActivity list = records("20", BloodPressureRecordActivity.class, FormRecordListActivity.class);
        View root = list.findViewById(android.R.id.content);
        await(() -> texts(root).contains("128"));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("135") && shown.contains("舒张压") && shown.contains("2024-05-01"));
        assertFalse(shown.contains("6.1"));
        Intent again = openRow(list, "135");
        assertEquals("r1", again.getStringExtra("formId"));
        assertEquals("20", again.getStringExtra("type"));
    }

    @Test
    public void doctorsAdvicesAreListedAndOneOpens() {
        DoctorAdviceRecordListActivity list = records("12", DoctorAdviceActivity.class, DoctorAdviceRecordListActivity.class);
        View root = list.findViewById(android.R.id.content);
        await(() -> texts(root).contains("Walk daily"));
        assertTrue(texts(root).toString(), texts(root).contains("Zhou") && texts(root).contains("Low salt"));
        assertFalse("an advice has no department", row(list, "Low salt").findViewById(R.id.tv_visit_department).isShown());
        assertEquals("a1", openRow(list, "Low salt").getStringExtra("formId"));
    }

    @Test
    public void visitRecordsShowTheirFieldsByDisplayTypeAndOneOpens() {
        VisitRecordListActivity list = records("15", VisitRecordActivity.class, VisitRecordListActivity.class);
        View root = list.findViewById(android.R.id.content);
        await(() -> texts(root).contains("Stable"));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("Cardiology") && shown.contains("Dr. Sun") && shown.contains("患者姓名:"));
        // the patient's name leads the second kind, its conclusion closes it
        View second = row(list, "Stable");
        assertEquals("Qian", ((TextView) second.findViewById(R.id.tv_visit_event_content)).getText().toString());
        assertEquals("Checkup", ((TextView) second.findViewById(R.id.tv_visit_organization_content)).getText().toString());
        assertEquals("v1", openRow(list, "City Hospital").getStringExtra("formId"));
    }
}
