package com.fentedor.mediclientcbd.ui.health_archives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A member's health archive (medidoctor://healthRecord?memberId=..): the record of the stand-in
 * shown, edited, and submitted when the editable archive is left.
 */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920: the forms scroll to their buttons
public class HealthArchivesTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        return "\"health/records\":[{\"memberId\":\"p7\",\"state\":\"1\",\"realname\":\"Zhao\",\"telephone\":\"13900000007\","
                + "\"age\":\"58\",\"medicationHistory\":\"aspirin\",\"emergencyContact\":\"Zhao Jr\",\"medicalRecordInformationList\":[]}],"
                // a finished assessment order whose report is ready, and that report, still open to the doctor (state 1)
                + "\"order\":[{\"id\":\"O7\",\"buyerId\":\"1001\",\"sellerId\":\"1001\",\"orderState\":\"SERVICE_DONE\",\"goodsTitle\":\"Assessment\","
                + "\"totalPrice\":\"80.00\",\"evaluationReportState\":\"2\",\"formInformation\":{\"formInformationId\":\"f17\"}}],"
                + "\"form/evaluation/report\":[{\"id\":\"f17\",\"type\":\"17\",\"state\":\"1\",\"realname\":\"Xu\",\"age\":\"61\"}]";
    }

    @Test
    public void editedArchiveIsSubmittedOnLeaving() {
        HealthArchivesAddActivity archive = open(HealthArchivesAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HealthArchivesAddActivity.class).putExtra("memberId", "p7"));
        EditText name = archive.findViewById(R.id.include_form_health_person_info).findViewById(R.id.et_real_name);
        await(() -> "Zhao".equals(name.getText().toString()));
        assertTrue(texts(archive.findViewById(android.R.id.content)).contains("13900000007"));

        name.setText("Zhao Min");
        archive.findViewById(R.id.titlebar_navigation).performClick();

        List<JsonObject> records = recordsOnce("health/records", 2);
        JsonObject submitted = records.get(records.size() - 1);
        assertEquals("Zhao Min", submitted.get("realname").getAsString());
        assertEquals("Zhao Jr", submitted.get("emergencyContact").getAsString());
        await(archive::isFinishing);
    }

    @Test
    public void insurancesAreAddedToTheArchive() {
        HealthArchivesAddActivity archive = open(HealthArchivesAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HealthArchivesAddActivity.class).putExtra("memberId", "p7"));
        EditText name = archive.findViewById(R.id.include_form_health_person_info).findViewById(R.id.et_real_name);
        await(() -> "Zhao".equals(name.getText().toString()));

        Screens.tap(archive.findViewById(R.id.tv_insurance_info), null);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = org.robolectric.Shadows.shadowOf(archive).getNextStartedActivityForResult();
        InsuranceInfoActivity insurance = open(InsuranceInfoActivity.class, asked.intent);
        androidx.recyclerview.widget.RecyclerView entries = insurance.findViewById(R.id.rv_list);
        await(() -> entries.findViewById(R.id.edt_insurance_company_name) != null);
        ((EditText) entries.getChildAt(0).findViewById(R.id.edt_insurance_company_name)).setText("PICC");
        ((EditText) entries.getChildAt(0).findViewById(R.id.edt_insurance_number)).setText("P-1");
        entries.findViewById(R.id.tv_continue_add).performClick();
        await(() -> entries.getChildCount() > 2);
        ((EditText) entries.getChildAt(1).findViewById(R.id.edt_insurance_company_name)).setText("Ping An");
        insurance.findViewById(R.id.right).performClick();
        org.robolectric.Shadows.shadowOf(archive).receiveResult(asked.intent, org.robolectric.Shadows.shadowOf(insurance).getResultCode(),
                org.robolectric.Shadows.shadowOf(insurance).getResultIntent());
        assertEquals("PICC-P-1\nPing An", ((android.widget.TextView) archive.findViewById(R.id.tv_insurance_info)).getText().toString());

        archive.findViewById(R.id.titlebar_navigation).performClick();
        List<JsonObject> records = recordsOnce("health/records", 2);
        JsonObject submitted = records.get(records.size() - 1);
        assertEquals(2, submitted.getAsJsonArray("insuranceInformation").size());
        assertEquals("P-1", submitted.getAsJsonArray("insuranceInformation").get(0).getAsJsonObject().get("insurancePolicyNumber").getAsString());
    }

    @Test
    public void insurancesScrolledThroughKeepTheirOwnTexts() {
        java.util.ArrayList<InsuranceInformation> given = new java.util.ArrayList<>();
        for (int i = 0; i < 12; i++) given.add(new InsuranceInformation("Insurer " + i, null, "P-" + i, true));
        InsuranceInfoActivity insurance = open(InsuranceInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                InsuranceInfoActivity.class).putExtra("isEdit", true).putExtra("listData", given));
        androidx.recyclerview.widget.RecyclerView entries = insurance.findViewById(R.id.rv_list);
        await(() -> entries.findViewById(R.id.edt_insurance_company_name) != null);
        // the rows scrolled out show the later entries
        for (int i = 0; i < 12; i++) {
            entries.scrollToPosition(i);
            await(() -> true);
        }
        insurance.findViewById(R.id.right).performClick();
        List<?> saved = (List<?>) org.robolectric.Shadows.shadowOf(insurance).getResultIntent().getSerializableExtra("listData");
        for (int i = 0; i < 12; i++) {
            assertEquals("Insurer " + i, ((InsuranceInformation) saved.get(i)).getInsuranceCompanyName());
            assertEquals("P-" + i, ((InsuranceInformation) saved.get(i)).getInsurancePolicyNumber());
        }
    }

    @Test
    public void assessmentReportOfAnOrderIsWrittenAndSubmitted() {
        com.fentedor.mediclientcbd.ui.order.BuyerOrderDetailsActivity order = open(com.fentedor.mediclientcbd.ui.order.BuyerOrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.fentedor.mediclientcbd.ui.order.BuyerOrderDetailsActivity.class).putExtra("orderId", "O7"));
        android.view.View report = order.findViewById(R.id.btn_other);
        await(() -> report.getVisibility() == android.view.View.VISIBLE);
        Screens.tap(report, null);
        HealthAssessmentDetailActivity detail = follow(order, HealthAssessmentDetailActivity.class);
        android.view.View submit = detail.findViewById(R.id.stv_take);
        await(() -> submit.getVisibility() == android.view.View.VISIBLE);
        assertTrue(texts(detail.findViewById(android.R.id.content)).contains("Xu"));

        android.view.View sections = detail.findViewById(R.id.include_health_assessment_detail);
        ((EditText) sections.findViewById(R.id.chief_complaint_media_add).findViewById(R.id.et_description)).setText("Dizzy in the morning");
        ((EditText) sections.findViewById(R.id.health_guide_media_add).findViewById(R.id.et_description)).setText("Less salt");
        Screens.tap(submit, null);
        JsonObject sent = recordsOnce("form", 1).get(0);
        assertEquals("Xu", sent.get("realname").getAsString());
        assertEquals("Dizzy in the morning", sent.getAsJsonObject("chiefComplaint").get("description").getAsString());
        assertEquals("Less salt", sent.getAsJsonObject("medicalAdvice").get("description").getAsString());
        await(detail::isFinishing);
    }
}
