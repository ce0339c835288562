package com.fentedor.mediclientcbd.ui.form;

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
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.DoctorAssignListActivity;
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.UserScheduleListActivity;
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.address.DoctorAssignActivity;
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.issue.IssueListActivity;
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.issue.IssueWarnActivity;
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.address.DoctorAddressListActivity;
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.address.DoctorNewAddressActivity;
import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.fentedor.mediclientcbd.ui.form.user.AppointDiagnosisActivityNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A doctor's weekly schedule (opened from the doctor's home page with memberId), a morning slot
 * booked from it, and the appointment form that the slot opens.
 */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920: the forms scroll to their buttons
public class ScheduleAppointmentTest extends ScreenTestBase {

    private static String slot(String time, String type, int max) {
        return "{\"dateYYMMDD\":\"2030-06-03\",\"appointTime\":\"" + time + "\",\"assignTypeStr\":\"" + type
                + "\",\"assignTypeColor\":\"#00C2FF\",\"currentItemNum\":1,\"maxItemNum\":" + max
                + ",\"residentialAddress\":\"Town Clinic, Room 3\",\"address\":\"Room 3\"}";
    }

    @Override
    protected String seedRecords() {
        return "\"schedule/doctor/assign\":[{\"week\":\"Mon\",\"assignDate\":\"06-03\",\"doctorAssignRespList\":["
                + slot("08:00-12:00", "Clinic", 8) + "," + slot("14:00-17:00", "Full", 1) + "," + slot("", "无排班", 0) + "]},"
                + "{\"week\":\"Tue\",\"assignDate\":\"06-04\",\"doctorAssignRespList\":["
                + slot("08:00-12:00", "Clinic", 8) + "," + slot("14:00-17:00", "Clinic", 8) + "," + slot("", "无排班", 0) + "]}],"
                + "\"schedule/doctor/workspace\":[{\"id\":\"a1\",\"name\":\"Town Clinic\",\"residentialAddress\":\"Hebei, Room 3\",\"address\":\"Room 3\","
                + "\"provinceName\":\"Hebei\",\"type\":\"1\"},{\"id\":\"a2\",\"name\":\"City Hospital\",\"residentialAddress\":\"Hebei, Ward 2\",\"type\":\"1\"}],"
                // the doctor's own week (/schedule/list/) and what a slot of it holds
                + "\"schedule\":[{\"week\":\"Wed\",\"assignDate\":\"06-05\",\"dateYYMMDD\":\"2030-06-05\",\"doctorAssignRespList\":["
                + "{\"id\":\"w1\",\"dateYYMMDD\":\"2030-06-05\",\"assignTypeStr\":\"Ward\",\"assignTypeColor\":\"#00C2FF\"},"
                + "{\"assignTypeStr\":\"Clinic\",\"assignTypeColor\":\"#3AE888\"},{\"assignTypeStr\":\"Rest\",\"assignTypeColor\":\"#D1D1D1\"}],"
                + "\"scheduleRespList\":[{\"description\":\"Team meeting\",\"itemTypeColor\":\"#FF0000\"}]}],"
                + "\"schedule/assign/infomation\":[{\"id\":\"w1\",\"dateYYMMDD\":\"2030-06-05\",\"currentItemNum\":3,"
                + "\"residentialAddress\":\"Hebei, Room 3\",\"memberAddressId\":\"a1\"}],"
                // a patient's appointment waiting for the doctor (state 1), then the blank appointment form
                + "\"form\":[{\"id\":\"f5\",\"type\":\"1\",\"state\":\"1\",\"realname\":\"Sun\",\"serviceType\":\"Clinic\","
                + "\"appointDate\":\"2030-06-04\",\"appointTime\":\"14:00-17:00\",\"memberName\":\"Dr. Li\"},"
                + "{\"type\":\"1\",\"gradeList\":[\"Video\",\"Clinic\"],\"memberName\":\"Dr. Wu\",\"secret\":\"\"}]";
    }

    @Test
    public void bookedSlotOpensTheAppointmentThatIsSubmitted() {
        DoctorAssignListActivity schedule = open(DoctorAssignListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorAssignListActivity.class).putExtra("memberId", "d2"));
        RecyclerView days = schedule.findViewById(R.id.xRecyclerView);
        await(() -> texts(days).contains("Tue"));
        assertTrue(texts(days).toString(), texts(days).contains("Full"));
        Screens.assertRows(R.id.xRefreshLayout, days, "Tue");

        days.getChildAt(0).findViewById(R.id.tv_morning).performClick();
        Dialog booking = ShadowDialog.getLatestDialog();
        assertTrue(texts(booking.getWindow().getDecorView()).contains("预约人数1/8"));
        booking.findViewById(R.id.tv_submit).performClick();
        AppointDiagnosisActivityNew appointment = follow(schedule, AppointDiagnosisActivityNew.class);

        View root = appointment.findViewById(android.R.id.content);
        await(() -> texts(root).contains("Video"));
        ((EditText) appointment.findViewById(R.id.et_real_name)).setText("Qian");
        ((EditText) appointment.findViewById(R.id.et_telephone)).setText("13900000021");
        Screens.tap(appointment.findViewById(R.id.stv_send), null);

        List<JsonObject> forms = recordsOnce("form", 3);
        JsonObject sent = forms.get(2);
        assertEquals("1", sent.get("type").getAsString());
        assertEquals("d2", sent.get("receiverId").getAsString());
        assertEquals("2030-06-03", sent.get("appointDate").getAsString());
        assertEquals("08:00-12:00", sent.get("appointTime").getAsString());
        assertEquals("Video", sent.get("serviceType").getAsString());
        assertEquals("Qian", sent.get("realname").getAsString());
    }

    @Test
    public void aFailedRefreshEndsItsSpinner() {
        DoctorAssignListActivity schedule = open(DoctorAssignListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorAssignListActivity.class).putExtra("memberId", "d2"));
        RecyclerView days = schedule.findViewById(R.id.xRecyclerView);
        await(() -> texts(days).contains("Tue"));
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = schedule.findViewById(R.id.xRefreshLayout);
        server.stop(); // the network is gone
        assertTrue(refresh.autoRefresh());
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue("the failed refresh still spins", refresh.autoRefresh());
        assertTrue(texts(days).contains("Tue"));
    }

    @Test
    public void practiceAddressIsEdited() {
        // as the schedule form's area row opens it
        DoctorAddressListActivity places = open(DoctorAddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorAddressListActivity.class));
        RecyclerView rows = places.findViewById(R.id.xrv_list);
        await(() -> texts(rows).contains("Hebei, Room 3"));
        assertTrue(texts(rows).toString(), texts(rows).contains("City Hospital"));
        places.findViewById(R.id.right).performClick();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("Town Clinic")) rows.getChildAt(i).performClick();
        }
        DoctorNewAddressActivity edit = follow(places, DoctorNewAddressActivity.class);
        EditText address = ((AutoDeleteEditText) edit.findViewById(R.id.edt_address)).getEditText();
        await(() -> "Room 3".contentEquals(address.getText()));
        // the address shows: its text has a size and a colour that is not see-through
        assertTrue(address.getTextSize() > 0 && android.graphics.Color.alpha(address.getCurrentTextColor()) > 0);

        address.setText("");
        edit.findViewById(R.id.btn_save).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("请填写信息."));

        address.setText("Room 5");
        edit.findViewById(R.id.btn_save).performClick();
        await(edit::isFinishing);
        JsonObject saved = server.records("schedule/doctor/workspace").get(0);
        assertEquals("a1", saved.get("id").getAsString());
        assertEquals("Room 5", saved.get("address").getAsString());
    }

    @Test
    public void doctorsSlotIsAssignedFromTheScheduleForm() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ParseFormActivity.class).putExtra("type", "11").putExtra("title", "医生日程表")).create().get();
        UserScheduleListActivity week = follow(parse, UserScheduleListActivity.class);
        RecyclerView days = week.findViewById(R.id.xRecyclerView);
        await(() -> texts(days).contains("Wed"));
        assertTrue(texts(days).toString(), texts(days).contains("Ward") && texts(days).contains("Rest") && texts(days).contains("Team meeting"));

        days.getChildAt(0).findViewById(R.id.tv_morning_d).performClick();
        await(() -> shadowOf(week).peekNextStartedActivity() != null);
        DoctorAssignActivity slot = follow(week, DoctorAssignActivity.class);
        assertEquals("Hebei, Room 3", ((TextView) slot.findViewById(R.id.tv_area)).getText().toString());
        EditText limit = slot.findViewById(R.id.et_appoint_num);
        assertEquals("3", limit.getText().toString());
        limit.setText("");
        slot.findViewById(R.id.btn_save).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("请输入您的预约上限"));

        limit.setText("12");
        slot.findViewById(R.id.btn_save).performClick();
        await(slot::isFinishing);
        List<JsonObject> assigned = server.records("schedule/doctor/assign");
        JsonObject saved = assigned.get(assigned.size() - 1);
        assertEquals(1, saved.get("assignType").getAsInt());
        assertEquals(12, saved.get("maxItemNum").getAsInt());
        assertEquals("a1", saved.get("memberAddressId").getAsString());
        assertEquals("2030-06-05", saved.get("assignTime").getAsString());
    }

    @Test
    public void aDaysItemsAreListedAndOneIsAdded() {
        // the app's own request log names each address asked
        com.zallalio.common.log.MaxLog.init(true);
        com.zallalio.common.http.OkHttpManager.getInstance().debug(true);
        try {
            ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    ParseFormActivity.class).putExtra("type", "11")).create().get();
            UserScheduleListActivity week = follow(parse, UserScheduleListActivity.class);
            RecyclerView days = week.findViewById(R.id.xRecyclerView);
            await(() -> texts(days).contains("Wed"));
            days.getChildAt(0).performClick();
            IssueListActivity day = follow(week, IssueListActivity.class);
            RecyclerView items = day.findViewById(R.id.xRecyclerView);
            await(() -> texts(items).contains("Team meeting"));

            day.findViewById(R.id.right).performClick();
            IssueWarnActivity add = follow(day, IssueWarnActivity.class);
            ((EditText) add.findViewById(R.id.et_description)).setText("Ward round");
            add.findViewById(R.id.stv_save).performClick();
            await(add::isFinishing);
            await(() -> texts(items).contains("Ward round"));
            assertTrue(texts(items).contains("Team meeting"));
            JsonObject saved = server.records("schedule").get(0).getAsJsonArray("scheduleRespList").get(1).getAsJsonObject();
            assertEquals("2030-06-05 10:00", saved.get("startTime").getAsString());
            // the doctor's day is reloaded as the doctor's
            List<String> reloads = new java.util.ArrayList<>();
            for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("OkHttp")) {
                if (item.msg.contains("/schedule/list/schedule/")) reloads.add(item.msg);
            }
            assertTrue(reloads.toString(), !reloads.isEmpty() && reloads.stream().noneMatch(m -> m.contains("identity=1")));
        } finally {
            com.zallalio.common.log.MaxLog.init(false);
        }
    }

    @Test
    public void doctorAcceptsAnAppointmentFromItsCard() {
        ParseFormActivity card = Robolectric.buildActivity(ParseFormActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ParseFormActivity.class).putExtra("type", "1").putExtra("formId", "f5")).create().get();
        com.fentedor.mediclientcbd.ui.form.user.ServiceActivityDetailViewNew detail =
                follow(card, com.fentedor.mediclientcbd.ui.form.user.ServiceActivityDetailViewNew.class);
        View accept = detail.findViewById(R.id.stv_take);
        await(() -> accept.getVisibility() == View.VISIBLE);
        List<String> shown = texts(detail.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.contains("Sun") && shown.contains("Clinic") && shown.contains("2030-06-04   14:00-17:00"));

        Screens.tap(accept, null);
        await(detail::isFinishing);
        assertEquals("accept", server.records("form").get(0).get("lastAction").getAsString());
    }
}
