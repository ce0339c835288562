package com.fentedor.mediclientcbd.ui.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.doctor.FollowUpActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.PurchasingDemandActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.PurchasingDetailActivity;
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
public class ServiceFormTest extends ScreenTestBase {

    private static Intent serviceForm(String type, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), ParseFormActivity.class)
                .putExtra("type", type).putExtra("title", title);
    }

    @Override
    protected String seedRecords() {
        return "\"form\":[{\"type\":\"14\",\"gradeList\":[\"BP check\",\"Diet\"],\"dosageList\":[\"Weekly\",\"其他\"],\"secret\":\"\"},"
                + "{\"type\":\"4\",\"gradeList\":[\"Metformin\"],\"dosageList\":[\"30 days\"],\"secret\":\"\"}],"
                + "\"purchase/drugs\":[{\"title\":\"Eye drops\",\"type\":\"19\",\"data\":[{\"id\":\"e1\",\"titleDisplay\":\"Timolol\","
                + "\"memberId\":\"s1\",\"serviceProvider\":\"Supplier A\",\"purchasePrice\":6},{\"id\":\"e2\",\"titleDisplay\":\"Latanoprost\","
                + "\"memberId\":\"s2\",\"serviceProvider\":\"Supplier B\",\"purchasePrice\":9}]}]";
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

        JsonObject sent = recordsOnce("form", 3).get(2);
        assertEquals("20", sent.get("type").getAsString());
        assertEquals("Wang", sent.get("realname").getAsString());
        assertEquals("135", sent.get("systolicPressure").getAsString());
        assertEquals("85", sent.get("diastolicPressure").getAsString());
        assertEquals("72", sent.get("heartRate").getAsString());
        await(form::isFinishing);
        assertTrue(form.isFinishing());
    }

    @Test
    public void bloodSugarRecordIsSubmitted() {
        ParseFormActivity parse = Robolectric.buildActivity(ParseFormActivity.class, serviceForm("21", "血糖记录")).create().get();
        BloodSugarRecordActivity form = follow(parse, BloodSugarRecordActivity.class);
        await(() -> form.findViewById(R.id.et_real_name) != null);

        ((EditText) form.findViewById(R.id.et_real_name)).setText("Zhao");
        ((EditText) form.findViewById(R.id.et_telephone)).setText("13900000002");
        RecyclerView rows = form.findViewById(R.id.tlv_blood_sugar_record).findViewById(R.id.rv_info);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_description)).setText("6.1");
        ((EditText) rows.getChildAt(1).findViewById(R.id.et_description)).setText("5.4");
        form.findViewById(R.id.stv_send).performClick();

        JsonObject sent = recordsOnce("form", 3).get(2);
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
        await(() -> form.findViewById(R.id.et_real_name) != null);

        ((EditText) form.findViewById(R.id.et_real_name)).setText("Sun");
        ((EditText) form.findViewById(R.id.et_telephone)).setText("13900000003");
        ((EditText) form.findViewById(R.id.include_form_media_add).findViewById(R.id.et_description))
                .setText("Cough, amoxicillin 0.5g");
        form.findViewById(R.id.stv_send).performClick();

        JsonObject sent = recordsOnce("form", 3).get(2);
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

        form.findViewById(R.id.stv_send).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("请选择随访事项"));
        assertEquals(2, server.records("form").size());

        ((RecyclerView) form.findViewById(R.id.tlv_doctor_follow_issue).findViewById(R.id.rv_info)).getChildAt(1).performClick();
        ((RecyclerView) form.findViewById(R.id.tlv_doctor_follow_time_issue).findViewById(R.id.rv_info)).getChildAt(0).performClick();
        form.findViewById(R.id.stv_send).performClick();

        JsonObject sent = recordsOnce("form", 3).get(2);
        assertEquals("14", sent.get("type").getAsString());
        assertEquals("Zhou", sent.get("realname").getAsString());
        assertEquals("Diet", sent.get("serviceType").getAsString());
        assertEquals("Weekly", sent.get("dosage").getAsString());
        await(form::isFinishing);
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
        form.findViewById(R.id.stv_send).performClick();

        JsonObject sent = recordsOnce("form", 3).get(2);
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
        await(() -> form.findViewById(R.id.et_real_name) != null);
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

        form.findViewById(R.id.stv_send).performClick();
        JsonObject sent = recordsOnce("form", 3).get(2);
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
}
