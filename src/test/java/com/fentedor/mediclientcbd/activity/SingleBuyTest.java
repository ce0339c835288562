package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.model.DoctorInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A doctor's paid consultation not yet bought: its order placed, the purchase screen showing it, payment not taken there. */
public class SingleBuyTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13100131001\",\"password\":\"pw\"}],"
                + "\"doctor\":[{\"id\":\"d7\",\"doctorId\":\"d7\",\"doctorName\":\"Dr. Sun\",\"graphicPrice\":3000}],"
                + "\"doctor/service\":[{\"doctorId\":\"d7\",\"serviceType\":\"1\",\"serviceName\":\"Picture consult\",\"price\":\"30\"},"
                + "{\"doctorId\":\"d7\",\"serviceType\":\"2\",\"serviceName\":\"Phone consult\",\"price\":\"50\"}]}";
    }

    @Test
    public void consultationOrderIsShownForPurchase() {
        signIn("13100131001", "pw");
        Bundle extras = new Bundle();
        extras.putSerializable("data", new Gson().fromJson("{\"doctorId\":\"d7\",\"doctorName\":\"Dr. Sun\"}", DoctorInfo.class));
        DoctorPersonalActivtiy doctor = open(DoctorPersonalActivtiy.class, extras);
        waitFor("the doctor", () -> "30.0元/次".equals(text(doctor, R.id.graphic_consultation_code_price)));

        click(doctor, R.id.graphic_consultation_layout);
        Intent[] next = new Intent[1];
        waitFor("the order", () -> (next[0] = nextStarted(doctor)) != null);
        assertEquals(SingleBuyActivity.class.getName(), next[0].getComponent().getClassName());
        SingleBuyActivity screen = open(SingleBuyActivity.class, next[0]);
        assertEquals("购买Picture consult", text(screen, R.id.single_buy_name_textview));
        assertEquals("Dr. Sun", text(screen, R.id.single_buy_doctor_name_textview));
        assertEquals("Picture consult:30元/次", text(screen, R.id.single_buy_content_textview));

        click(screen, R.id.button_payment);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        List<JsonObject> orders = server.records("order");
        assertEquals(1, orders.size());
        assertEquals("PAY_PENDING", orders.get(0).get("orderState").getAsString());

        // once paid (the test's own call), the consultation opens the chat instead of another order
        server.markPaid(orders.get(0).get("id").getAsString());
        click(doctor, R.id.graphic_consultation_layout);
        waitFor("the chat", () -> (next[0] = nextStarted(doctor)) != null);
        assertEquals(ChatingActivtiy.class.getName(), next[0].getComponent().getClassName());
        assertEquals(2, next[0].getIntExtra("type", 0));
        assertEquals(1, server.records("order").size());
    }
}
