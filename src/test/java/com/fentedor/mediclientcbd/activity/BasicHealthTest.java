package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.model.ExposeHistoryItem;
import com.fentedor.mediclientcbd.util.NetworkHelper;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Basic health, opened from the personal data screen: allergies and exposures saved, then read back. */
public class BasicHealthTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13300133004\",\"password\":\"pw\",\"realName\":\"Li Na\"}]}";
    }

    private static ListView exposures(BasicHealthActivity screen) {
        return (ListView) screen.findViewById(R.id.listView_expose_history);
    }

    @Test
    public void savedHealthReadsBack() {
        signIn("13300133004", "pw");
        BasicHealthActivity screen = open(BasicHealthActivity.class, (android.os.Bundle) null);
        waitFor("the empty record", () -> ((RadioButton) screen.findViewById(R.id.radio_no)).isChecked());
        click(screen, R.id.radio_yes);
        type(screen, R.id.add_medical_history_name, "Penicillin");
        click(screen, R.id.radio_expose_history_yes);
        exposures(screen).performItemClick(null, 1, 1);
        exposures(screen).performItemClick(null, 3, 3);

        click(screen, R.id.button_title_right);
        waitFor("the saved record", screen::isFinishing);
        assertEquals("提交成功", lastToast());
        JsonObject saved = server.records("member/health").get(0);
        assertEquals("2,4", saved.get("exposeIds").getAsString());
        assertEquals(2, saved.get("exposeStatus").getAsInt());
        assertEquals("Penicillin", saved.get("allergies").getAsString());

        // on another device (no kept answer) the record comes from the stand-in
        NetworkHelper helper = new NetworkHelper(screen);
        helper.saveHealthInfo(helper.getUserId(), "");
        BasicHealthActivity again = open(BasicHealthActivity.class, (android.os.Bundle) null);
        waitFor("the record", () -> ((RadioButton) again.findViewById(R.id.radio_yes)).isChecked());
        assertEquals("Penicillin", text(again, R.id.add_medical_history_name));
        assertTrue(((RadioButton) again.findViewById(R.id.radio_expose_history_yes)).isChecked());
        assertEquals(true, ((ExposeHistoryItem) exposures(again).getAdapter().getItem(3)).isSelected());
        assertEquals(false, ((ExposeHistoryItem) exposures(again).getAdapter().getItem(2)).isSelected());
    }

    /** An exposure saved as yes and then changed to no is saved as no. */
    @Test
    public void exposureChangedToNoIsSaved() {
        signIn("13300133004", "pw");
        BasicHealthActivity screen = open(BasicHealthActivity.class, (android.os.Bundle) null);
        waitFor("the empty record", () -> ((RadioButton) screen.findViewById(R.id.radio_no)).isChecked());
        click(screen, R.id.radio_expose_history_yes);
        exposures(screen).performItemClick(null, 1, 1);
        click(screen, R.id.button_title_right);
        waitFor("the saved record", screen::isFinishing);
        assertEquals(2, server.records("member/health").get(0).get("exposeStatus").getAsInt());

        BasicHealthActivity again = open(BasicHealthActivity.class, (android.os.Bundle) null);
        assertTrue(((RadioButton) again.findViewById(R.id.radio_expose_history_yes)).isChecked());
        click(again, R.id.radio_expose_history_no);
        click(again, R.id.button_title_right);
        waitFor("the changed record", again::isFinishing);
        awaitRequests();
        assertEquals(1, server.records("member/health").get(0).get("exposeStatus").getAsInt());
    }

    /** Several exposures ticked in the picker that the record opens come back joined. */
    @Test
    public void exposuresTickedInThePickerComeBack() {
        signIn("13300133004", "pw");
        ImproveHealthRecodersActivity screen = open(ImproveHealthRecodersActivity.class, (android.os.Bundle) null);
        click(screen, R.id.layout_expose_history);
        SelectItemActivity picker = open(SelectItemActivity.class, nextStarted(screen));
        ListView items = (ListView) picker.findViewById(R.id.listView_select_item);
        items.performItemClick(null, 1, 1);
        items.performItemClick(null, 3, 3);
        click(picker, R.id.right);
        assertEquals("Chemicals,Radiation", shadowOf(picker).getResultIntent().getStringExtra("value"));
    }

    @Test
    public void improvedRecordIsAddedThenChanged() {
        signIn("13300133004", "pw");
        ImproveHealthRecodersActivity screen = open(ImproveHealthRecodersActivity.class, (android.os.Bundle) null);
        type(screen, R.id.medical_name_et, "Pollen");
        click(screen, R.id.layout_expose_history);
        Intent asked = nextStarted(screen);
        assertEquals(SelectItemActivity.class.getName(), asked.getComponent().getClassName());
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("value", "Farm animals"));
        click(screen, R.id.right);
        waitFor("the added record", screen::isFinishing);
        assertEquals("Farm animals", server.records("patient/healthextinfo").get(0).get("exposeHistory").getAsString());

        ImproveHealthRecodersActivity again = open(ImproveHealthRecodersActivity.class, (android.os.Bundle) null);
        waitFor("the record", () -> "Pollen".equals(text(again, R.id.medical_name_et)));
        assertEquals("Farm animals", text(again, R.id.basic_expose_history_et));
        type(again, R.id.medical_name_et, "Pollen, dust");
        click(again, R.id.right);
        waitFor("the changed record", again::isFinishing);
        assertEquals(1, server.records("patient/healthextinfo").size());
        assertEquals("Pollen, dust", server.records("patient/healthextinfo").get(0).get("allergy").getAsString());
    }
}
