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

/** The second generation's payment page (router://orderPay): the order it shows, and Alipay, which leaves it unpaid; the unpaid order's page, which cancels it; a product order confirmed up to its payment; a paid order's service details written, then its page. */
public class OrderPayTest extends TradeScreens {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\"}],\"payorder\":["
                + "{\"abstractId\":\"A6\",\"title\":\"Night care\",\"allPrice\":\"40.00\",\"doctorName\":\"Dr. Lin\"},"
                + "{\"abstractId\":\"A7\",\"title\":\"Home visit\",\"allPrice\":\"80.00\",\"doctorName\":\"Dr. Wu\",\"doctorTitle\":\" (GP)\"}],"
                + "\"confirm/order\":[{\"id\":\"P5\",\"serviceName\":\"Home nursing\",\"serviceDoctor\":\"Dr. Lin\",\"patientName\":\"Wang Fang\","
                + "\"serviceAmount\":{\"amount\":\"60\"},\"insuranceList\":[]},{\"id\":\"P6\",\"patientName\":\"Wang Fang\",\"serviceAmount\":{\"amount\":\"45\"},\"insuranceList\":null}],"
                + "\"order\":[{\"id\":\"S1\",\"title\":\"Home visit form\",\"name\":\"Wang Fang\",\"phone\":\"13900000003\",\"userId\":5,"
                + "\"tagType\":\"SMFW\",\"serviceWay\":\"HOME\"},{\"id\":\"S2\",\"name\":\"Wang Fang\",\"userId\":5,\"tagType\":\"LNGA\","
                + "\"familyUrl\":\"family-s2\"}],\"after/payment\":[{\"id\":\"S1\",\"patientName\":\"Wang Fang\","
                + "\"address\":\"12 Elm Road\",\"servePackName\":\"Home visit\",\"servePackPrice\":{\"amount\":\"80\"},"
                + "\"partyBName\":\"Dr. Wu\",\"realPayAmount\":\"80\",\"insuranceList\":[]}],"
                + "\"medical/appointment/time\":[{\"dateTimeList\":[{\"date\":\"2026-12-16\",\"startH\":9,\"startM\":30,\"endH\":11}]}]}";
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
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void unpaidOrderIsCancelledOnlyOnceConfirmed() {
        signIn("13800000001", "pw1");
        // as the order form opens it for an order placed unpaid
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("abstractId", "A6");
        ProPayInterruptOrderActivity unpaid = open(ProPayInterruptOrderActivity.class, intent(ProPayInterruptOrderActivity.class, extras));
        await(() -> shown(unpaid).contains("Night care"));
        assertTrue(shown(unpaid).contains("合计：40.00元") && shown(unpaid).contains("Dr. Lin"));
        com.fentedor.mediclientcbd.Screens.tap(unpaid.getWindow().getDecorView(), app.getString(R.string.cancel_order)); // the title bar's right-hand menu
        find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "再想想").performClick();
        settle();
        assertFalse(unpaid.isFinishing());
        assertFalse(server.records("payorder").get(0).has("orderState"));

        com.fentedor.mediclientcbd.Screens.tap(unpaid.getWindow().getDecorView(), app.getString(R.string.cancel_order));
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

    @Test
    public void aProductOrderWithoutInsuranceOpensItsContactForm() {
        signIn("13800000001", "pw1");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("abstractId", "P6");
        ProAffirmInfoActivity contact = open(ProAffirmInfoActivity.class, intent(ProAffirmInfoActivity.class, extras));
        await(() -> shown(contact).contains("合计：45"));
        assertEquals("Wang Fang", ((TextView) contact.findViewById(R.id.etUserName)).getText().toString());
    }

    @Test
    public void theServiceFormSendsNothingBeforeItsOrderArrives() {
        signIn("13800000001", "pw1");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("abstractId", "S1");
        // tapped at once, before the order's answer is in
        ServiceInforWriteActivity form = Robolectric.buildActivity(ServiceInforWriteActivity.class,
                intent(ServiceInforWriteActivity.class, extras)).create().get();
        form.findViewById(R.id.btnCommit).performClick();
        await(() -> "Wang Fang".equals(((TextView) form.findViewById(R.id.tvServerName)).getText().toString()));
        assertTrue(server.records("information").isEmpty());
    }

    @Test
    public void serviceDetailsAreWrittenAndThePaidOrderOpens() {
        signIn("13800000001", "pw1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Routers.open(host, "router://serviceWriter?abstractId=S1"));
        ServiceInforWriteActivity form = open(ServiceInforWriteActivity.class, shadowOf(host).getNextStartedActivity());
        await(() -> "Wang Fang".equals(((TextView) form.findViewById(R.id.tvServerName)).getText().toString()));
        assertEquals("13900000003", ((TextView) form.findViewById(R.id.edtServerPhone)).getText().toString());
        ((TextView) form.findViewById(R.id.edtServerAddress)).setText("12 Elm Road");
        ((TextView) form.findViewById(R.id.edtServiceInfor)).setText("Knee pain after a fall");
        form.findViewById(R.id.btnCommit).performClick();
        // the answer opens the dialog that leads on to the order
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && find(org.robolectric.shadows.ShadowDialog
                .getLatestDialog().getWindow().getDecorView(), app.getString(R.string.check_order)) != null);
        com.google.gson.JsonObject sent = server.records("information").get(0);
        assertEquals("S1", sent.get("abstractId").getAsString());
        assertEquals("5", sent.get("patientFamilyId").getAsString());
        assertEquals("12 Elm Road", sent.get("address").getAsString());
        assertEquals("Knee pain after a fall", sent.get("description").getAsString());
        // no service time was chosen: none is sent
        assertFalse(sent.has("date"));

        find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.check_order)).performClick();
        assertTrue(form.isFinishing());
        Intent next = nextStarted();
        assertEquals("S1", next.getStringExtra("abstractId"));
        PaySuccessOrderDetailActivity paid = open(PaySuccessOrderDetailActivity.class, next);
        await(() -> shown(paid).contains("Home visit"));
        assertTrue(shown(paid).contains("80元") && shown(paid).contains("Dr. Wu") && shown(paid).contains("12 Elm Road"));
        assertTrue(shown(paid).contains("姓名 ：Wang Fang"));
    }

    @Test
    public void aChosenServiceTimeIsSent() {
        signIn("13800000001", "pw1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Routers.open(host, "router://serviceWriter?abstractId=S1"));
        ServiceInforWriteActivity form = open(ServiceInforWriteActivity.class, shadowOf(host).getNextStartedActivity());
        await(() -> "Wang Fang".equals(((TextView) form.findViewById(R.id.tvServerName)).getText().toString()));
        settle();
        // the first day the service way offers, at its first time
        form.findViewById(R.id.llServiceTime).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.finsh).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.finsh).performClick();
        assertEquals("2026-12-16 9:30", ((TextView) form.findViewById(R.id.tvServerTime)).getText().toString());
        form.findViewById(R.id.btnCommit).performClick();
        await(() -> !server.records("information").isEmpty());
        assertEquals("2026-12-16 9:30", server.records("information").get(0).get("date").getAsString());
    }

    @Test
    public void theServedPersonIsChosenOnTheFamilyPage() throws Exception {
        signIn("13800000001", "pw1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Routers.open(host, "router://serviceWriter?abstractId=S2"));
        ServiceInforWriteActivity form = open(ServiceInforWriteActivity.class, shadowOf(host).getNextStartedActivity());
        await(() -> "Wang Fang".equals(((TextView) form.findViewById(R.id.tvServerName)).getText().toString()));
        // an order of this kind (LNGA) lets the person served be chosen on its family page
        form.findViewById(R.id.llServiceName).performClick();
        Intent page = nextStarted();
        assertEquals(com.fentedor.mediclientcbd.ui.JsWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("family-s2", page.getStringExtra("url"));
        // the page hands back the member chosen there; the form takes it and the page closes
        Activity family = open(com.fentedor.mediclientcbd.ui.JsWebViewActivity.class, page);
        android.webkit.WebView web = com.fentedor.mediclientcbd.ui.start.MiddleStartTest.find(family.getWindow().getDecorView());
        // the page shows its save button and, tapped, is asked to save the member chosen
        com.fentedor.mediclientcbd.ui.hybridweb.HybridWebTest.prompt(shadowOf(web).getWebChromeClient(), web, "rainbow://JsInvokeJavaScope:5/isClickSave?"
                + android.net.Uri.encode("{\"isShowSave\":true}"));
        assertEquals(android.view.View.VISIBLE, family.findViewById(R.id.finish).getVisibility());
        family.findViewById(R.id.finish).performClick();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:RainbowBridge.saveFamilyInfor("));
        com.fentedor.mediclientcbd.ui.hybridweb.HybridWebTest.prompt(shadowOf(web).getWebChromeClient(), web, "rainbow://JsInvokeJavaScope:6/getFamilyInfor?"
                + android.net.Uri.encode("{\"userId\":9,\"serviceName\":\"Wang Lei\",\"servicePhone\":\"13900000009\",\"serviceAddress\":\"3 Oak Lane\"}"));
        assertTrue(family.isFinishing());
        await(() -> "Wang Lei".equals(((TextView) form.findViewById(R.id.tvServerName)).getText().toString()));
        assertEquals("13900000009", ((TextView) form.findViewById(R.id.edtServerPhone)).getText().toString());
        assertEquals("3 Oak Lane", ((TextView) form.findViewById(R.id.edtServerAddress)).getText().toString());
        form.findViewById(R.id.btnCommit).performClick();
        await(() -> !server.records("information").isEmpty());
        assertEquals("9", server.records("information").get(0).get("patientFamilyId").getAsString());
    }
}
