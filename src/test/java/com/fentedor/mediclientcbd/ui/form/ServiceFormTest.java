package com.fentedor.mediclientcbd.ui.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.ui.form.call.CallActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.DoctorAdviceActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.FollowUpActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.PurchasingDemandActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.PurchasingDetailActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.SuperAssistantActivity;
import com.fentedor.mediclientcbd.ui.form.user.ApplyDrugActivity;
import com.fentedor.mediclientcbd.ui.form.user.BloodPressureRecordActivity;
import com.fentedor.mediclientcbd.ui.form.user.BloodSugarRecordActivity;
import com.fentedor.mediclientcbd.ui.form.user.SlowMedicineActivity;
import com.fentedor.mediclientcbd.ui.medicine.PurchasingMedicineListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


/** The service forms, opened as medidoctor://serviceForm?type=.. opens them (ParseFormActivity). */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920: each form scrolls to its buttons
public class ServiceFormTest extends ScreenTestBase {

    private static Intent serviceForm(String type, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), ParseFormActivity.class)
                .putExtra("type", type).putExtra("title", title);
    }

    /** The blank forms that the stand-in holds (seedRecords). */
    private static final int FORMS = 10;

    /** The form that the screen sent, once the stand-in holds it. */
    private JsonObject sent() {
        return recordsOnce("form", FORMS + 1).get(FORMS);
    }

    @Override
    protected String seedRecords() {
        return "\"form\":[{\"type\":\"14\",\"gradeList\":[\"BP check\",\"Diet\"],\"dosageList\":[\"Weekly\",\"其他\"],\"secret\":\"\"},"
                + "{\"type\":\"4\",\"gradeList\":[\"Metformin\"],\"dosageList\":[\"30 days\"],\"secret\":\"\"},"
                + "{\"type\":\"6\",\"gradeList\":[\"Before meals\",\"After meals\"],\"secret\":\"\"},"
                + "{\"type\":\"3\",\"levelList\":[{\"content\":\"Injection\",\"goodsId\":\"g1\"},{\"content\":\"Dressing\",\"goodsId\":\"g2\"}],\"secret\":\"\"},"
                + "{\"type\":\"17\",\"hasPayButton\":true,\"realname\":\"Xu\",\"levelList\":[{\"content\":\"Annual check\",\"goodsId\":\"g9\"}],\"secret\":\"\"},"
                + "{\"type\":\"12\",\"gradeList\":[\"Rest\",\"Diet control\"],\"secret\":\"\"},"
                + "{\"type\":\"2\",\"gradeList\":[\"Stable\",\"Worsening\"],\"dosageList\":[\"Hospital site\",\"A friend\"],\"secret\":\"\"},"
                + "{\"type\":\"22\",\"gradeList\":[\"Product talk\",\"Training\"],\"stageList\":[\"First\",\"Second\"],\"secret\":\"\"},"
                + "{\"type\":\"23\",\"drugList\":[{\"name\":\"Drug A\"},{\"name\":\"Drug B\"}],\"secret\":\"\"},"
                + "{\"type\":\"9\",\"memberId\":\"d2\",\"memberName\":\"Dr. Wu\",\"secret\":\"\"}],"
                + "\"purchase/drugs\":[{\"title\":\"Eye drops\",\"type\":\"19\",\"data\":[{\"id\":\"e1\",\"titleDisplay\":\"Timolol\","
                + "\"memberId\":\"s1\",\"serviceProvider\":\"Supplier A\",\"purchasePrice\":6},{\"id\":\"e2\",\"titleDisplay\":\"Latanoprost\","
                + "\"memberId\":\"s2\",\"serviceProvider\":\"Supplier B\",\"purchasePrice\":9}]}],"
                + "\"config/reason\":[{\"value\":\"Out of area\"},{\"value\":\"Fully booked\"}],\"order\":[{\"id\":\"o1\",\"orderState\":\"SERVICE_PENDING\"}],"
                + "\"app/complaint\":[{\"value\":\"Spam\"},{\"value\":\"Fraud\"}],"
                + "\"goods\":[{\"title\":\"Blood pressure\",\"shelfType\":\"0\",\"data\":[{\"id\":\"m1\",\"titleDisplay\":\"Amlodipine\",\"price\":12.5}]},"
                + "{\"title\":\"Vitamins\",\"shelfType\":\"1\",\"data\":[{\"id\":\"m2\",\"titleDisplay\":\"Vitamin C\",\"price\":3}]}],"
                // the chat's form kinds, by side (listed newest first: the patients' side leads)
                + "\"form/type\":[{\"title\":\"For doctors\",\"defaultSelected\":false,\"formList\":[{\"formName\":\"Remote referral\",\"router\":\"medidoctor://serviceForm?type=24\"}]},"
                + "{\"title\":\"For patients\",\"defaultSelected\":true,\"formList\":[{\"formName\":\"Blood pressure\",\"router\":\"medidoctor://serviceForm?type=20\"},"
                + "{\"formName\":\"Follow-up\",\"router\":\"medidoctor://serviceForm?type=14\"}]}]";
    }

    @Test
    public void bloodPressureRecordIsSubmitted() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, serviceForm("20", "血压记录")).create().get();
        BloodPressureRecordActivity form = follow(parse, BloodPressureRecordActivity.class);
        Screens.awaitRequests(); // the blank form has loaded: its late answer would clear what was typed

        ((EditText) form.findViewById(R.id.et_real_name)).setText("Wang");
        ((EditText) form.findViewById(R.id.et_telephone)).setText("13900000001");
        RecyclerView rows = form.findViewById(R.id.tlv_blood_pressure_record).findViewById(R.id.rv_info);
        String[] values = {"135", "85", "72"};
        for (int i = 0; i < values.length; i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.et_description)).setText(values[i]);
        }
        Screens.tap(form.findViewById(R.id.stv_send), null);

        JsonObject sent = sent();
        assertEquals("20", sent.get("type").getAsString());
        assertEquals("Wang", sent.get("realname").getAsString());
        assertEquals("135", sent.get("systolicPressure").getAsString());
        assertEquals("85", sent.get("diastolicPressure").getAsString());
        assertEquals("72", sent.get("heartRate").getAsString());
        // the gender, address and measuring time, left unchosen, send no placeholder word
        for (String unchosen : new String[] {"gender", "address", "appointDate", "appointTime"}) {
            assertEquals(unchosen, "", sent.get(unchosen).getAsString());
        }
        await(form::isFinishing);
        assertTrue(form.isFinishing());
    }

    @Test
    public void bloodSugarRecordIsSubmitted() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, serviceForm("21", "血糖记录")).create().get();
        BloodSugarRecordActivity form = follow(parse, BloodSugarRecordActivity.class);
        Screens.awaitRequests(); // the blank form has loaded: its late answer would clear what was typed

        ((EditText) form.findViewById(R.id.et_real_name)).setText("Zhao");
        ((EditText) form.findViewById(R.id.et_telephone)).setText("13900000002");
        RecyclerView rows = form.findViewById(R.id.tlv_blood_sugar_record).findViewById(R.id.rv_info);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_description)).setText("6.1");
        ((EditText) rows.getChildAt(1).findViewById(R.id.et_description)).setText("5.4");
        Screens.tap(form.findViewById(R.id.stv_send), null);

        JsonObject sent = sent();
        assertEquals("21", sent.get("type").getAsString());
        assertEquals("Zhao", sent.get("realname").getAsString());
        assertEquals("6.1", sent.get("bloodSugar").getAsString());
        assertEquals("5.4", sent.get("glycatedHemoglobin").getAsString());
        await(form::isFinishing);
        assertTrue(form.isFinishing());
    }

    @Test
    public void prescriptionFormIsSubmitted() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, serviceForm("5", "开药")).create().get();
        ApplyDrugActivity form = follow(parse, ApplyDrugActivity.class);
        Screens.awaitRequests(); // the blank form has loaded: its late answer would clear what was typed

        ((EditText) form.findViewById(R.id.et_real_name)).setText("Sun");
        ((EditText) form.findViewById(R.id.et_telephone)).setText("13900000003");
        ((EditText) form.findViewById(R.id.include_form_media_add).findViewById(R.id.et_description))
                .setText("Cough, amoxicillin 0.5g");
        Screens.tap(form.findViewById(R.id.stv_send), null);

        JsonObject sent = sent();
        assertEquals("5", sent.get("type").getAsString());
        assertEquals("Sun", sent.get("realname").getAsString());
        assertEquals("Cough, amoxicillin 0.5g", sent.get("description").getAsString());
        await(form::isFinishing);
        assertTrue(form.isFinishing());
    }

    @Test
    public void followUpNeedsItsItemAndIsSubmitted() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, serviceForm("14", "随访")).create().get();
        FollowUpActivity form = follow(parse, FollowUpActivity.class);
        View root = form.findViewById(android.R.id.content);
        await(() -> texts(root).contains("Weekly"));
        ((EditText) form.findViewById(R.id.et_real_name)).setText("Zhou");
        ((EditText) form.findViewById(R.id.et_telephone)).setText("13900000004");

        Screens.tap(form.findViewById(R.id.stv_send), null);
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("请选择随访事项"));
        assertEquals(FORMS, server.records("form").size());

        ((RecyclerView) form.findViewById(R.id.tlv_doctor_follow_issue).findViewById(R.id.rv_info)).getChildAt(1).performClick();
        ((RecyclerView) form.findViewById(R.id.tlv_doctor_follow_time_issue).findViewById(R.id.rv_info)).getChildAt(0).performClick();
        Screens.tap(form.findViewById(R.id.stv_send), null);

        JsonObject sent = sent();
        assertEquals("14", sent.get("type").getAsString());
        assertEquals("Zhou", sent.get("realname").getAsString());
        assertEquals("Diet", sent.get("serviceType").getAsString());
        assertEquals("Weekly", sent.get("dosage").getAsString());
        await(form::isFinishing);

        // the sent form, opened from its card, shows its details
        ParseFormActivity card = Robolectric.buildActivity(ParseFormActivity.class,
                serviceForm("14", "随访").putExtra("formId", sent.get("id").getAsString())).create().get();
        View detail = follow(card, com.fentedor.mediclientcbd.ui.form.user.ServiceDetailActivity.class).findViewById(android.R.id.content);
        await(() -> texts(detail).contains("Diet"));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("Zhou", "13900000004", "随访事项", "Weekly")));
    }

    @Test
    public void followUpScheduleSwitchedToOtherWithNothingTypedIsRefused() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, serviceForm("14", "随访")).create().get();
        FollowUpActivity form = follow(parse, FollowUpActivity.class);
        await(() -> texts(form.findViewById(android.R.id.content)).contains("Weekly"));
        ((EditText) form.findViewById(R.id.et_real_name)).setText("Zhou");
        ((EditText) form.findViewById(R.id.et_telephone)).setText("13900000004");
        Screens.tap(form.findViewById(R.id.tlv_doctor_follow_issue), "Diet");
        View times = form.findViewById(R.id.tlv_doctor_follow_time_issue);
        Screens.tap(times, "Weekly");
        Screens.tap(times, "其他");
        Screens.tap(form.findViewById(R.id.stv_send), null);
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("请选择随访时间安排。"));
        assertEquals(FORMS, server.records("form").size());
    }

    @Test
    public void drugRequestIsSubmittedWithItsMedicine() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, serviceForm("4", "慢病续药")).create().get();
        SlowMedicineActivity form = follow(parse, SlowMedicineActivity.class);
        View root = form.findViewById(android.R.id.content);
        await(() -> texts(root).contains("30 days"));
        ((EditText) form.findViewById(R.id.et_real_name)).setText("Wu");
        ((EditText) form.findViewById(R.id.et_telephone)).setText("13900000005");
        ((RecyclerView) form.findViewById(R.id.tlv_refill_medicine).findViewById(R.id.rv_info)).getChildAt(0).performClick();
        ((RecyclerView) form.findViewById(R.id.tlv_medicine_day_last).findViewById(R.id.rv_info)).getChildAt(0).performClick();
        RecyclerView medicines = form.findViewById(R.id.rvAddMedicine);
        medicines.findViewById(R.id.root_view).performClick();
        await(() -> medicines.findViewById(R.id.et_medicine_name) != null);
        ((EditText) medicines.findViewById(R.id.et_medicine_name)).setText("Metformin 0.5g");
        Screens.tap(form.findViewById(R.id.stv_send), null);

        JsonObject sent = sent();
        assertEquals("4", sent.get("type").getAsString());
        assertEquals("Wu", sent.get("realname").getAsString());
        assertEquals("Metformin", sent.get("serviceType").getAsString());
        assertEquals("30 days", sent.get("dosage").getAsString());
        assertEquals("1", sent.get("formState").getAsString());
        assertEquals("Metformin 0.5g", sent.getAsJsonArray("drugList").get(0).getAsJsonObject().get("name").getAsString());
        await(form::isFinishing);
    }

    @Test
    public void purchaseOrderGroupsItsMedicinesBySupplier() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, serviceForm("19", "采购单")).create().get();
        PurchasingDemandActivity form = follow(parse, PurchasingDemandActivity.class);
        Screens.awaitRequests(); // the blank form has loaded: its late answer would clear what was typed
        assertEquals("名称", ((TextView) form.findViewById(R.id.tv_name_title)).getText().toString());
        ((EditText) form.findViewById(R.id.et_real_name)).setText("Town Clinic");
        ((EditText) form.findViewById(R.id.et_telephone)).setText("13900000006");

        form.findViewById(R.id.nov_purchasing_demand).performClick();
        PurchasingMedicineListActivity list = follow(form, PurchasingMedicineListActivity.class);
        RecyclerView drugs = list.findViewById(R.id.rv_services);
        await(() -> texts(drugs).contains("Latanoprost"));
        for (String drug : new String[] {"Timolol", "Latanoprost", "Timolol"}) {
            for (int i = 0; i < drugs.getChildCount(); i++) {
                if (texts(drugs.getChildAt(i)).contains(drug)) drugs.getChildAt(i).findViewById(R.id.iv_count_add).performClick();
            }
            await(() -> true);
        }
        list.findViewById(R.id.layout_cart).findViewById(R.id.stv_send).performClick();
        View groups = form.findViewById(R.id.purchasing_layout);
        await(() -> texts(groups).contains("合计："));
        List<String> shown = texts(groups);
        assertTrue(shown.toString(), shown.indexOf("配送商：Supplier A") < shown.indexOf("配送商：Supplier B"));
        assertTrue(shown.toString(), shown.contains("¥ 12.00") && shown.contains("¥ 9.00") && shown.contains("¥ 21.00"));

        Screens.tap(form.findViewById(R.id.stv_send), null);
        JsonObject sent = sent();
        assertEquals("19", sent.get("type").getAsString());
        assertEquals("Town Clinic", sent.get("realname").getAsString());
        assertEquals("1", sent.get("formState").getAsString());
        JsonObject first = sent.getAsJsonArray("purchaseDrugs").get(0).getAsJsonObject();
        assertEquals("s1", first.get("memberId").getAsString());
        assertEquals("12.00", first.get("subtotal").getAsString());
        assertEquals(2, first.getAsJsonArray("drugs").get(0).getAsJsonObject().get("medicineAmount").getAsInt());
        assertEquals(2, sent.getAsJsonArray("purchaseDrugs").size());
        await(form::isFinishing);

        // the sent order, opened again from its card (the form's id)
        ParseFormActivity card = Robolectric.buildActivity(ParseFormActivity.class,
                serviceForm("19", "采购单").putExtra("formId", sent.get("id").getAsString())).create().get();
        PurchasingDetailActivity detail = follow(card, PurchasingDetailActivity.class);
        View saved = detail.findViewById(android.R.id.content);
        await(() -> texts(saved).contains("合计："));
        assertTrue(texts(saved).toString(), texts(saved).contains("配送商：Supplier B") && texts(saved).contains("¥ 21.00")
                && texts(saved).contains("Town Clinic"));
    }

    @Test
    public void orderIsRefusedWithTheChosenReason() {
        // as the seller's order details refuse an order
        RefuseFormActivity refuse = open(RefuseFormActivity.class, new Intent(RuntimeEnvironment.getApplication(), RefuseFormActivity.class)
                .putExtra("id", "o1").putExtra("type", 0).putExtra("submitType", "1"));
        RecyclerView reasons = refuse.findViewById(R.id.tlv_refuse_form).findViewById(R.id.rv_info);
        await(() -> texts(reasons).contains("Out of area"));
        for (int i = 0; i < reasons.getChildCount(); i++) {
            if (texts(reasons.getChildAt(i)).contains("Out of area")) reasons.getChildAt(i).performClick();
        }
        refuse.findViewById(R.id.stv_send).performClick();
        await(() -> server.records("order").get(0).has("refuseReason"));
        JsonObject order = server.records("order").get(0);
        assertEquals("Out of area", order.get("refuseReason").getAsString());
        assertEquals("refuse", order.get("lastAction").getAsString());
    }

    @Test
    public void medicineReminderIsSubmittedWithItsPeriod() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, serviceForm("6", "用药提醒")).create().get();
        com.fentedor.mediclientcbd.ui.form.user.ApplyMedicineWarnActivity form = follow(parse, com.fentedor.mediclientcbd.ui.form.user.ApplyMedicineWarnActivity.class);
        TextView period = form.findViewById(R.id.tv_medicine_period);
        // the periods come with the form's info: until then the row opens nothing
        await(() -> {
            period.performClick();
            android.app.Dialog wheel = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return wheel != null && wheel.isShowing() && clickable(wheel.getWindow().getDecorView(), "确定") != null;
        });
        clickable(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("Before meals", period.getText().toString());

        ((EditText) form.findViewById(R.id.et_real_name)).setText("Feng");
        ((EditText) form.findViewById(R.id.et_telephone)).setText("13900000007");
        ((EditText) form.findViewById(R.id.et_medicine_days)).setText("7");
        ((EditText) form.findViewById(R.id.et_medicine_times)).setText("2");
        ((EditText) form.findViewById(R.id.et_dosage)).setText("1 tablet");
        Screens.tap(form.findViewById(R.id.stv_send), null);

        JsonObject sent = sent();
        assertEquals("6", sent.get("type").getAsString());
        assertEquals("Feng", sent.get("realname").getAsString());
        assertEquals("7", sent.get("days").getAsString());
        assertEquals("2", sent.get("frequency").getAsString());
        assertEquals("Before meals", sent.get("appointTime").getAsString());
        assertEquals("1 tablet", sent.get("dosage").getAsString());
        await(form::isFinishing);
    }

    @Test
    public void homeVisitIsAskedForTheChosenServiceAndNotPaidHere() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, serviceForm("3", "上门")).create().get();
        com.fentedor.mediclientcbd.ui.form.user.ApplyVisitActivity form = follow(parse, com.fentedor.mediclientcbd.ui.form.user.ApplyVisitActivity.class);
        RecyclerView services = form.findViewById(R.id.tlv_apply_visit_type).findViewById(R.id.rv_info);
        await(() -> texts(services).contains("Dressing"));
        ((EditText) form.findViewById(R.id.et_real_name)).setText("Chen");
        ((EditText) form.findViewById(R.id.et_telephone)).setText("13900000008");
        for (int i = 0; i < services.getChildCount(); i++) {
            if (texts(services.getChildAt(i)).contains("Dressing")) services.getChildAt(i).performClick();
        }

        // paying at once is refused by the platform: nothing is kept and the form stays open
        Screens.tap(form.findViewById(R.id.stv_payment), null);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(FORMS, server.records("form").size());
        assertTrue(!form.isFinishing());

        Screens.tap(form.findViewById(R.id.stv_send), null);
        JsonObject sent = sent();
        assertEquals("3", sent.get("type").getAsString());
        assertEquals("Chen", sent.get("realname").getAsString());
        assertEquals("g2", sent.get("serviceType").getAsString());
        await(form::isFinishing);
    }

    @Test
    public void healthAssessmentIsAskedForItsService() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, serviceForm("17", "健康评估")).create().get();
        com.fentedor.mediclientcbd.ui.form.user.HealthAssessmentActivity form = follow(parse, com.fentedor.mediclientcbd.ui.form.user.HealthAssessmentActivity.class);
        // the member's name comes with the form's info
        EditText name = form.findViewById(R.id.et_real_name);
        await(() -> "Xu".contentEquals(name.getText()));
        assertFalse(form.findViewById(R.id.tv_text_title).isShown());
        assertEquals(View.VISIBLE, form.findViewById(R.id.stv_payment).getVisibility());
        ((EditText) form.findViewById(R.id.et_telephone)).setText("13900000009");
        Screens.tap(form.findViewById(R.id.stv_send), null);

        JsonObject sent = sent();
        assertEquals("17", sent.get("type").getAsString());
        assertEquals("Xu", sent.get("realname").getAsString());
        assertEquals("g9", sent.get("serviceType").getAsString());
        await(form::isFinishing);
    }

    @Test
    public void doctorsAdviceIsSentWithItsKind() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, serviceForm("12", "医嘱")).create().get();
        DoctorAdviceActivity form = follow(parse, DoctorAdviceActivity.class);
        RecyclerView kinds = form.findViewById(R.id.tlv_apply_drug_reason).findViewById(R.id.rv_info);
        await(() -> texts(kinds).contains("Diet control"));
        ((EditText) form.findViewById(R.id.et_real_name)).setText("Zhao");
        ((EditText) form.findViewById(R.id.et_telephone)).setText("13900000010");
        kinds.getChildAt(1).performClick();
        ((EditText) form.findViewById(R.id.include_form_media_add).findViewById(R.id.et_description)).setText("Low salt, walk daily");
        Screens.tap(form.findViewById(R.id.stv_send), null);

        JsonObject sent = sent();
        assertEquals("12", sent.get("type").getAsString());
        assertEquals("Zhao", sent.get("realname").getAsString());
        assertEquals("Diet control", sent.get("serviceType").getAsString());
        assertEquals("Low salt, walk daily", sent.get("description").getAsString());
        await(form::isFinishing);
    }

    @Test
    public void adviceMedicinesArePickedFromTheShelvesAndSent() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, serviceForm("12", "医嘱")).create().get();
        DoctorAdviceActivity form = follow(parse, DoctorAdviceActivity.class);
        await(() -> texts(form.findViewById(R.id.tlv_apply_drug_reason)).contains("Diet control"));
        form.findViewById(R.id.tv_add_new_medicine).performClick();
        com.fentedor.mediclientcbd.ui.medicine.SelectMedicineActivity pick = follow(form, com.fentedor.mediclientcbd.ui.medicine.SelectMedicineActivity.class);
        View root = pick.findViewById(android.R.id.content);
        // each tab lists the drugs of its shelf under their kind
        await(() -> texts(root).contains("Amlodipine") && texts(root).contains("Vitamin C"));
        View row = (View) clickable(root, "Amlodipine").getParent();
        assertTrue(((android.widget.ImageView) row.findViewById(R.id.iv_count_add)).getDrawable() != null);
        for (int i = 0; i < 3; i++) {
            await(() -> true); // the row bound again after the last tap
            Screens.tap(((View) clickable(root, "Amlodipine").getParent()).findViewById(R.id.iv_count_add), null);
        }
        await(() -> "3".equals(((TextView) ((View) clickable(root, "Amlodipine").getParent()).findViewById(R.id.tv_select_count)).getText().toString()));
        Screens.tap(((View) clickable(root, "Amlodipine").getParent()).findViewById(R.id.iv_count_reduce), null);
        await(() -> "2".equals(((TextView) ((View) clickable(root, "Amlodipine").getParent()).findViewById(R.id.tv_select_count)).getText().toString()));
        pick.findViewById(R.id.right).performClick();
        assertTrue(pick.isFinishing());
        RecyclerView chosen = form.findViewById(R.id.recycler_list);
        await(() -> texts(chosen).contains("Amlodipine"));
        assertTrue(!texts(chosen).contains("Vitamin C"));

        ((EditText) form.findViewById(R.id.et_real_name)).setText("Zhao");
        ((EditText) form.findViewById(R.id.et_telephone)).setText("13900000010");
        Screens.tap(form.findViewById(R.id.stv_send), null);
        JsonObject medicine = sent().getAsJsonArray("medicineList").get(0).getAsJsonObject();
        assertEquals("m1", medicine.get("id").getAsString());
        assertEquals(2, medicine.get("medicineAmount").getAsInt());
        assertEquals(1, sent().getAsJsonArray("medicineList").size());
    }

    @Test
    public void expertAppointmentNamesTheDoctorOrAsksForOne() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, serviceForm("2", "预约专家")).create().get();
        com.fentedor.mediclientcbd.ui.form.user.MakeAppointActivity form = follow(parse, com.fentedor.mediclientcbd.ui.form.user.MakeAppointActivity.class);
        RecyclerView states = form.findViewById(R.id.tlv_current_situation).findViewById(R.id.rv_info);
        await(() -> texts(states).contains("Worsening"));
        ((EditText) form.findViewById(R.id.et_real_name)).setText("He");
        ((EditText) form.findViewById(R.id.et_telephone)).setText("13900000012");
        states.getChildAt(1).performClick();
        // a named expert first, then the family doctor asked to recommend one instead
        View named = form.findViewById(R.id.ll_has_expect_doctor);
        named.performClick();
        ((EditText) named.findViewById(R.id.et_description)).setText("Dr. Gao");
        form.findViewById(R.id.ll_no_expect_doctor).performClick();
        assertEquals(View.GONE, form.findViewById(R.id.tlv_doctor_from).getVisibility());
        Screens.tap(form.findViewById(R.id.stv_send), null);

        JsonObject sent = sent();
        assertEquals("2", sent.get("type").getAsString());
        assertEquals("Worsening", sent.get("serviceType").getAsString());
        assertEquals("0", sent.get("hasTargetDoctor").getAsString());
        assertEquals("无目标医生，请家庭医生帮助分析推荐", sent.get("dosage").getAsString());
        assertTrue(!sent.has("memberName") || sent.get("memberName").isJsonNull() || sent.get("memberName").getAsString().isEmpty());
        await(form::isFinishing);
    }

    @Test
    public void superAssistantIsAskedForOnceItsAgreementIsAccepted() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, serviceForm("99", "超能助手")).create().get();
        SuperAssistantActivity form = follow(parse, SuperAssistantActivity.class);
        ((EditText) form.findViewById(R.id.et_real_name)).setText("Lu");
        ((EditText) form.findViewById(R.id.et_telephone)).setText("13900000013");
        ((EditText) form.findViewById(R.id.et_id_card_num)).setText("110101199001011234");
        Screens.tap(form.findViewById(R.id.stv_send), null);
        // the age row that the form hides takes its field with it
        assertFalse(form.findViewById(R.id.et_age).isShown());
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("请阅读并同意协议"));
        assertEquals(FORMS, server.records("form").size());

        form.findViewById(R.id.tv_agreement).performClick();
        Screens.tap(form.findViewById(R.id.stv_send), null);
        JsonObject sent = sent();
        assertEquals("99", sent.get("type").getAsString());
        assertEquals("Lu", sent.get("realname").getAsString());
        assertEquals("110101199001011234", sent.get("idcard").getAsString());
        await(form::isFinishing);
    }

    @Test
    public void visitIsRecordedForAUnitAndOpenedFromItsCard() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, serviceForm("22", "拜访表单")).create().get();
        com.fentedor.mediclientcbd.ui.form.user.VisitFromRecordActivity form = follow(parse, com.fentedor.mediclientcbd.ui.form.user.VisitFromRecordActivity.class);
        RecyclerView stages = form.findViewById(R.id.tlv_visit_from_stage).findViewById(R.id.rv_info);
        await(() -> texts(stages).contains("Second"));
        ((RecyclerView) form.findViewById(R.id.tlv_visit_from_reason).findViewById(R.id.rv_info)).getChildAt(1).performClick();
        stages.getChildAt(1).performClick();
        Screens.tap(form.findViewById(R.id.stv_send), null);
        assertEquals("请输入单位", ShadowToast.getTextOfLatestToast());
        assertEquals(FORMS, server.records("form").size());

        ((EditText) form.findViewById(R.id.tv_dw)).setText("Town Clinic");
        ((EditText) form.findViewById(R.id.tv_dx)).setText("Dr. Wang");
        Screens.tap(form.findViewById(R.id.stv_send), null);
        JsonObject sent = sent();
        assertEquals("22", sent.get("type").getAsString());
        assertEquals("Dr. Li", sent.get("realname").getAsString());
        assertEquals("Town Clinic", sent.get("dosage").getAsString());
        assertEquals("Dr. Wang", sent.get("memberName").getAsString());
        assertEquals("Training", sent.get("serviceType").getAsString());
        assertEquals("Second", sent.get("frequency").getAsString());
        await(form::isFinishing);

        ParseFormActivity card = Robolectric.buildActivity(ParseFormActivity.class,
                serviceForm("22", "拜访表单").putExtra("formId", sent.get("id").getAsString())).create().get();
        com.fentedor.mediclientcbd.ui.form.user.VisitFromRecordDetailActivity detail =
                follow(card, com.fentedor.mediclientcbd.ui.form.user.VisitFromRecordDetailActivity.class);
        await(() -> "Town Clinic".contentEquals(((TextView) detail.findViewById(R.id.tv_dw)).getText()));
        assertEquals("Dr. Wang", ((TextView) detail.findViewById(R.id.tv_dx)).getText().toString());
    }

    @Test
    public void academicTaskCountsEachMedicineAndNeedsItsCustomer() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, serviceForm("23", "数字学术任务单")).create().get();
        com.fentedor.mediclientcbd.ui.form.user.AcademicTasksFromRecordActivity form =
                follow(parse, com.fentedor.mediclientcbd.ui.form.user.AcademicTasksFromRecordActivity.class);
        RecyclerView medicines = form.findViewById(R.id.tlv_from_reason).findViewById(R.id.rv_info);
        await(() -> texts(medicines).contains("Drug B"));
        ((EditText) medicines.getChildAt(0).findViewById(R.id.et_description)).setText("3");
        Screens.tap(form.findViewById(R.id.stv_send), null);
        assertEquals("请输入客户名称", ShadowToast.getTextOfLatestToast());
        assertEquals(FORMS, server.records("form").size());

        ((EditText) form.findViewById(R.id.tv_dx)).setText("Mr. Fang");
        Screens.tap(form.findViewById(R.id.stv_send), null);
        JsonObject sent = sent();
        assertEquals("23", sent.get("type").getAsString());
        assertEquals("Mr. Fang", sent.get("memberName").getAsString());
        // a medicine left blank counts 0
        assertEquals("3", sent.getAsJsonArray("drugList").get(0).getAsJsonObject().get("counts").getAsString());
        assertEquals("Drug B", sent.getAsJsonArray("drugList").get(1).getAsJsonObject().get("name").getAsString());
        assertEquals("0", sent.getAsJsonArray("drugList").get(1).getAsJsonObject().get("counts").getAsString());
        await(form::isFinishing);

        // the sent task, opened again from its card
        ParseFormActivity card = Robolectric.buildActivity(ParseFormActivity.class,
                serviceForm("23", "数字学术任务单").putExtra("formId", sent.get("id").getAsString())).create().get();
        com.fentedor.mediclientcbd.ui.form.user.AcademicTasksFromRecordDetailActivity detail =
                follow(card, com.fentedor.mediclientcbd.ui.form.user.AcademicTasksFromRecordDetailActivity.class);
        View counted = detail.findViewById(R.id.tlv_from_reason);
        await(() -> texts(counted).contains("Drug B"));
        assertEquals("Mr. Fang", ((TextView) detail.findViewById(R.id.tv_dx)).getText().toString());
    }

    @Test
    public void complaintNeedsItsKindAndIsSent() {
        // as a chat's settings open it
        UserReportActivity report = open(UserReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserReportActivity.class).putExtra("sessionId", "s9"));
        RecyclerView kinds = report.findViewById(R.id.tlv_apply_drug_reason).findViewById(R.id.rv_info);
        await(() -> texts(kinds).contains("Fraud"));
        report.findViewById(R.id.stv_send).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(report.getString(R.string.please_select_complaint_type)));
        assertEquals(2, server.records("app/complaint").size());

        for (int i = 0; i < kinds.getChildCount(); i++) {
            if (texts(kinds.getChildAt(i)).contains("Fraud")) kinds.getChildAt(i).performClick();
        }
        ((EditText) report.findViewById(R.id.include_form_media_add).findViewById(R.id.et_description)).setText("Asked for money");
        report.findViewById(R.id.stv_send).performClick();
        JsonObject sent = recordsOnce("app/complaint", 3).get(2);
        assertEquals("Fraud", sent.get("type").getAsString());
        assertEquals("s9", sent.get("sessionId").getAsString());
        assertEquals("Asked for money", sent.get("description").getAsString());
        await(report::isFinishing);
    }

    @Test
    public void oneClickCallFormIsLoadedAndSent() {
        CallActivity form = follow(Robolectric.buildActivity(ParseFormActivity.class, serviceForm("9", "一键呼叫")).create().get(), CallActivity.class);
        await(() -> "Dr. Wu".contentEquals(((TextView) form.findViewById(R.id.tv_doc_name)).getText()));
        ((EditText) form.findViewById(R.id.et_real_name)).setText("Gao");
        ((EditText) form.findViewById(R.id.et_telephone)).setText("13900000041");
        Screens.tap(form.findViewById(R.id.stv_send), null);

        JsonObject sent = sent();
        assertEquals("9", sent.get("type").getAsString());
        assertEquals("Gao", sent.get("realname").getAsString());
        assertEquals("d2", sent.get("receiverId").getAsString());
    }

    @Test
    public void chatsFormListOffersEachSidesFormsAndOpensOneForTheSession() {
        // as the chat's form plugin opens it
        FormListActivity list = open(FormListActivity.class, new Intent(RuntimeEnvironment.getApplication(), FormListActivity.class)
                .putExtra("chatType", 1).putExtra("sessionId", "s9"));
        RecyclerView forms = list.findViewById(R.id.form_list_rv);
        await(() -> texts(forms).contains("Follow-up"));
        assertTrue(texts(forms).contains("Blood pressure") && !texts(forms).contains("Remote referral"));
        assertEquals("For doctors", ((TextView) list.findViewById(R.id.doctor_tv)).getText().toString());

        list.findViewById(R.id.doctor_tv).performClick();
        await(() -> texts(forms).contains("Remote referral"));
        assertTrue(!texts(forms).contains("Follow-up"));
        forms.getChildAt(0).performClick();
        Intent form = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(ParseFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("24", form.getStringExtra("type"));
        assertEquals("s9", form.getStringExtra("formSessionId"));
    }
}
