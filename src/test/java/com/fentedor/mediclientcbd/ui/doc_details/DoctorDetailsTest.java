package com.fentedor.mediclientcbd.ui.doc_details;

import android.content.Intent;

import com.fentedor.mediclientcbd.ui.chat.ChatTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A doctor's details, opened with the doctor's id as the find-doctor lists open them: the doctor the stand-in holds under that id. */
@Config(qualifiers = "w360dp-h2000dp")
public class DoctorDetailsTest extends ChatTestBase {

    @Override
    protected String seedRecords() {
        return "\"doctor\":[{\"id\":\"d1\",\"realname\":\"Dr. Zhao\",\"hospitalName\":\"City Hospital\",\"description\":\"Heart failure clinic\",\"doctorType\":\"1\",\"signStatus\":0},"
                + "{\"id\":\"d2\",\"realname\":\"Dr. Qian\",\"hospitalName\":\"East Clinic\",\"doctorType\":\"2\",\"signStatus\":0}]";
    }

    @Test
    public void theDoctorOfTheIdIsShown() {
        CommonDoctorActivity doctor = open(CommonDoctorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonDoctorActivity.class).putExtra("doctorId", "d1"));
        await(() -> shows(doctor, "Dr. Zhao", "Heart failure clinic"));
        org.junit.Assert.assertFalse(texts(doctor).contains("Dr. Qian"));
    }
}
