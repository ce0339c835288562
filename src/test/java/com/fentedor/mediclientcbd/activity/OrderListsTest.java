package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.ListView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.bean.Consumption;
import com.fentedor.mediclientcbd.bean.OrderData;
import com.fentedor.mediclientcbd.bean.TicketData;

import org.junit.Test;

/** The signed-in member's orders, consumption details and vouchers, as the main screen's drawer opens them. */
public class OrderListsTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13400134000\",\"password\":\"pw\"}],"
                + "\"order\":[{\"title\":\"Home visit\",\"abstractId\":\"a1\",\"showPay\":true,\"status\":\"待支付\",\"payPrice\":\"50.00\",\"buttonType\":\"1\"},"
                + "{\"title\":\"Phone consultation\",\"abstractId\":\"a2\",\"buttonType\":\"3\",\"statusText\":\"已完成\",\"description\":\"Cough\"}],"
                + "\"cost\":[{\"price\":\"30.00\",\"statusText\":\"paid\",\"colorStatusText\":\"#2E7D32\"},{\"price\":\"12.50\",\"statusText\":\"refunded\",\"colorStatusText\":\"#C62828\"},{\"totalConsumption\":\"42.50\",\"refund\":\"12.50\"}],"
                + "\"member/coupon\":[{\"name\":\"Ten off\",\"price\":\"10\"},{\"name\":\"Five off\",\"price\":\"5\"}]}";
    }

    private static Object row(ListView list, int index) {
        return list.getAdapter().getItem(list.getHeaderViewsCount() + index);
    }

    private <T extends android.app.Activity> ListView listed(Class<T> screen, int id, int count) {
        signIn("13400134000", "pw");
        T activity = open(screen, (android.os.Bundle) null);
        ListView list = (ListView) activity.findViewById(id);
        waitFor("the rows", () -> list.getAdapter().getCount() - list.getHeaderViewsCount()
                - list.getFooterViewsCount() == count);
        return list;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void ordersNewestFirstAndAnUnpaidOneOpensPayment() {
        ListView list = listed(MyOrderRecoderActivity.class, R.id.order_record_listview, 2);
        assertEquals("Phone consultation", ((OrderData) row(list, 0)).getTitle());
        assertEquals("Home visit", ((OrderData) row(list, 1)).getTitle());
        Screens.assertRows(R.id.order_record_refresh, list, "Phone consultation");
        assertFalse(list.getRootView().findViewById(R.id.tv_no_data).isShown());
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        Intent pay = nextStarted((android.app.Activity) list.getContext());
        assertEquals(PaymentOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("a1", pay.getStringExtra("abstractId"));
    }

    @Test
    public void aListedOrderOpensItsDetails() {
        ListView list = listed(MyOrderRecoderActivity.class, R.id.order_record_listview, 2);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        OrderRecordDetailsActivity details = open(OrderRecordDetailsActivity.class, nextStarted((android.app.Activity) list.getContext()));
        waitFor("the order's details", () -> "Phone consultation".equals(text(details, R.id.order_detail_name_tv)));
        assertEquals("订单编号：a2", text(details, R.id.order_no));
        assertEquals("Cough", text(details, R.id.consult_reason_tv));
    }

    @Test
    public void consumptionDetails() {
        ListView list = listed(ConsumptionDetailsActivity.class, R.id.balance_payments_listview, 2);
        assertEquals("12.50", ((Consumption) row(list, 0)).getPrice());
        assertEquals("30.00", ((Consumption) row(list, 1)).getPrice());
        android.app.Activity screen = (android.app.Activity) list.getContext();
        assertEquals("42.50", text(screen, R.id.consumption_tv));
    }

    @Test
    public void vouchers() {
        ListView list = listed(MyVoucherActivity.class, R.id.listView_select_item, 2);
        assertEquals("Five off", ((TicketData) row(list, 0)).getName());
        Screens.assertRows(R.id.refresh_select_item, list, "Five off");
    }

    @Test
    public void paymentAnswersUnpaid() {
        signIn("13400134000", "pw");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("abstractId", "a1");
        PaymentOrderActivity screen = open(PaymentOrderActivity.class, extras);
        waitFor("the order to pay", () -> "Home visit".equals(text(screen, R.id.textview_server_title)));
        assertEquals("50.00", text(screen, R.id.textView_realprice));
        click(screen, R.id.button_payment);
        // WeChat, chosen first, is not on this device
        assertEquals(screen.getString(R.string.weixin_no_exits), lastToast());

        click(screen, R.id.pay_zfb);
        click(screen, R.id.button_payment);
        waitFor("the payment ticket", () -> server.records("payment").size() == 1);
        waitFor("the payment's answer", () -> "用户取消支付".equals(lastToast()));
        assertEquals("unpaid", server.records("payment").get(0).get("state").getAsString());
        assertEquals(null, nextStarted(screen));
        assertEquals(false, screen.isFinishing());
        assertEquals(false, server.records("order").stream().anyMatch(o -> o.has("payState")));
    }

    @Test
    public void paidOrderOpensItsDetails() {
        signIn("13400134000", "pw");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("abstractId", "a1"); // as the payment screen sends it once paid
        PaySuccessActivity screen = open(PaySuccessActivity.class, extras);
        assertEquals(screen.getString(R.string.pay_result_ok), text(screen, R.id.title));
        click(screen, R.id.btn_search_order);
        Intent details = nextStarted(screen);
        assertEquals(OrderRecordDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("a1", details.getStringExtra("abstractId"));
        assertEquals(true, screen.isFinishing());
        assertEquals(true, org.robolectric.Shadows.shadowOf(screen.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.fentedor.client.pay.order.success".equals(i.getAction())));
    }
}
