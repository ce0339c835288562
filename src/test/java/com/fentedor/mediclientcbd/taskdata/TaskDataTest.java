package com.fentedor.mediclientcbd.taskdata;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fentedor.mediclientcbd.taskdata.bean.RequestPatientLis;
import com.fentedor.mediclientcbd.taskdata.clinic.ClinicManagerActivity;
import com.fentedor.mediclientcbd.taskdata.list.PatientListActivity;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The doctor's task data: clinic management charts and the patient lists behind them. */
public class TaskDataTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        return "\"managment/channel\":[{\"id\":\"7\",\"parentId\":\"P1\",\"title\":\"Disease patients\"},"
                + "{\"id\":\"11\",\"parentId\":\"P1\",\"title\":\"Long prescriptions\"},{\"id\":\"30\",\"parentId\":\"P2\",\"title\":\"Elsewhere\"}],"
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
}
