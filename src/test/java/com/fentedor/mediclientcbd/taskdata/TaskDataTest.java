package com.fentedor.mediclientcbd.taskdata;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fentedor.mediclientcbd.taskdata.bean.RequestPatientLis;
import com.fentedor.mediclientcbd.taskdata.clinic.ClinicManagerActivity;
import com.fentedor.mediclientcbd.taskdata.contract.doctor.ContractManagerDoctorActivity;
import com.fentedor.mediclientcbd.taskdata.management.DiseaseManagerActivity;
import com.fentedor.mediclientcbd.taskdata.management.doctor.DiseaseManagerDoctorActivity;
import com.fentedor.mediclientcbd.taskdata.list.PatientListActivity;
import com.fentedor.mediclientcbd.taskdata.list.SearchPatientListActivity;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The doctor's task data: clinic management charts and the patient lists behind them. */
public class TaskDataTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        return "\"managment/channel\":[{\"id\":\"7\",\"parentId\":\"P1\",\"title\":\"Disease patients\"},"
                + "{\"id\":\"11\",\"parentId\":\"P1\",\"title\":\"Long prescriptions\"},{\"id\":\"30\",\"parentId\":\"P2\",\"title\":\"Elsewhere\"},"
                + "{\"id\":\"9\",\"parentId\":\"P3\",\"title\":\"Signed patients\"},{\"id\":\"12\",\"parentId\":\"P4\",\"title\":\"Chronic diseases\"},"
                + "{\"id\":\"P5\",\"parentId\":\"0\",\"title\":\"Contract data\",\"router\":\"medidoctor://contractManagerController?parentId=P5\"},"
                + "{\"id\":\"6\",\"parentId\":\"P5\",\"title\":\"Signed\"},{\"id\":\"18\",\"parentId\":\"P5\",\"title\":\"Signing rate\"}],"
                + "\"managment/contract/hosptial\":[{\"channelId\":\"9\",\"data\":\"14\",\"xAxisInfo\":{\"data\":[\"0\",\"10\"]},"
                + "\"yAxisInfo\":{\"data\":[\"1月\",\"2月\"]},\"infoList\":[{\"data\":\"6\"},{\"data\":\"8\"}]},"
                // the hospital's contract channel opens on its table (display type 0), a row a doctor
                + "{\"channelId\":\"6\",\"displayType\":\"0\",\"xAxisInfo\":{\"data\":[\"1月\",\"2月\"]},\"yAxisInfo\":{\"data\":[\"Dr. Wu\",\"Dr. Lin\"]},"
                + "\"infoList\":[[{\"data\":\"3\"},{\"data\":\"5\"}],[{\"data\":\"4\"},{\"data\":\"2\"}]]},"
                + "{\"channelId\":\"18\",\"displayType\":\"1\",\"data\":\"71%\",\"xAxisInfo\":{\"data\":[\"0\",\"50\",\"100\"]},\"yAxisInfo\":{\"data\":[\"1月\"]},\"infoList\":[{\"data\":\"71\"}]}],"
                + "\"managment/chronic/disease\":[{\"channelId\":\"12\",\"displayType\":\"0\",\"histogramChart\":{\"data\":\"50\","
                + "\"xAxisInfo\":{\"data\":[\"0\",\"20\",\"40\"]},\"yAxisInfo\":{\"data\":[\"1月\",\"2月\"]},\"infoList\":[{\"data\":\"30\"},{\"data\":\"20\"}]},\"pieChart\":{\"data\":\"50\",\"infoList\":["
                + "{\"title\":\"Hypertension \",\"data\":\"30\",\"color\":\"#FF0000\"},{\"title\":\"Diabetes \",\"data\":\"20\",\"color\":\"#00AA00\"}]}},"
                + "{\"channelId\":\"12\",\"displayType\":\"2\",\"histogramChart\":{\"data\":\"62%\",\"xAxisInfo\":{\"data\":[\"0\",\"50\",\"100\"]},"
                + "\"yAxisInfo\":{\"data\":[\"1月\"]},\"infoList\":[{\"data\":\"62\"}]}}],"
                + "\"managment/medical\":[{\"channelId\":\"7\",\"data\":\"12\",\"xAxisInfo\":{\"data\":[\"0\",\"5\",\"10\"]},"
                + "\"yAxisInfo\":{\"data\":[\"1月\",\"2月\"]},\"infoList\":[{\"data\":\"5\"},{\"data\":\"7\"}]}],"
                + "\"managment/sign/patient\":[{\"channelId\":\"9\",\"patientCount\":\"2\",\"patientList\":["
                + "{\"mid\":\"u1\",\"memberName\":\"Qian\",\"label\":\"hypertension\",\"dateDisplay\":\"2024-05-01\"},"
                + "{\"mid\":\"u2\",\"memberName\":\"Sun\",\"label\":\"diabetes\",\"dateDisplay\":\"2024-05-02\"}]}]";
    }

    @Test
    public void clinicChannelShowsItsTotal() {
        ClinicManagerActivity clinic = open(ClinicManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClinicManagerActivity.class).putExtra("parentId", "P1"));
        View root = clinic.findViewById(android.R.id.content);
        await(() -> texts(root).contains("12"));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("Disease patients") && shown.contains("Long prescriptions"));
        assertFalse(shown.contains("Elsewhere"));
    }

    @Test
    public void signedPatientsAreListed() {
        RequestPatientLis request = new RequestPatientLis("9", "2024年", "全部", "", "", "", "", 0);
        PatientListActivity patients = open(PatientListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientListActivity.class).putExtra("requestPatientLis", request));
        View root = patients.findViewById(android.R.id.content);
        await(() -> texts(root).contains("Sun"));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("Qian") && shown.contains("2024-05-01"));
        assertTrue(shown.toString(), shown.contains("标签：hypertension"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void contractChannelShowsItsSignedTotal() {
        ContractManagerDoctorActivity contracts = open(ContractManagerDoctorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContractManagerDoctorActivity.class).putExtra("parentId", "P3"));
        View root = contracts.findViewById(android.R.id.content);
        await(() -> texts(root).contains("14"));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("Signed patients") && shown.contains("签约患者数量总计：") && shown.contains("患者人数"));
        assertTrue(root.findViewById(com.fentedor.mediclientcbd.R.id.iv_sort).getVisibility() == View.VISIBLE);
        // a month's bar shows above the chart's axis and opens the channel's patients
        com.fentedor.mediclientcbd.Screens.tap(root.findViewById(com.fentedor.mediclientcbd.R.id.y_bar_chart_view), null);
        View patients = follow(contracts, PatientListActivity.class).findViewById(android.R.id.content);
        await(() -> texts(patients).contains("Qian"));
    }

    @Test
    public void diseaseChannelShowsItsPatientsByDisease() {
        DiseaseManagerDoctorActivity diseases = open(DiseaseManagerDoctorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiseaseManagerDoctorActivity.class).putExtra("parentId", "P4"));
        View root = diseases.findViewById(android.R.id.content);
        await(() -> texts(root).contains("Diabetes 20"));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("Chronic diseases") && shown.contains("Hypertension 30") && shown.contains("50"));
    }

    @Test
    public void signedPatientsAreSearchedAndTheTermKeptOnce() {
        RequestPatientLis request = new RequestPatientLis("9", "2024年", "全部", "", "", "", "", 0);
        PatientListActivity patients = open(PatientListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientListActivity.class).putExtra("requestPatientLis", request));
        patients.findViewById(com.fentedor.mediclientcbd.R.id.layout_search).performClick();
        SearchPatientListActivity search = open(SearchPatientListActivity.class,
                org.robolectric.Shadows.shadowOf(patients).getNextStartedActivity());
        View go = search.findViewById(com.fentedor.mediclientcbd.R.id.tv_search);
        android.widget.EditText word = search.findViewById(com.fentedor.mediclientcbd.R.id.edt_search);

        go.performClick();
        await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertTrue(texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()).contains("请输入"));

        word.setText("Sun");
        go.performClick();
        View root = search.findViewById(android.R.id.content);
        await(() -> texts(root).contains("2024-05-02"));
        assertFalse(search.findViewById(com.fentedor.mediclientcbd.R.id.rv_search_history).isShown());
        go.performClick();
        String history = com.zallalio.common.util.SPUtil.get("KEY_SAVE_HISTORY_PATIENT", "").toString();
        org.junit.Assert.assertEquals(1, com.google.gson.JsonParser.parseString(history).getAsJsonArray().size());
        assertTrue(history, history.contains("Sun"));
    }

    @Test
    public void aDeletedSearchTermStaysDeleted() {
        SearchPatientListActivity search = open(SearchPatientListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchPatientListActivity.class).putExtra("requestPatientLis", new RequestPatientLis("9", "2024年", "全部", "", "", "", "", 0)));
        ((android.widget.EditText) search.findViewById(com.fentedor.mediclientcbd.R.id.edt_search)).setText("Sun");
        search.findViewById(com.fentedor.mediclientcbd.R.id.tv_search).performClick();
        search.onBackPressed();
        search.findViewById(com.fentedor.mediclientcbd.R.id.iv_delete).performClick();
        androidx.recyclerview.widget.RecyclerView history = search.findViewById(com.fentedor.mediclientcbd.R.id.rv_search_history);
        await(() -> history.getChildCount() == 1);
        // the field still holds the term while its entry is deleted
        history.getChildAt(0).findViewById(com.fentedor.mediclientcbd.R.id.iv_delete).performClick();
        org.junit.Assert.assertEquals("[]", com.zallalio.common.util.SPUtil.get("KEY_SAVE_HISTORY_PATIENT", "").toString());
    }

    @Test
    public void hospitalDiseaseChannelSwitchesToTheShareOfPatients() {
        DiseaseManagerActivity diseases = open(DiseaseManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiseaseManagerActivity.class).putExtra("parentId", "P4"));
        View root = diseases.findViewById(android.R.id.content);
        await(() -> texts(root).contains("全院医生高血压管理人数："));
        assertTrue(texts(root).toString(), texts(root).contains("50") && texts(root).contains("Hypertension 30"));

        root.findViewById(com.fentedor.mediclientcbd.R.id.tv_percent_num).performClick();
        await(() -> texts(root).contains("62%"));
        assertTrue(texts(root).contains("全院医生高血压管理人数占比："));
    }

    @Test
    public void contractDataRouteShowsTheSignedTotalAndTheSigningRate() {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.zallalio.common.router.RouterManager.getInstance().navigation(host, "medidoctor://contractManagerController?parentId=P5");
        com.fentedor.mediclientcbd.taskdata.contract.ContractManagerActivity contracts = open(
                com.fentedor.mediclientcbd.taskdata.contract.ContractManagerActivity.class,
                org.robolectric.Shadows.shadowOf(host).getNextStartedActivity());
        View root = contracts.findViewById(android.R.id.content);
        await(() -> texts(root).contains("Dr. Lin") && texts(root).contains("71%"));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("Signed") && shown.contains("Signing rate") && !shown.contains("Elsewhere"));
    }

    @Test
    public void taskDataHomeOpensAChannelByItsRoute() {
        TaskDataActivity home = open(TaskDataActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskDataActivity.class));
        View root = home.findViewById(android.R.id.content);
        await(() -> texts(root).contains("Contract data"));
        View row = clickable(root, "Contract data");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Intent next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        org.junit.Assert.assertEquals(com.fentedor.mediclientcbd.taskdata.contract.ContractManagerActivity.class.getName(), next.getComponent().getClassName());
        org.junit.Assert.assertEquals("P5", next.getStringExtra("parentId"));
    }
}
