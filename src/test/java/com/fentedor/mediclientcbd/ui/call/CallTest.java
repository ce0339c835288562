package com.fentedor.mediclientcbd.ui.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.TradeScreens;
import com.fentedor.mediclientcbd.ui.neworder.OrderDetailActivity;

import org.junit.Test;

/**
 * A phone consultation placed from an order's details: its call button opens the call screen with the
 * doctor, the patient changes the number to be rung (a short one is refused first), and the call
 * request reaches the platform with both numbers while the screen waits for the call.
 */
public class CallTest extends TradeScreens {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\"}],\"patient/order\":[{\"id\":\"A1\",\"abstractId\":\"A1\","
                + "\"model\":\"1\",\"doctorName\":\"Dr. Zhao\",\"doctorTel\":\"13900000007\",\"doctorTitle\":\"Chief\","
                + "\"orderDetail\":[{\"backGround\":\"bg_long_white\",\"serviceName\":\"Phone consultation\",\"serviceA\":\"Calls\",\"serviceAcount\":\"3\"}],"
                + "\"packageDetail\":[{\"identifier\":\"DHZX\",\"name\":\"Phone consultation\",\"status\":true}]}]}";
    }

    @Test
    public void phoneConsultationFromTheOrderRingsTheChosenNumber() {
        signIn("13800000001", "pw1");
        // the screens' navigation helper keeps the application of its first use; this test's is another one
        com.fentedor.mediclientcbd.common.DataManager.instance = null;
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("abstractId", "A1");
        OrderDetailActivity order = open(OrderDetailActivity.class, intent(OrderDetailActivity.class, extras));
        GridView services = order.findViewById(R.id.gvOperateService);
        await(() -> services.getAdapter().getCount() == 1);
        services.performItemClick(services.getAdapter().getView(0, null, services), 0, 0);

        CallActivity call = open(CallActivity.class, started(CallActivity.class));
        assertEquals("Dr. Zhao", ((TextView) call.findViewById(R.id.tv_name)).getText().toString());
        call.findViewById(R.id.tv_modify_phone).performClick();
        Intent asked = started(ModifyReceivingCallActivity.class);
        ModifyReceivingCallActivity modify = open(ModifyReceivingCallActivity.class, asked);
        EditText number = modify.findViewById(R.id.editText_modify_phone);
        number.setText("1381234567");
        modify.findViewById(R.id.finish).performClick();
        assertFalse(modify.isFinishing());
        number.setText("13812345678");
        modify.findViewById(R.id.finish).performClick();
        assertTrue(modify.isFinishing());
        shadowOf(call).receiveResult(asked, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("13812345678", ((TextView) call.findViewById(R.id.tv_phone)).getText().toString());

        Button dial = call.findViewById(R.id.btn_call_phone);
        dial.performClick();
        await(() -> !server.records("call").isEmpty());
        JsonObject placed = server.records("call").get(0);
        assertEquals("13900000007", placed.get("docNumber").getAsString());
        assertEquals("13812345678", placed.get("memberNumber").getAsString());
        assertEquals("A1", placed.get("abstractId").getAsString());
        await(() -> !dial.isEnabled());
        assertEquals(call.getString(R.string.wait_phone), dial.getText().toString());
    }

    private Intent started(Class<? extends Activity> screen) {
        Intent next = nextStarted();
        assertNotNull("nothing was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
