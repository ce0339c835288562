package com.fentedor.mediclientcbd.ui.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;
import com.fentedor.mediclientcbd.ui.form.doctor.SelectCustomerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Referrals: a new one sent (medidoctor://referral), and received ones accepted or refused (referralDetails). */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920: the forms scroll to their buttons
public class ReferralTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        // the signed-in doctor is the stand-in's first account, id 1001
        return "\"transfer/member\":[{\"id\":\"1001\",\"nickname\":\"Dr. Li\",\"departmentName\":\"Cardiology\",\"hospitalName\":\"Town Clinic\"},"
                + "{\"id\":\"p1\",\"realname\":\"Zhou\",\"age\":\"66\",\"telephone\":\"13900000011\",\"tagList\":[\"hypertension\"]},"
                + "{\"id\":\"d2\",\"nickname\":\"Dr. Wu\",\"departmentName\":\"Neurology\",\"hospitalName\":\"City Hospital\"}],"
                // lists show the newest first, so the type seeded last is offered (and chosen) first
                + "\"transfer/type\":[{\"value\":\"Inpatient\"},{\"value\":\"Outpatient\"}],"
                + "\"transfer/reason\":[{\"value\":\"Needs a specialist\"},{\"value\":\"Needs equipment\"}],"
                + "\"transfer\":[{\"id\":\"t1\",\"patientName\":\"Zhou\",\"created\":\"5/1/2024 10:00\",\"titleText\":\"Referral in\",\"referralName\":\"Dr. Wu\",\"receiverName\":\"Dr. Li\","
                + "\"transferType\":\"Outpatient\",\"transferReason\":\"Needs equipment\",\"buttonType\":\"1\",\"buttonText\":\"Accept\"},"
                + "{\"id\":\"t2\",\"patientName\":\"Qian\",\"created\":\"5/2/2024 10:00\",\"titleText\":\"Referral out\",\"referralName\":\"Dr. Li\",\"receiverName\":\"Dr. Wu\","
                + "\"transferType\":\"Inpatient\",\"transferReason\":\"Needs a specialist\",\"buttonType\":\"4\",\"buttonText\":\"Cancel\"},"
                + "{\"id\":\"t3\",\"patientName\":\"Sun\",\"created\":\"5/3/2024 10:00\",\"titleText\":\"Referral in\",\"transferType\":\"Outpatient\",\"transferReason\":\"Needs a specialist\","
                + "\"videoList\":[{\"url\":\"https://files.example/c.mp4\"}],\"buttonType\":\"3\",\"buttonText\":\"Add record\"}],"
                // the doctor's recent patients (type 3), whom a typed name filters
                + "\"form/member/recent\":[{\"type\":\"3\",\"realname\":\"Zhou Min\",\"username\":\"13900000012\"},{\"type\":\"3\",\"realname\":\"Wang Fang\"}]";
    }

    private static void choose(Activity screen, View picker, String id) {
        Screens.tap(picker, null);
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SelectCustomerActivity.class.getName(), asked.getComponent().getClassName());
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("id", id));
    }

    private static void tapRow(View titleList, String text) {
        RecyclerView rows = titleList.findViewById(R.id.rv_info);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) rows.getChildAt(i).performClick();
        }
    }

    @Test
    public void newReferralIsSent() {
        InitiateReferralActivityNew referral = open(InitiateReferralActivityNew.class,
                new Intent(RuntimeEnvironment.getApplication(), InitiateReferralActivityNew.class));
        View sender = referral.findViewById(R.id.include_form_fq_doctor);
        await(() -> "Dr. Li".contentEquals(((TextView) sender.findViewById(R.id.et_real_name_doc)).getText()));

        choose(referral, referral.findViewById(R.id.hz_iv_contact), "p1");
        TextView patient = referral.findViewById(R.id.include_form_perinfo).findViewById(R.id.et_real_name);
        await(() -> "Zhou".contentEquals(patient.getText()));
        View receiver = referral.findViewById(R.id.include_form_js_doctor);
        choose(referral, receiver.findViewById(R.id.iv_contact), "d2");
        await(() -> "Dr. Wu".contentEquals(((TextView) receiver.findViewById(R.id.et_real_name_doc)).getText()));
        View reasons = referral.findViewById(R.id.tlv_appoint_diagnosis_reason);
        await(() -> texts(reasons).contains("Needs equipment"));

        // no reason chosen yet: nothing is sent
        Screens.tap(referral.findViewById(R.id.stv_send), null);
        assertEquals(3, server.records("transfer").size());

        tapRow(reasons, "Needs equipment");
        Screens.tap(referral.findViewById(R.id.stv_send), null);
        List<JsonObject> sent = recordsOnce("transfer", 4);
        JsonObject form = sent.get(3);
        assertEquals("Zhou", form.get("realname").getAsString());
        assertEquals("1001", form.get("referralId").getAsString());
        assertEquals("d2", form.get("receiverId").getAsString());
        assertEquals("City Hospital", form.get("receiverHospital").getAsString());
        assertEquals("Outpatient", form.get("transferType").getAsString());
        assertEquals("Needs equipment", form.get("transferReason").getAsString());
    }

    @Test
    public void referralFromAOneToOneChatIsNoGroupChat() {
        // as the form list of a one-to-one chat (chat type 1) opens medidoctor://referral
        InitiateReferralActivityNew referral = open(InitiateReferralActivityNew.class,
                new Intent(RuntimeEnvironment.getApplication(), InitiateReferralActivityNew.class)
                        .putExtra("formSessionId", "s9").putExtra("chatType", "1"));
        View sender = referral.findViewById(R.id.include_form_fq_doctor);
        await(() -> "Dr. Li".contentEquals(((TextView) sender.findViewById(R.id.et_real_name_doc)).getText()));
        choose(referral, referral.findViewById(R.id.hz_iv_contact), "p1");
        await(() -> "Zhou".contentEquals(((TextView) referral.findViewById(R.id.include_form_perinfo).findViewById(R.id.et_real_name)).getText()));
        View receiver = referral.findViewById(R.id.include_form_js_doctor);
        choose(referral, receiver.findViewById(R.id.iv_contact), "d2");
        await(() -> "Dr. Wu".contentEquals(((TextView) receiver.findViewById(R.id.et_real_name_doc)).getText()));
        View reasons = referral.findViewById(R.id.tlv_appoint_diagnosis_reason);
        await(() -> texts(reasons).contains("Needs equipment"));
        tapRow(reasons, "Needs equipment");
        Screens.tap(referral.findViewById(R.id.stv_send), null);
        JsonObject form = recordsOnce("transfer", 4).get(3);
        assertEquals("s9", form.get("formSessionId").getAsString());
        assertEquals("0", form.get("isGroupChat").getAsString());
    }

    @Test
    public void typedPatientNameFiltersTheRecentPatientsAndOneFillsTheForm() {
        InitiateReferralActivityNew referral = open(InitiateReferralActivityNew.class,
                new Intent(RuntimeEnvironment.getApplication(), InitiateReferralActivityNew.class));
        View patient = referral.findViewById(R.id.include_form_perinfo);
        TextView name = patient.findViewById(R.id.et_real_name);
        name.setText("Z");
        await(() -> {
            name.setText("Zh");
            android.widget.PopupWindow shown = shadowOf(referral.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        RecyclerView rows = shadowOf(referral.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_list);
        await(() -> texts(rows).contains("Zhou Min"));
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).performClick();
        assertEquals("Zhou Min", name.getText().toString());
        assertEquals("13900000012", ((TextView) patient.findViewById(R.id.et_telephone)).getText().toString());
    }

    @Test
    public void receivedReferralIsAcceptedAndSentOneCancelled() {
        InitiateReferralActivityDetailNew in = open(InitiateReferralActivityDetailNew.class,
                new Intent(RuntimeEnvironment.getApplication(), InitiateReferralActivityDetailNew.class).putExtra("id", "t1"));
        View root = in.findViewById(android.R.id.content);
        await(() -> texts(root).contains("Needs equipment"));
        assertTrue(texts(root).contains("Dr. Wu"));
        Screens.tap(in.findViewById(R.id.btn_referral), null);
        Intent asked = shadowOf(in).getNextStartedActivityForResult().intent;
        ReceptionInfoActivity reception = open(ReceptionInfoActivity.class, asked);
        ((TextView) reception.findViewById(R.id.edt_department)).setText("Neurology 2");
        reception.findViewById(R.id.btn_referral).performClick();
        await(() -> record("t1").has("status"));
        assertEquals("1", record("t1").get("status").getAsString());
        assertEquals("Neurology 2", record("t1").get("receiverDepartment").getAsString());

        InitiateReferralActivityDetailNew out = open(InitiateReferralActivityDetailNew.class,
                new Intent(RuntimeEnvironment.getApplication(), InitiateReferralActivityDetailNew.class).putExtra("id", "t2"));
        await(() -> texts(out.findViewById(android.R.id.content)).contains("Cancel"));
        Screens.tap(out.findViewById(R.id.btn_referral), null);
        clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out.getString(R.string.determine)).performClick();
        await(() -> record("t2").has("status"));
        assertEquals("2", record("t2").get("status").getAsString());
        await(out::isFinishing);
    }

    private JsonObject record(String id) {
        for (JsonObject r : server.records("transfer")) {
            if (id.equals(r.get("id").getAsString())) return r;
        }
        throw new AssertionError("no referral " + id);
    }

    @Test
    public void referralRecordsAreListedAndOneOpens() {
        InitiateReferralActivityNew referral = open(InitiateReferralActivityNew.class,
                new Intent(RuntimeEnvironment.getApplication(), InitiateReferralActivityNew.class));
        referral.findViewById(R.id.right).performClick();
        ReferralMinutesActivity records = follow(referral, ReferralMinutesActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv_minutes);
        await(() -> texts(rows).contains("Zhou") && texts(rows).contains("Qian"));
        Screens.assertRows(R.id.xRefreshLayout, rows, "Zhou");
        assertTrue(texts(rows).toString(), texts(rows).contains("2024-05-01") && texts(rows).contains("Dr. Wu"));

        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("Zhou")) rows.getChildAt(i).performClick();
        }
        InitiateReferralActivityDetailNew detail = follow(records, InitiateReferralActivityDetailNew.class);
        await(() -> texts(detail.findViewById(android.R.id.content)).contains("Needs equipment"));
    }

    @Test
    public void receivedReferralShowsItsVideo() {
        InitiateReferralActivityDetailNew detail = open(InitiateReferralActivityDetailNew.class,
                new Intent(RuntimeEnvironment.getApplication(), InitiateReferralActivityDetailNew.class).putExtra("id", "t3"));
        View root = detail.findViewById(android.R.id.content);
        await(() -> texts(root).contains("Add record"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.xrv_extra_video_detail)).getAdapter().getItemCount());
    }

    @Test
    public void medicalRecordIsAddedToAReceivedReferral() {
        InitiateReferralActivityDetailNew detail = open(InitiateReferralActivityDetailNew.class,
                new Intent(RuntimeEnvironment.getApplication(), InitiateReferralActivityDetailNew.class).putExtra("id", "t3"));
        await(() -> texts(detail.findViewById(android.R.id.content)).contains("Add record"));
        Screens.tap(detail.findViewById(R.id.btn_referral), null);
        Intent asked = shadowOf(detail).getNextStartedActivityForResult().intent;
        AddReferralInfoActivity add = open(AddReferralInfoActivity.class, asked);
        assertTrue(texts(add.findViewById(android.R.id.content)).contains(add.getString(R.string.medical_record)));

        add.findViewById(R.id.right).performClick();
        await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertTrue(texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()).contains(add.getString(R.string.please_fillin_medical_record)));
        assertTrue(!add.isFinishing());

        ((TextView) add.findViewById(R.id.edt_content)).setText("CT done, no bleeding");
        add.findViewById(R.id.right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        JsonObject record = recordsOnce("transfer/record", 1).get(0);
        assertEquals("CT done, no bleeding", record.get("content").getAsString());
        assertEquals(0, record.getAsJsonArray("image").size());
    }

    @Test
    public void recordWithoutANameShowsNothingOfTheRowBefore() {
        RecyclerView rows = listOn(screen -> new com.fentedor.mediclientcbd.ui.referral.adapter.ReferralMedicalRecordsListAdapter(screen, new java.util.ArrayList<>()));
        com.fentedor.mediclientcbd.ui.referral.adapter.ReferralMedicalRecordsListAdapter adapter = (com.fentedor.mediclientcbd.ui.referral.adapter.ReferralMedicalRecordsListAdapter) rows.getAdapter();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        adapter.replaceAll(java.util.Collections.singletonList(gson.fromJson("{\"realname\":\"Zhou\",\"updated\":\"0\"}",
                com.fentedor.mediclientcbd.data.referral.MedicalRecordsData.class)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(rows).contains("Zhou"));

        adapter.replaceAll(java.util.Collections.singletonList(gson.fromJson("{\"realname\":\"\"}",
                com.fentedor.mediclientcbd.data.referral.MedicalRecordsData.class)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(rows).toString(), Screens.texts(rows).isEmpty());
        assertEquals(0, rows.getChildAt(0).getHeight());
    }

    @Test
    public void voiceClipWhoseDownloadFailsStaysInTheForm() {
        RecyclerView clips = listOn(screen -> new com.fentedor.mediclientcbd.ui.referral.adapter.UploadAudioListAdapter(screen, new java.util.ArrayList<>()));
        com.fentedor.mediclientcbd.ui.referral.adapter.UploadAudioListAdapter adapter = (com.fentedor.mediclientcbd.ui.referral.adapter.UploadAudioListAdapter) clips.getAdapter();
        String url = "http://127.0.0.1:1/gone_15.amr"; // nothing answers there
        adapter.replaceAll(java.util.Collections.singletonList(new com.fentedor.mediclientcbd.data.upload.UploadAudioData(2, url)));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        clips.getChildAt(0).performClick();
        await(() -> adapter.getStringAudioUrl().contains(url));
        assertEquals(View.GONE, clips.getChildAt(0).findViewById(R.id.iv_uploading).getVisibility());
    }

    @Test
    public void clearedVoiceNotesLeaveNoCellBehind() {
        RecyclerView clips = listOn(screen -> new com.fentedor.mediclientcbd.ui.referral.adapter.ReferralDetailsListAudioAdapter(screen, new java.util.ArrayList<>()));
        com.fentedor.mediclientcbd.ui.referral.adapter.ReferralDetailsListAudioAdapter adapter = (com.fentedor.mediclientcbd.ui.referral.adapter.ReferralDetailsListAudioAdapter) clips.getAdapter();
        adapter.replaceAll(java.util.Collections.singletonList("https://files.example/voice_15.amr"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, clips.getChildCount());

        adapter.replaceAll(null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, clips.getChildCount());
    }

    @Test
    public void aVoiceNoteWhoseDownloadFailsStopsItsSpinner() {
        RecyclerView clips = listOn(screen -> new com.fentedor.mediclientcbd.ui.referral.adapter.ReferralDetailsListAudioAdapter(screen, new java.util.ArrayList<>()));
        com.fentedor.mediclientcbd.ui.referral.adapter.ReferralDetailsListAudioAdapter adapter = (com.fentedor.mediclientcbd.ui.referral.adapter.ReferralDetailsListAudioAdapter) clips.getAdapter();
        adapter.replaceAll(java.util.Collections.singletonList("http://127.0.0.1:1/gone_16.amr")); // nothing answers there
        shadowOf(android.os.Looper.getMainLooper()).idle();

        clips.getChildAt(0).findViewById(R.id.rl_root).performClick();
        View spinner = clips.getChildAt(0).findViewById(R.id.iv_uploading);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        await(() -> spinner.getVisibility() == View.GONE);
    }

    /** A list on a plain screen, showing the rows of the adapter made for that screen. */
    private static RecyclerView listOn(java.util.function.Function<Activity, RecyclerView.Adapter<?>> adapter) {
        Activity screen = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rows = new RecyclerView(screen);
        rows.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(screen));
        rows.setAdapter(adapter.apply(screen));
        screen.setContentView(rows);
        return rows;
    }
}
