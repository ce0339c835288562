package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fentedor.mediclientcbd.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Booking a signed service (as its web page opens the booking): its first way chosen, the order placed, payment asked. */
public class ReservationServiceTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13300133002\",\"password\":\"pw\"}],\"medical/service/way\":[{\"id\":\"s1\","
                + "\"name\":\"Home care\",\"tel\":\"13300133002\",\"address\":\"1 Main St\",\"hideTime\":true,"
                + "\"lists\":[{\"name\":\"上门服务\",\"value\":\"80\"},{\"name\":\"门诊\",\"value\":\"0\"}]}],"
                // the patient's self-diagnosis results (listed newest first)
                + "\"diagnosis/patient/result\":[{\"id\":\"r1\",\"name\":\"Mild hypertension\"},"
                + "{\"id\":\"r2\",\"name\":\"Knee strain\"},{\"id\":\"r3\",\"name\":\"Insomnia\"}]}";
    }

    private ReservationServiceActivity booking() {
        signIn("13300133002", "pw");
        Bundle extras = new Bundle();
        extras.putString("id", "s1");
        ReservationServiceActivity screen = open(ReservationServiceActivity.class, extras);
        waitFor("the service", () -> "Home care".equals(text(screen, R.id.service_name)));
        return screen;
    }

    @Test
    public void bookingPlacesAnOrderToPay() {
        ReservationServiceActivity screen = booking();
        assertEquals("上门服务", text(screen, R.id.service_mode_tv));
        assertEquals("80", text(screen, R.id.service_price_tv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.service_address_layout).getVisibility());
        assertEquals("1 Main St", text(screen, R.id.service_address_et));
        assertEquals(View.GONE, screen.findViewById(R.id.hide_time_layout).getVisibility());

        type(screen, R.id.condition_description_et, "Knee pain");
        click(screen, R.id.submit_appointment_btn);
        waitFor("the order", () -> server.records("order").size() == 1);
        JsonObject order = server.records("order").get(0);
        assertEquals("s1", order.get("serviceId").getAsString());
        assertEquals("Knee pain", order.get("description").getAsString());
        assertEquals("1 Main St", order.get("address").getAsString());
        waitFor("the payment page", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent pay = nextStarted(screen);
        assertEquals(PaymentOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.get("abstractId").getAsString(), pay.getStringExtra("abstractId"));
    }

    @Test
    public void aFreeWayNeedsNoPayment() {
        ReservationServiceActivity screen = booking();
        click(screen, R.id.service_mode_tv);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.loadmoreListView)).performItemClick(null, 1, 0);
        assertEquals("门诊", text(screen, R.id.service_mode_tv));
        assertEquals(View.GONE, screen.findViewById(R.id.service_address_layout).getVisibility());

        click(screen, R.id.submit_appointment_btn);
        waitFor("the order", () -> server.records("order").size() == 1);
        assertEquals("门诊", server.records("order").get(0).get("serviceWay").getAsString());
        waitFor("the answer", () -> shadowOf(screen.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.fentedor.client.refresh.home.page".equals(i.getAction())));
        assertNull(nextStarted(screen));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // every result row laid out
    public void selfDiagnosisResultsChosenGoWithTheBooking() {
        ReservationServiceActivity screen = booking();
        click(screen, R.id.layout_diagnosis);
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        com.fentedor.mediclientcbd.ui.refrerral.SelectSelfResultsActivity results =
                open(com.fentedor.mediclientcbd.ui.refrerral.SelectSelfResultsActivity.class, asked);
        androidx.recyclerview.widget.RecyclerView rows = results.findViewById(R.id.xRecyclerView);
        // the list lays out on a frame: let the clock move
        waitFor("the results", () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return rows.findViewById(R.id.tvApiHint) != null;
        });
        // a tap redraws the list: each row is tapped once it is laid out again
        for (String result : new String[] {"Insomnia", "Mild hypertension"}) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            for (int i = 0; i < rows.getChildCount(); i++) {
                android.widget.TextView name = rows.getChildAt(i).findViewById(R.id.tvApiHint);
                if (name != null && result.contentEquals(name.getText())) rows.getChildAt(i).performClick();
            }
        }
        click(results, R.id.finish);
        assertEquals("Insomnia,Mild hypertension", shadowOf(results).getResultIntent().getStringExtra("name"));
        shadowOf(screen).receiveResult(asked, android.app.Activity.RESULT_OK, shadowOf(results).getResultIntent());

        type(screen, R.id.condition_description_et, "Knee pain");
        click(screen, R.id.submit_appointment_btn);
        waitFor("the order", () -> server.records("order").size() == 1);
        assertEquals("r3,r1", server.records("order").get(0).get("diagnosis").getAsString());
    }
}
