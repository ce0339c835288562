package com.fentedor.mediclientcbd.ui.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zallalio.common.router.RouterManager;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.ui.chat.ChatTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The doctor's patients and their groups: a group's chip or a label filter narrows the patients; those selected under a label filter form a
 * new group, which the group screen renames; picked in choice mode, they are handed back to the customer picker.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
public class PatientGroupsTest extends ChatTestBase {

    @Override
    protected String seedRecords() {
        // the patient (1002) and the nurse (1003) are the doctor's patients (label type 4); the patient, a man born in 1950,
        // is in "Diabetes" and carries the doctor's label "Hypertension"; the nurse lives in the community cm1
        return "\"contact\":[{\"ownerId\":\"1001\",\"friendId\":\"1003\"}],\"friend/label\":[{\"ownerId\":\"1001\",\"type\":\"4\",\"friendId\":\"1002\"},{\"ownerId\":\"1001\",\"type\":\"4\",\"friendId\":\"1003\"}],"
                + "\"labels\":[{\"ownerId\":\"1001\",\"memberId\":\"1002\",\"personalLabelList\":[{\"labelName\":\"Hypertension\",\"labelType\":\"1\"}]}],"
                + "\"patient/label/map\":[{\"diseaseLabel\":[\"Hypertension\",\"Asthma\"],\"ageLabel\":[\"0-18\",\"60+\"],\"sexLabel\":[\"男\",\"女\"],"
                + "\"communityLabel\":[{\"id\":\"cm1\",\"name\":\"Sunshine\"},{\"id\":\"cm2\",\"name\":\"Riverside\"}]}],"
                + "\"patients/group\":[{\"id\":\"g1\",\"groupId\":\"g1\",\"ownerId\":\"1001\",\"groupName\":\"Diabetes\",\"patientList\":[\"1002\"]}]";
    }

    @Test
    public void patientsSelectedUnderALabelFilterFormANewGroupThatTheGroupScreenRenames() {
        RouterManager.getInstance().navigation(RuntimeEnvironment.getApplication(), "medidoctor://myCustomerList?type=4");
        MyCustomerActivity patients = open(MyCustomerActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        await(() -> shows(patients, "Li Lei", "Han Mei", "Diabetes"));
        findShown(patients.getWindow().getDecorView(), "Diabetes").performClick();
        await(() -> shows(patients, "Li Lei") && !texts(patients).contains("Han Mei"));
        findShown(patients.getWindow().getDecorView(), "Diabetes").performClick(); // tapped again: the chip is cleared
        await(() -> shows(patients, "Li Lei", "Han Mei"));
        // the sex filter brings the grouping button
        Screens.tap(patients.findViewById(R.id.ll_disease_sex_type), null);
        Screens.tap(patients.findViewById(R.id.bq_dialog_layout), "男");
        Screens.tap(patients.findViewById(R.id.bq_dialog_layout), "确定");
        await(() -> shows(patients, "Li Lei") && !texts(patients).contains("Han Mei"));
        // nothing selected: no group is made
        Screens.tap(patients.findViewById(R.id.szfz_btn), null);
        assertTrue(server.records("patients/group").size() == 1);
        Screens.tap(patients.findViewById(R.id.qs_layout), null);
        Screens.tap(patients.findViewById(R.id.szfz_btn), null);

        // in the shared test JVM an earlier test's screen may still start one late: those are passed over
        await(() -> {
            for (ShadowActivity.IntentForResult next; (next = shadowOf(patients).peekNextStartedActivityForResult()) != null;
                    shadowOf(patients).getNextStartedActivityForResult()) {
                if (next.requestCode == 100) {
                    return true;
                }
            }
            return false;
        });
        Intent fz = shadowOf(patients).getNextStartedActivityForResult().intent;
        assertEquals(FzCustomerActivity.class.getName(), fz.getComponent().getClassName());
        FzCustomerActivity groups = open(FzCustomerActivity.class, fz);
        // the first (newest) group is chosen: its patients show
        await(() -> shows(groups, "Group 2", "Li Lei") && !texts(groups).contains("Han Mei"));
        Screens.tap(groups.findViewById(R.id.szfz_btn_list), "编辑");
        await(() -> shows(groups, "保存", "Group 2"));
        ((EditText) findShown(groups.getWindow().getDecorView(), "Group 2")).setText("Follow-up");
        androidx.recyclerview.widget.RecyclerView list = groups.findViewById(R.id.rl_top_view_group_recycler);
        Object edited = list.getAdapter();
        groups.findViewById(R.id.szfz_btn_list).performClick();
        await(() -> "Follow-up".equals(server.records("patients/group").get(1).get("groupName").getAsString()));
        assertEquals("[\"" + id(PATIENT) + "\"]", server.records("patients/group").get(1).get("patientList").toString());
        // in edit mode again (once the saved groups are listed anew), a group's remove mark deletes it
        await(() -> list.getAdapter() != edited);
        Screens.tap(groups.findViewById(R.id.szfz_btn_list), "编辑");
        await(() -> groups.findViewById(R.id.cloce_img).isShown());
        android.widget.ImageView remove = groups.findViewById(R.id.cloce_img);
        assertTrue(remove.getDrawable() != null);
        Screens.assertInWindow(remove);
        Screens.tap(remove, null);
        await(() -> server.records("patients/group").size() == 1);
    }

    @Test
    public void aDiseaseACommunityAndAnAgeLabelEachNarrowThePatients() {
        RouterManager.getInstance().navigation(RuntimeEnvironment.getApplication(), "medidoctor://myCustomerList?type=4");
        MyCustomerActivity patients = open(MyCustomerActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        await(() -> shows(patients, "Li Lei", "Han Mei"));
        narrow(patients, R.id.ll_disease_type, "Hypertension", "Li Lei", "Han Mei");
        narrow(patients, R.id.ll_disease_jw_type, "Sunshine", "Han Mei", "Li Lei");
        narrow(patients, R.id.ll_disease_age_type, "60+", "Li Lei", "Han Mei");
    }

    /** Picks one label of a filter bar: only the patient that fits is listed; reset, both are. */
    private static void narrow(MyCustomerActivity patients, int bar, String label, String fits, String not) {
        Screens.tap(patients.findViewById(bar), null);
        Screens.tap(patients.findViewById(R.id.bq_dialog_layout), label);
        Screens.tap(patients.findViewById(R.id.bq_dialog_layout), "确定");
        await(() -> shows(patients, fits) && !texts(patients).contains(not));
        Screens.tap(patients.findViewById(bar), null);
        Screens.tap(patients.findViewById(R.id.bq_dialog_layout), "重置");
        await(() -> shows(patients, "Li Lei", "Han Mei"));
    }

    @Test
    public void patientsPickedInChoiceModeAreHandedBackToTheCustomerPicker() {
        // the extras the customer picker's "my patients" row sends
        Intent asked = new Intent(RuntimeEnvironment.getApplication(), MyCustomerActivity.class)
                .putExtra("type", "4").putExtra("isChoiceSel", true).putExtra("is_single_choice", false);
        MyCustomerActivity patients = open(MyCustomerActivity.class, asked);
        await(() -> shows(patients, "Li Lei", "Han Mei", "Diabetes")); // all listed before the chip narrows them
        findShown(patients.getWindow().getDecorView(), "Diabetes").performClick();
        await(() -> shows(patients, "Li Lei") && !texts(patients).contains("Han Mei"));
        assertFalse(patients.findViewById(R.id.btn_confirm).isEnabled());
        patients.findViewById(R.id.qs_layout).performClick();
        patients.findViewById(R.id.btn_confirm).performClick();

        assertTrue(patients.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(patients).getResultCode());
        // the picker reads them from the preferences on this result
        String picked = RuntimeEnvironment.getApplication().getSharedPreferences("spselects", 0).getString("selects", "[]");
        assertTrue(picked, picked.contains(id(PATIENT)) && !picked.contains(id(NURSE)));
    }

    @Test
    public void selectAllAfterTheListReloadsPicksEveryPatient() {
        Intent asked = new Intent(RuntimeEnvironment.getApplication(), MyCustomerActivity.class)
                .putExtra("type", "4").putExtra("isChoiceSel", true).putExtra("is_single_choice", false);
        MyCustomerActivity patients = open(MyCustomerActivity.class, asked);
        await(() -> shows(patients, "Li Lei", "Han Mei", "Diabetes"));
        findShown(patients.getWindow().getDecorView(), "Diabetes").performClick();
        await(() -> shows(patients, "Li Lei") && !texts(patients).contains("Han Mei"));
        patients.findViewById(R.id.qs_layout).performClick();
        findShown(patients.getWindow().getDecorView(), "Diabetes").performClick(); // the chip cleared: both listed anew
        await(() -> shows(patients, "Li Lei", "Han Mei"));
        patients.findViewById(R.id.qs_layout).performClick();
        patients.findViewById(R.id.btn_confirm).performClick();

        String picked = RuntimeEnvironment.getApplication().getSharedPreferences("spselects", 0).getString("selects", "[]");
        assertTrue(picked, picked.contains(id(PATIENT)) && picked.contains(id(NURSE)));
    }
}
