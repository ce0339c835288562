package com.fentedor.mediclientcbd.ui.neworder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fentedor.maxim.router.Routers;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.TradeScreens;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The second generation's payment page (router://orderPay): the order it shows, and Alipay, which leaves it unpaid. */
public class OrderPayTest extends TradeScreens {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\"}],\"payorder\":["
                + "{\"abstractId\":\"A6\",\"title\":\"Night care\",\"allPrice\":\"40.00\",\"doctorName\":\"Dr. Lin\"},"
                + "{\"abstractId\":\"A7\",\"title\":\"Home visit\",\"allPrice\":\"80.00\",\"doctorName\":\"Dr. Wu\",\"doctorTitle\":\" (GP)\"}]}";
    }

    @Test
    public void orderShowsAndAlipayLeavesItUnpaid() {
        signIn("13800000001", "pw1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Routers.open(host, "router://orderPay?abstractId=A7"));
        Intent next = shadowOf(host).getNextStartedActivity();
        OrderPayActivity pay = open(OrderPayActivity.class, next);
        await(() -> "Home visit".equals(((TextView) pay.findViewById(R.id.tvServerTitle)).getText().toString()));
        assertEquals("Dr. Wu (GP)", ((TextView) pay.findViewById(R.id.tvServerDoctor)).getText().toString());
        assertEquals("A7", ((TextView) pay.findViewById(R.id.tvOrderNum)).getText().toString());
        assertTrue(shown(pay).contains("合计：80.00"));

        // Alipay is chosen first; the stand-in hands out a ticket and the payment SDK's stand-in answers unpaid
        pay.findViewById(R.id.btnPay).performClick();
        await(() -> "支付取消".equals(lastToast()));
        assertFalse(server.records("payment").isEmpty());
        assertNull(nextStarted());
        assertFalse(pay.isFinishing());
    }
}
