package com.fentedor.mediclientcbd.ui.visitrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.ui.form.ParseFormActivity;
import com.fentedor.mediclientcbd.ui.form.PrescriptionActivity;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;
import com.fentedor.mediclientcbd.ui.visitrecord.view.VisitRecordView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A visit record, as medidoctor://serviceForm?type=15 opens it for the patient: the events the
 * stand-in offers, the checks of the form, and the record it keeps.
 */
public class VisitRecordTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        return "\"form\":[{\"type\":\"15\",\"memberRole\":\"1\",\"gradeList\":[\"Outpatient\",\"Checkup\",\"Other\"]},"
                // a doctor's visit record (subtype 2) with its prescription made (state 4)
                + "{\"id\":\"v9\",\"type\":\"15\",\"memberRole\":\"2\",\"subtype\":\"2\",\"state\":\"4\",\"realname\":\"Zhou\",\"prescriptionLink\":\"https://rx.example/v9\","
                + "\"prescriptionPrintpreviewLink\":\"https://rx.example/v9/print\",\"linkShareInfo\":{\"title\":\"Prescription\",\"url\":\"https://rx.example/v9/share\"}},"
                // the doctor's blank visit record
                + "{\"type\":\"15\",\"memberRole\":\"2\",\"gradeList\":[\"First visit\",\"Follow-up\",\"其它\"]}],"
                // the areas a new address is picked from
                + "\"user/province\":[{\"id\":\"p1\",\"name\":\"Hebei\"}],\"user/city\":[{\"id\":\"c1\",\"provinceId\":\"p1\",\"name\":\"Baoding\"}],"
                + "\"user/district\":[{\"id\":\"x1\",\"cityId\":\"c1\",\"name\":\"Lianchi\"},{\"id\":\"x2\",\"cityId\":\"c9\",\"name\":\"Elsewhere\"}],"
                + "\"user/town\":[{\"id\":\"w1\",\"districtId\":\"x1\",\"name\":\"Dongguan\"}],"
                // the pictures and a video of the doctor's file folder
                + "\"folder\":[{\"msgId\":\"i1\",\"type\":\"2\",\"sectionTitle\":\"2024-02\",\"multimedia\":{\"url\":\"https://files.example/a.png\"}},"
                + "{\"msgId\":\"i2\",\"type\":\"2\",\"sectionTitle\":\"2024-03\",\"multimedia\":{\"url\":\"https://files.example/b.png\"}},"
                + "{\"msgId\":\"i3\",\"type\":\"2\",\"sectionTitle\":\"2024-03\",\"multimedia\":{\"url\":\"https://files.example/c.mp4\",\"multimediaType\":\"2\",\"duration\":\"75.5\"}}]";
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
        assertEquals(3, server.records("form").size());

        Screens.tap(record.findViewById(R.id.ll_visit_time), "就诊时间");
        Dialog picker = ShadowDialog.getLatestDialog();
        clickable(picker.getWindow().getDecorView(), "确定").performClick();
        String date = ((TextView) record.findViewById(R.id.tv_visit_time)).getText().toString();
        assertTrue(date, date.matches("\\d{4}年\\d{2}月\\d{2}日.*"));
        record.findViewById(R.id.stv_save).performClick();

        List<JsonObject> forms = recordsOnce("form", 4);
        JsonObject kept = forms.get(3);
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

    @Test
    public void eventNameTypedBeforeTheFreeEntryIsChosenIsKept() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ParseFormActivity.class).putExtra("type", "15")).create().get();
        VisitRecordActivity record = follow(parse, VisitRecordActivity.class);
        RecyclerView events = ((VisitRecordView) record.findViewById(R.id.view_visit_record)).getRecyclerView();
        await(() -> texts(events).contains("Other"));
        ((EditText) events.getChildAt(2).findViewById(R.id.et_input_event)).setText("Dental cleaning");
        events.getChildAt(2).performClick();
        await(() -> !events.isLayoutRequested());
        record.findViewById(R.id.stv_save).performClick();
        assertEquals("Dental cleaning", recordsOnce("form", 4).get(3).get("serviceType").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920: the form scrolls to its buttons
    public void prescriptionOfAVisitIsShownAndPreviewedForPrint() {
        ParseFormActivity card = Robolectric.buildActivity(ParseFormActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ParseFormActivity.class).putExtra("type", "15").putExtra("formId", "v9")).create().get();
        await(() -> shadowOf(card).peekNextStartedActivity() != null);
        VisitRecordDoctorDetailActivity visit = follow(card, VisitRecordDoctorDetailActivity.class);
        View take = visit.findViewById(R.id.stv_take);
        await(() -> take.getVisibility() == View.VISIBLE);
        assertEquals("Zhou", ((TextView) visit.findViewById(R.id.tv_real_name)).getText().toString());

        Screens.tap(take, null);
        PrescriptionActivity prescription = follow(visit, PrescriptionActivity.class);
        assertEquals("https://rx.example/v9", shadowOf(web(prescription.getWindow().getDecorView())).getLastLoadedUrl());
        TextView print = prescription.findViewById(R.id.stv_take);
        assertEquals(prescription.getString(R.string.preview_print), print.getText().toString());
        print.performClick();
        PrescriptionActivity preview = follow(prescription, PrescriptionActivity.class);
        assertEquals("https://rx.example/v9/print", shadowOf(web(preview.getWindow().getDecorView())).getLastLoadedUrl());
        assertEquals(preview.getString(R.string.print_confirm), ((TextView) preview.findViewById(R.id.stv_take)).getText().toString());
    }

    @Test
    public void prescriptionWithoutAPrintPreviewIsShared() {
        holder.AppHolder.getInstance().init(RuntimeEnvironment.getApplication());
        PrescriptionActivity prescription = open(PrescriptionActivity.class, new Intent(RuntimeEnvironment.getApplication(), PrescriptionActivity.class)
                .putExtra("type", "0").putExtra("title", "Prescription").putExtra("shareUrl", "https://rx.example/v9/share").putExtra("isShare", true));
        prescription.findViewById(R.id.right).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static WebView web(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = web(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The doctor's visit record, opened as the form parser opens it for a doctor. */
    private VisitRecordDoctorActivity openDoctorsRecord() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ParseFormActivity.class).putExtra("type", "15").putExtra("memberRole", "2")).create().get();
        return follow(parse, VisitRecordDoctorActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920: the form scrolls to its buttons
    public void doctorsVisitRecordIsKeptWithAPrescriptionAsked() {
        VisitRecordDoctorActivity record = openDoctorsRecord();
        RecyclerView events = record.findViewById(R.id.visit_event_view).findViewById(R.id.rv_info);
        await(() -> texts(events).contains("Follow-up"));
        for (int i = 0; i < events.getChildCount(); i++) {
            if (texts(events.getChildAt(i)).contains("Follow-up")) events.getChildAt(i).findViewById(R.id.item_layout).performClick();
        }
        ((EditText) record.findViewById(R.id.include_form_person).findViewById(R.id.et_real_name)).setText("Qian");
        ((EditText) record.findViewById(R.id.layout_chief_add).findViewById(R.id.et_description)).setText("Headache for 3 days");
        Screens.tap(record.findViewById(R.id.stv_take), null);

        JsonObject kept = recordsOnce("form", 4).get(3);
        assertEquals("15", kept.get("type").getAsString());
        assertEquals("2", kept.get("memberRole").getAsString());
        assertEquals("Qian", kept.get("realname").getAsString());
        assertEquals("Follow-up", kept.get("serviceType").getAsString());
        assertEquals("2", kept.get("formState").getAsString());
        assertEquals("Headache for 3 days", kept.getAsJsonObject("chiefComplaint").get("description").getAsString());
        await(record::isFinishing);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920: the form scrolls to its buttons
    public void doctorsVisitRecordSavedAfterARefusedTakeAsksNoPrescription() {
        VisitRecordDoctorActivity record = openDoctorsRecord();
        await(() -> texts(record.findViewById(R.id.visit_event_view)).contains("Follow-up"));
        ((EditText) record.findViewById(R.id.include_form_person).findViewById(R.id.et_real_name)).setText("Qian");
        // a video that failed to upload: the take is refused, the video removed and the form saved
        com.fentedor.mediclientcbd.ui.referral.adapter.UploadVideoListAdapter videos = (com.fentedor.mediclientcbd.ui.referral.adapter.UploadVideoListAdapter)
                ((RecyclerView) record.findViewById(R.id.layout_chief_add).findViewById(R.id.xrv_extra_video)).getAdapter();
        videos.uploadData(new java.util.ArrayList<>(List.of(new com.fentedor.mediclientcbd.data.upload.UploadVideoData("/none/visit.mp4", 0))));
        Screens.tap(record.findViewById(R.id.stv_take), null);
        assertEquals(3, server.records("form").size());
        videos.remove(0);
        Screens.tap(record.findViewById(R.id.stv_save), null);
        JsonObject kept = recordsOnce("form", 4).get(3);
        assertEquals("Qian", kept.get("realname").getAsString());
        assertTrue(kept.toString(), !kept.has("formState") || !"2".equals(kept.get("formState").getAsString()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920: the form scrolls to its buttons
    public void remoteReferralFormNeedsItsHistoriesAndIsSent() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ParseFormActivity.class).putExtra("type", "24")).create().get();
        LongRangeRecordDoctorActivity referral = follow(parse, LongRangeRecordDoctorActivity.class);
        await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // the blank form loaded, names typed after it
        View person = referral.findViewById(R.id.include_form_person);
        ((EditText) person.findViewById(R.id.et_real_name)).setText("Kong");
        ((EditText) person.findViewById(R.id.et_age)).setText("70");
        ((EditText) person.findViewById(R.id.et_telephone)).setText("13900000031");
        Screens.tap(referral.findViewById(R.id.stv_take), null);
        assertEquals("请输入患者既往病史", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.records("form").size());

        ((EditText) person.findViewById(R.id.tv_dw)).setText("Hypertension");
        ((EditText) person.findViewById(R.id.tv_dx)).setText("Penicillin");
        ((EditText) referral.findViewById(R.id.layout_chief_add).findViewById(R.id.et_description)).setText("Chest pain at night");
        // the receiving doctor picked (the stand-in's one account, id 1001)
        shadowOf(referral).callOnActivityResult(3, android.app.Activity.RESULT_OK, new Intent().putExtra("id", "1001"));
        await(() -> "Dr. Li".equals(referral.getLongRangeRecordDoctorBean().getReceiverName()));
        Screens.tap(referral.findViewById(R.id.stv_take), null);
        JsonObject sent = recordsOnce("form", 4).get(3);
        assertEquals("24", sent.get("type").getAsString());
        assertEquals("Kong", sent.get("realname").getAsString());
        assertEquals("Hypertension", sent.get("ychzJwbs").getAsString());
        assertEquals("Penicillin", sent.get("ychzGms").getAsString());
        assertEquals("Chest pain at night", sent.get("ychzZs").getAsString());
        assertEquals("Dr. Li", sent.get("receiverName").getAsString());

        // the sent form, opened again from its card
        ParseFormActivity card = Robolectric.buildActivity(ParseFormActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ParseFormActivity.class).putExtra("type", "24").putExtra("formId", sent.get("id").getAsString())).create().get();
        LongRangeRecordDoctorDetailActivity detail = follow(card, LongRangeRecordDoctorDetailActivity.class);
        View saved = detail.findViewById(R.id.include_form_person);
        await(() -> "Hypertension".contentEquals(((TextView) saved.findViewById(R.id.tv_dw)).getText()));
        assertEquals("Penicillin", ((TextView) saved.findViewById(R.id.tv_dx)).getText().toString());
        // the receiving doctor, renamed since, picked again on the saved form
        com.zallalio.common.http.params.RequestParams rename = new com.zallalio.common.http.params.RequestParams();
        rename.put("nickname", "Dr. Wang");
        com.zallalio.common.http.HttpUtil.getInstance().httPost("/user/update/nickname/", rename,
                new com.fentedor.mediclientcbd.app.parse.ParseCallback<String>() {
                    @Override
                    public void onSuccess(String data, com.zallalio.common.http.ResponseCode code, int id) {
                    }
                }, "rename");
        await(() -> "Dr. Wang".equals(server.user(PHONE).get("nickname").getAsString()));
        shadowOf(detail).callOnActivityResult(3, android.app.Activity.RESULT_OK, new Intent().putExtra("id", "1001"));
        await(() -> "Dr. Wang".equals(detail.getLongRangeRecordDoctorDetailBean().getReceiverName()));
    }

    @Test
    public void patientsNewAddressIsPickedByAreaForTheRemoteReferral() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ParseFormActivity.class).putExtra("type", "24")).create().get();
        LongRangeRecordDoctorActivity referral = follow(parse, LongRangeRecordDoctorActivity.class);
        TextView address = referral.findViewById(R.id.include_form_person).findViewById(R.id.tv_address);
        address.performClick();
        com.fentedor.mediclientcbd.ui.form.doctor_schedule.address.EnterNewAddressActivity enter =
                follow(referral, com.fentedor.mediclientcbd.ui.form.doctor_schedule.address.EnterNewAddressActivity.class);
        ((com.zallalio.common.res.widget.AutoDeleteEditText) enter.findViewById(R.id.edt_address)).getEditText().setText("No. 5 Road");
        // no area yet: not saved
        enter.findViewById(R.id.btn_save).performClick();
        await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertTrue(texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()).contains("请填写完整地址"));
        assertTrue(!enter.isFinishing());

        enter.findViewById(R.id.ll_area).performClick();
        RecyclerView areas = ShadowDialog.getLatestDialog().findViewById(R.id.xRecyclerView);
        for (String place : new String[] {"Hebei", "Baoding", "Lianchi", "Dongguan"}) {
            await(() -> texts(areas).contains(place));
            assertTrue(!texts(areas).contains("Elsewhere"));
            View row = clickable(areas, place);
            while (row.getParent() != areas) row = (View) row.getParent();
            row.performClick();
        }
        assertEquals("HebeiBaodingLianchiDongguan", ((TextView) enter.findViewById(R.id.tv_area)).getText().toString());
        enter.findViewById(R.id.btn_save).performClick();
        await(() -> "HebeiBaodingLianchiDongguanNo. 5 Road".contentEquals(address.getText()));
        assertTrue(enter.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920: the folder row is seen and tapped
    public void picturesOfTheFileFolderAreChosenForTheVisitRecord() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ParseFormActivity.class).putExtra("type", "15")).create().get();
        VisitRecordActivity record = follow(parse, VisitRecordActivity.class);
        Screens.tap(record.findViewById(R.id.ll_file_folder), "文件夹");
        com.fentedor.mediclientcbd.ui.fileFolder.FileFolderListActivity folder =
                follow(record, com.fentedor.mediclientcbd.ui.fileFolder.FileFolderListActivity.class);
        folder.findViewById(R.id.tv_file_picture_video).performClick();
        com.fentedor.mediclientcbd.ui.fileFolder.MultiSelectImageVideoActivity pick =
                follow(folder, com.fentedor.mediclientcbd.ui.fileFolder.MultiSelectImageVideoActivity.class);
        RecyclerView grid = pick.findViewById(R.id.xRecyclerView);
        await(() -> texts(grid).contains("2024-02"));

        // March's picture (after its header and the video) and February's (after its header)
        grid.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_check).performClick();
        grid.getLayoutManager().findViewByPosition(4).findViewById(R.id.tv_check).performClick();
        assertEquals("2", ((TextView) pick.findViewById(R.id.tv_img_num)).getText().toString());
        assertEquals("2", ((TextView) grid.getLayoutManager().findViewByPosition(4).findViewById(R.id.tv_check_num)).getText().toString());
        // the chosen ones previewed large, with their count
        pick.findViewById(R.id.tv_preview).performClick();
        com.fentedor.mediclientcbd.ui.fileFolder.MultiImageVideoPreviewActivity preview =
                follow(pick, com.fentedor.mediclientcbd.ui.fileFolder.MultiImageVideoPreviewActivity.class);
        View page = preview.findViewById(R.id.viewPager);
        await(() -> page.findViewById(R.id.tv_complete) != null);
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_img_num)).getText().toString());
        assertEquals("已完成", ((TextView) page.findViewById(R.id.tv_complete)).getText().toString());
        preview.finish();

        pick.findViewById(R.id.ll_ok).performClick();
        RecyclerView chosen = record.findViewById(R.id.recycler_image_video_content);
        await(() -> chosen.getAdapter() != null && chosen.getAdapter().getItemCount() == 2);
        assertTrue(pick.isFinishing() && folder.isFinishing());

        // a chosen one opened large, at its place among the chosen
        chosen.scrollToPosition(1);
        await(() -> chosen.getLayoutManager().findViewByPosition(1) != null);
        chosen.getLayoutManager().findViewByPosition(1).performClick();
        com.fentedor.mediclientcbd.ui.fileFolder.FileFolderImageVideoPreviewActivity large =
                follow(record, com.fentedor.mediclientcbd.ui.fileFolder.FileFolderImageVideoPreviewActivity.class);
        androidx.viewpager.widget.ViewPager pager = large.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("https://files.example/a.png", ((com.fentedor.mediclientcbd.ui.fileFolder.adapter.FileFolderLargeImageAndVideoAdapter)
                pager.getAdapter()).getImageList().get(1).getMultimedia().getUrl());
        large.onBackPressed();
        assertTrue(large.isFinishing());
    }
}
