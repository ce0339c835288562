package com.fentedor.mediclientcbd.ui.form.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.TradeScreens;
import com.fentedor.mediclientcbd.ui.database.SelectDataBaseActivity;
import com.fentedor.mediclientcbd.ui.form.ParseFormActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * A notice (medidoctor://serviceForm?type=10) and a health education (type=13) sent to contacts that
 * the doctor picks, and the sent ones listed by the form's record button.
 */
public class NoticeEducationTest extends TradeScreens {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\",\"nickname\":\"Dr. Wu\"},"
                + "{\"username\":\"13800000002\",\"password\":\"pw2\",\"nickname\":\"Dr. Lin\"},"
                + "{\"username\":\"13800000003\",\"password\":\"pw3\",\"nickname\":\"Dr. Chen\"}],"
                + "\"contact\":[{\"ownerId\":\"1001\",\"friendId\":\"1002\"},{\"ownerId\":\"1001\",\"friendId\":\"1003\"}],"
                + "\"content/document/types\":[{\"category\":\"1\",\"title\":\"Guides\"}],\"content/document\":[{\"id\":\"d1\",\"type\":\"1\",\"title\":\"Hypertension guide\",\"displayTime\":\"2024-01-02\"}]}";
    }

    private <T extends Activity> T form(String type, Class<T> screen) {
        signIn("13800000001", "pw1");
        Bundle extras = new Bundle();
        extras.putString("type", type);
        extras.putString("title", "form " + type);
        Robolectric.buildActivity(ParseFormActivity.class, intent(ParseFormActivity.class, extras)).create();
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** Picks the contacts on the customer list that the form opens for its result. */
    private static void pick(Activity form, String... names) {
        form.findViewById(R.id.ll_add_contact_users).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        SelectCustomerActivity pick = open(SelectCustomerActivity.class, asked.intent);
        await(() -> shown(pick).contains(names[names.length - 1]));
        for (String name : names) clickRow(pick, name);
        pick.findViewById(R.id.btn_confirm).performClick();
        shadowOf(form).callOnActivityResult(asked.requestCode, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
    }

    /** The form that the stand-in holds once one was sent. */
    private JsonObject sent() {
        await(() -> !server.records("form").isEmpty());
        return server.records("form").get(0);
    }

    @Test
    public void noticeIsSentToThePickedContactsAndListed() {
        DoctorNoticeActivity notice = form("10", DoctorNoticeActivity.class);
        pick(notice, "Dr. Lin", "Dr. Chen");
        assertEquals("已选择2人", ((TextView) notice.findViewById(R.id.tv_added_health_users_num)).getText().toString());
        ((EditText) notice.findViewById(R.id.et_health_edu_title)).setText("Clinic closed Friday");
        ((EditText) notice.findViewById(R.id.include_form_media_add).findViewById(R.id.et_description)).setText("Open again Monday");
        notice.findViewById(R.id.stv_send).performClick();

        JsonObject form = sent();
        assertEquals("10", form.get("type").getAsString());
        assertEquals("Clinic closed Friday", form.get("title").getAsString());
        assertEquals("Open again Monday", form.get("description").getAsString());
        assertEquals("[\"1002\",\"1003\"]", form.get("userIds").toString());
        await(notice::isFinishing);

        notice.findViewById(R.id.right).performClick();
        Intent records = nextStarted();
        assertEquals(10, records.getIntExtra("type", 0));
        NoticeListActivity list = open(NoticeListActivity.class, records);
        await(() -> shown(list).contains("Clinic closed Friday"));
        assertTrue(shown(list), shown(list).contains("一键通知"));
    }

    @Test
    public void healthEducationIsSentWithItsDocumentToOneContact() {
        HealthEducationActivity education = form("13", HealthEducationActivity.class);
        pick(education, "Dr. Chen");
        education.findViewById(R.id.ll_add_health_video).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(education).getNextStartedActivityForResult();
        SelectDataBaseActivity documents = open(SelectDataBaseActivity.class, asked.intent);
        await(() -> find(documents.getWindow().getDecorView(), "Hypertension guide") != null);
        View row = find(documents.getWindow().getDecorView(), "Hypertension guide");
        while (row.findViewById(R.id.iv_check) == null) row = (View) row.getParent();
        row.findViewById(R.id.iv_check).performClick();
        documents.findViewById(R.id.btn_send).performClick();
        shadowOf(education).callOnActivityResult(asked.requestCode, shadowOf(documents).getResultCode(), shadowOf(documents).getResultIntent());
        await(() -> shown(education).contains("Hypertension guide"));

        ((EditText) education.findViewById(R.id.et_health_edu_title)).setText("Salt and blood pressure");
        education.findViewById(R.id.stv_send).performClick();
        JsonObject form = sent();
        assertEquals("13", form.get("type").getAsString());
        assertEquals("Salt and blood pressure", form.get("title").getAsString());
        assertEquals("[\"1003\"]", form.get("userIds").toString());
        assertEquals("[\"d1\"]", form.get("documentIdList").toString());
        await(education::isFinishing);
    }

    /** A customer group's notice or health education entry, opened as it opens them with the group's customers, and sent. */
    private JsonObject sentToGroup(Class<? extends Activity> screen, String type, String title) {
        Bundle group = new Bundle();
        group.putString("type", type);
        group.putString("title", "form " + type);
        group.putString("userIdStr", "1002;1003");
        Activity form = open(screen, intent(screen, group));
        ((EditText) form.findViewById(R.id.et_health_edu_title)).setText(title);
        form.findViewById(R.id.stv_send).performClick();
        await(() -> server.records("form").stream().anyMatch(f -> title.equals(f.get("title").getAsString())));
        return server.records("form").stream().filter(f -> title.equals(f.get("title").getAsString())).findFirst().get();
    }

    @Test
    public void groupsNoticeAndHealthEducationGoToTheCustomersOfTheGroup() {
        signIn("13800000001", "pw1");
        JsonObject notice = sentToGroup(PlDoctorNoticeActivity.class, "10", "Flu shots this week");
        assertEquals("10", notice.get("type").getAsString());
        assertEquals("[\"1002\",\"1003\"]", notice.get("userIds").toString());
        JsonObject education = sentToGroup(PlHealthEducationActivity.class, "13", "Salt and blood pressure");
        assertEquals("13", education.get("type").getAsString());
        assertEquals("[\"1002\",\"1003\"]", education.get("userIds").toString());
    }

    @Test
    public void groupsHealthEducationGoesToTheContactsPickedOnIt() {
        signIn("13800000001", "pw1");
        Bundle group = new Bundle();
        group.putString("type", "13");
        group.putString("title", "form 13");
        group.putString("userIdStr", "1002;1003");
        PlHealthEducationActivity education = open(PlHealthEducationActivity.class, intent(PlHealthEducationActivity.class, group));
        pick(education, "Dr. Chen");
        assertEquals("已选择1人", ((TextView) education.findViewById(R.id.tv_added_health_users_num)).getText().toString());
        ((EditText) education.findViewById(R.id.et_health_edu_title)).setText("Walk daily");
        education.findViewById(R.id.stv_send).performClick();
        assertEquals("[\"1003\"]", sent().get("userIds").toString());
    }

    @Test
    public void aPickedContactIsRemovedFromTheChosenBeforeSending() {
        DoctorNoticeActivity notice = form("10", DoctorNoticeActivity.class);
        notice.findViewById(R.id.ll_add_contact_users).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(notice).getNextStartedActivityForResult();
        SelectCustomerActivity pick = open(SelectCustomerActivity.class, asked.intent);
        await(() -> shown(pick).contains("Dr. Chen"));
        clickRow(pick, "Dr. Lin");
        clickRow(pick, "Dr. Chen");

        // the count opens the chosen ones, where one is deleted
        pick.findViewById(R.id.tv_select_num).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(pick).getNextStartedActivityForResult();
        DeleteCustomerActivity chosen = open(DeleteCustomerActivity.class, edit.intent);
        await(() -> shown(chosen).contains("Dr. Lin"));
        View row = find(chosen.getWindow().getDecorView(), "Dr. Lin");
        while (row.findViewById(R.id.iv_delete) == null) row = (View) row.getParent();
        row.findViewById(R.id.iv_delete).performClick();
        chosen.findViewById(R.id.right).performClick();
        shadowOf(pick).receiveResult(edit.intent, shadowOf(chosen).getResultCode(), shadowOf(chosen).getResultIntent());
        assertEquals("1人︿", ((TextView) pick.findViewById(R.id.tv_select_num)).getText().toString());

        pick.findViewById(R.id.btn_confirm).performClick();
        shadowOf(notice).callOnActivityResult(asked.requestCode, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        notice.findViewById(R.id.stv_send).performClick();
        assertEquals("[\"1003\"]", sent().get("userIds").toString());
    }
}
