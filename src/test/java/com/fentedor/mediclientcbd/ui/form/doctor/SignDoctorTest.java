package com.fentedor.mediclientcbd.ui.form.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zallalio.common.city.model.City;
import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.TradeScreens;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A family's doctor signed from the doctors near the last chosen city (home's family doctor card opens the list with the familyId). */
public class SignDoctorTest extends TradeScreens {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\",\"nickname\":\"Zhou\"}],"
                + "\"mixi/screen\":[{\"id\":\"d7\",\"realname\":\"Dr. Han\",\"hospitalName\":\"City Hospital\"},"
                + "{\"id\":\"d8\",\"realname\":\"Dr. Gao\",\"hospitalName\":\"Town Clinic\"}],"
                // the family's binding, which the platform answers with its message
                + "\"binding\":[{\"id\":\"F1\",\"message\":\"Signed\"}]}";
    }

    @Test
    public void doctorIsSignedForTheFamilyOnceConfirmed() {
        signIn("13800000001", "pw1");
        City city = new City("Baoding");
        city.setLatitude(38.87);
        city.setLongitude(115.46);
        SPUtil.save("SP_LAST_CITY", city);
        Bundle family = new Bundle();
        family.putString("familyId", "F1");
        SignDoctorActivity doctors = open(SignDoctorActivity.class, intent(SignDoctorActivity.class, family));
        await(() -> shown(doctors).contains("Dr. Gao") && shown(doctors).contains("Dr. Han"));
        assertTrue(shown(doctors), shown(doctors).contains("Town Clinic"));

        View row = find(doctors.getWindow().getDecorView(), "Dr. Han");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.stv_sign_doctor).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), doctors.getString(R.string.confirm)).performClick();
        await(doctors::isFinishing);
        JsonObject bound = server.records("binding").get(0);
        assertEquals("d7", bound.get("binding").getAsString());
        assertEquals("F1", bound.get("familyId").getAsString());
    }
}
