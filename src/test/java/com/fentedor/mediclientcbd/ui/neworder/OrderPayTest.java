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

/** The second generation's payment page (router://orderPay): the order it shows, and Alipay, which leaves it unpaid; the unpaid order's page, which cancels it; a product order confirmed up to its payment. */
public class OrderPayTest extends TradeScreens {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\"}],\"payorder\":["
                + "{\"abstractId\":\"A6\",\"title\":\"Night care\",\"allPrice\":\"40.00\",\"doctorName\":\"Dr. Lin\"},"
                + "{\"abstractId\":\"A7\",\"title\":\"Home visit\",\"allPrice\":\"80.00\",\"doctorName\":\"Dr. Wu\",\"doctorTitle\":\" (GP)\"}],"
                + "\"confirm/order\":[{\"id\":\"P5\",\"serviceName\":\"Home nursing\",\"serviceDoctor\":\"Dr. Lin\",\"patientName\":\"Wang Fang\","
                + "\"serviceAmount\":{\"amount\":\"60\"},\"insuranceList\":[]}]}";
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

    @Test
    public void unpaidOrderIsCancelledOnlyOnceConfirmed() {
        signIn("13800000001", "pw1");
        // as the order form opens it for an order placed unpaid
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("abstractId", "A6");
        ProPayInterruptOrderActivity unpaid = open(ProPayInterruptOrderActivity.class, intent(ProPayInterruptOrderActivity.class, extras));
        await(() -> shown(unpaid).contains("Night care"));
        assertTrue(shown(unpaid).contains("合计：40.00元") && shown(unpaid).contains("Dr. Lin"));
        find(unpaid.getWindow().getDecorView(), app.getString(R.string.cancel_order)).performClick();
        find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "再想想").performClick();
        settle();
        assertFalse(unpaid.isFinishing());
        assertFalse(server.records("payorder").get(0).has("orderState"));

        find(unpaid.getWindow().getDecorView(), app.getString(R.string.cancel_order)).performClick();
        find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        await(unpaid::isFinishing);
        assertEquals("SERVICE_CANCEL", server.records("payorder").get(0).get("orderState").getAsString());
        assertEquals(app.getString(R.string.order_cancel_success), lastToast());
        assertFalse(server.records("payorder").get(1).has("orderState"));
    }

    @Test
    public void productOrderIsConfirmedUpToAPaymentThatStaysUnpaid() {
        signIn("13800000001", "pw1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Routers.open(host, "router://proAffirmOrder?abstractId=P5"));
        ProAffirmOrderActivity order = open(ProAffirmOrderActivity.class, shadowOf(host).getNextStartedActivity());
        await(() -> shown(order).contains("Home nursing"));
        assertTrue(shown(order).contains("60元") && shown(order).contains("Dr. Lin"));
        order.findViewById(R.id.btnPay).performClick();
        ProAffirmInfoActivity contact = open(ProAffirmInfoActivity.class, shadowOf(order).getNextStartedActivityForResult().intent);
        await(() -> shown(contact).contains("合计：60"));
        assertEquals("Wang Fang", ((TextView) contact.findViewById(R.id.etUserName)).getText().toString());
        ((TextView) contact.findViewById(R.id.etServerAddress)).setText("12 Elm Road");
        contact.findViewById(R.id.btnPay).performClick();
        await(() -> lastToast() != null && lastToast().startsWith("unpaid"));
        assertFalse(contact.isFinishing());
        // the contact form was the last screen opened: no route to a paid order follows
        assertEquals(ProAffirmInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }
}
