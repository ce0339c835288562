package com.fentedor.mediclientcbd.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.TradeScreens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

/**
 * The newest orders: the goods page and its confirmation, payment (which the stand-in leaves
 * unpaid), the buyer's and the seller's order details and the seller's list, the seller's call to the buyer, the buyer's rating and the
 * order lists by state.
 */
public class OrderScreensTest extends TradeScreens {

    private static final String GOODS = "{\"id\":\"G1\",\"ownerId\":\"1002\",\"title\":\"Blood pressure monitor\","
            + "\"price\":\"120.00\",\"num\":1,\"isGoods\":true,\"orderFlow\":0}";

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\"},"
                + "{\"username\":\"13800000002\",\"password\":\"pw2\"}],"
                + "\"goods\":[{\"id\":\"G1\",\"ownerId\":\"1002\",\"title\":\"Blood pressure monitor\",\"price\":\"120.00\","
                + "\"isGoods\":true,\"baseInfo\":{\"id\":\"G1\",\"title\":\"Blood pressure monitor\",\"price\":\"120.00\","
                + "\"inventory\":5,\"orderFlow\":0,\"type\":1,\"hasShowBtn\":true}}],"
                + "\"confirm\":[{\"id\":\"G1\",\"goods\":" + GOODS + "}],"
                + "\"pay\":[{\"id\":\"O1\",\"totalPrice\":\"120.00\",\"allowLhp\":true,\"lhpPrice\":\"12\",\"lhpBalance\":\"30\"}],"
                + "\"order\":["
                + order("O1", "1001", "1002", "PAY_PENDING") + ","
                + order("O2", "1001", "1002", "PAY_PENDING") + ","
                + order("O3", "1001", "1002", "SERVICE_DONE").replaceFirst("\\{", "{\"orderCommentState\":\"1\",") + ","
                + order("O4", "1002", "1001", "PAY_PENDING") + ","
                + order("O5", "1001", "1002", "SERVICE_PENDING") + ","
                + order("O6", "1003", "1002", "SERVICE_PENDING").replaceFirst("\\{", "{\"hasCallButton\":true,"
                        + "\"address\":{\"contactName\":\"Wang Fang\",\"contactPhone\":\"13900000003\"},") + "]}";
    }

    private static String order(String id, String buyer, String seller, String state) {
        return "{\"id\":\"" + id + "\",\"buyerId\":\"" + buyer + "\",\"sellerId\":\"" + seller + "\",\"orderState\":\""
                + state + "\",\"goodsTitle\":\"Blood pressure monitor\",\"isGoods\":true,\"totalPrice\":\"120.00\","
                + "\"hasServiceButton\":true,\"goods\":" + GOODS + "}";
    }

    private static Bundle extras(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    private String orderState(String id) {
        for (JsonObject o : server.records("order")) {
            if (id.equals(o.get("id").getAsString())) {
                return o.get("orderState").getAsString();
            }
        }
        return null;
    }

    @Test
    public void goodsPageOpensTheConfirmationThatPlacesTheOrder() {
        signIn("13800000001", "pw1");
        BuyOrderActivity goods = open(BuyOrderActivity.class, intent(BuyOrderActivity.class, extras("goodsId", "G1")));
        await(() -> shown(goods).contains("Blood pressure monitor"));
        goods.findViewById(R.id.btn_buy).performClick();
        Intent next = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G1", next.getStringExtra("goodsId"));

        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, next);
        await(() -> shown(confirm).contains("Blood pressure monitor"));
        int before = server.records("order").size();
        confirm.findViewById(R.id.btn_submit).performClick();
        await(() -> server.records("order").size() == before + 1);
        JsonObject placed = server.records("order").get(before);
        assertEquals("G1", placed.get("goodsId").getAsString());
        assertEquals("1001", placed.get("buyerId").getAsString());
        assertEquals("1002", placed.get("sellerId").getAsString());
        assertEquals("1", placed.get("goodsNum").getAsString());
        await(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent pay = nextStarted();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(placed.get("id").getAsString(), pay.getStringExtra("orderId"));
    }

    @Test
    public void paymentStaysUnpaidUntilTheServerMarksTheOrderPaid() {
        signIn("13800000001", "pw1");
        PaymentActivity payment = open(PaymentActivity.class, intent(PaymentActivity.class, extras("orderId", "O1")));
        await(() -> shown(payment).contains("120.00"));
        payment.findViewById(R.id.btn_pay).performClick();
        await(() -> app.getString(R.string.payment_fail).equals(lastToast()));
        assertFalse(server.records("payment").isEmpty());
        assertEquals("PAY_PENDING", orderState("O1"));

        BuyerOrderDetailsActivity unpaid = open(BuyerOrderDetailsActivity.class,
                intent(BuyerOrderDetailsActivity.class, extras("orderId", "O1")));
        await(() -> shown(unpaid).contains(app.getString(R.string.payment)));

        assertTrue(server.markPaid("O1"));
        BuyerOrderDetailsActivity paid = open(BuyerOrderDetailsActivity.class,
                intent(BuyerOrderDetailsActivity.class, extras("orderId", "O1")));
        await(() -> paid.findViewById(R.id.btn_right).getVisibility() == View.GONE);
        assertFalse(shown(paid).contains(app.getString(R.string.payment)));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void workPointsPaymentTakesThePayPasswordAndStaysUnpaid() {
        signIn("13800000001", "pw1");
        PaymentActivity payment = open(PaymentActivity.class, intent(PaymentActivity.class, extras("orderId", "O1")));
        await(() -> shown(payment).contains(app.getString(R.string.lhp_pay)));
        clickRow(payment, app.getString(R.string.lhp_pay));
        // no pay password yet: the wallet's phone check opens to set one
        payment.findViewById(R.id.btn_pay).performClick();
        await(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(com.fentedor.mediclientcbd.ui.wallet.CheckWalletPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());

        setPayPassword("123456");
        payment.findViewById(R.id.btn_pay).performClick();
        await(() -> payment.getSupportFragmentManager().findFragmentByTag("OrderPayDialogFragment") != null);
        View dialog = payment.getSupportFragmentManager().findFragmentByTag("OrderPayDialogFragment").getView();
        assertEquals("12", ((android.widget.TextView) dialog.findViewById(R.id.tv_totalPrice)).getText().toString());
        dialog.findViewById(R.id.btn_pay).performClick();
        ((com.zallalio.common.widget.passwordview.GridPasswordView) dialog.findViewById(R.id.pswView)).getEditText().setText("123456");
        await(() -> lastToast() != null && lastToast().startsWith("unpaid"));
        assertEquals("PAY_PENDING", orderState("O1"));
        assertEquals(null, nextStarted());
        assertNotNull(((android.widget.ImageView) dialog.findViewById(R.id.iv_close)).getDrawable());
        com.fentedor.mediclientcbd.Screens.tap(dialog.findViewById(R.id.iv_close), null);
        await(() -> payment.getSupportFragmentManager().findFragmentByTag("OrderPayDialogFragment") == null);
    }

    @Test
    public void buyerCancelsAnUnpaidOrder() {
        signIn("13800000001", "pw1");
        BuyerOrderDetailsActivity details = open(BuyerOrderDetailsActivity.class,
                intent(BuyerOrderDetailsActivity.class, extras("orderId", "O2")));
        await(() -> shown(details).contains(app.getString(R.string.cancel_order)));
        details.findViewById(R.id.btn_left).performClick();
        await(() -> "SERVICE_CANCEL".equals(orderState("O2")));
        await(() -> details.findViewById(R.id.ll_bottom).getVisibility() == View.GONE);
    }

    @Test
    public void sellerShipsAPaidOrderAndTheBuyerConfirmsIt() {
        signIn("13800000002", "pw2");
        SellerOrderDetailsActivity seller = open(SellerOrderDetailsActivity.class,
                intent(SellerOrderDetailsActivity.class, extras("orderId", "O5")));
        await(() -> shown(seller).contains(app.getString(R.string.delivery_notice)));
        seller.findViewById(R.id.btn_right).performClick();
        Intent ship = nextStarted();
        assertEquals(DeliverGoodsActivity.class.getName(), ship.getComponent().getClassName());

        DeliverGoodsActivity deliver = open(DeliverGoodsActivity.class, ship);
        deliver.findViewById(R.id.btn_send).performClick();
        settle();
        assertEquals(app.getString(R.string.input_express_number), lastToast());
        ((EditText) deliver.findViewById(R.id.edt_expressNo)).setText("SF123");
        ((EditText) deliver.findViewById(R.id.edt_expressCompany)).setText("SF");
        deliver.findViewById(R.id.btn_send).performClick();
        await(deliver::isFinishing);
        assertEquals("SERVICE_CONFIRM", orderState("O5"));

        signIn("13800000001", "pw1");
        BuyerOrderDetailsActivity buyer = open(BuyerOrderDetailsActivity.class,
                intent(BuyerOrderDetailsActivity.class, extras("orderId", "O5")));
        await(() -> shown(buyer).contains("SF123"));
        assertTrue(shown(buyer).contains(app.getString(R.string.confirm_goods)));
        buyer.findViewById(R.id.btn_right).performClick();
        await(() -> "SERVICE_DONE".equals(orderState("O5")));
    }

    @Test
    public void sellerAsksForACallToTheBuyerOnANumberOfHisChoice() {
        signIn("13800000002", "pw2");
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.PROCESS_OUTGOING_CALLS);
        SellerOrderDetailsActivity seller = open(SellerOrderDetailsActivity.class,
                intent(SellerOrderDetailsActivity.class, extras("orderId", "O6")));
        await(() -> shown(seller).contains("Wang Fang"));
        seller.findViewById(R.id.tv_callPhone).performClick();
        Intent call = nextStarted();
        assertEquals("Wang Fang", call.getStringExtra("username"));
        assertEquals("O6", call.getStringExtra("orderId"));
        OrderCallPhoneActivity phone = open(OrderCallPhoneActivity.class, call);
        // the call rings the signed-in seller's own number unless he gives another
        assertEquals(String.format(app.getString(R.string.receive_phone), "13800000002"),
                ((android.widget.TextView) phone.findViewById(R.id.tv_receive)).getText().toString());
        phone.findViewById(R.id.tv_replace).performClick();
        Intent replace = org.robolectric.Shadows.shadowOf(phone).getNextStartedActivityForResult().intent;
        ModifyReceivePhoneActivity modify = open(ModifyReceivePhoneActivity.class, replace);
        android.widget.EditText number = ((com.zallalio.common.res.widget.AutoDeleteEditText) modify.findViewById(R.id.edt_phone)).getEditText();
        assertEquals("13800000002", number.getText().toString());
        // an emptied number is not taken
        number.setText("");
        modify.findViewById(R.id.right).performClick();
        assertFalse(modify.isFinishing());
        number.setText("13900000009");
        modify.findViewById(R.id.right).performClick();
        assertTrue(modify.isFinishing());
        org.robolectric.Shadows.shadowOf(phone).receiveResult(replace, android.app.Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(modify).getResultIntent());
        assertTrue(shown(phone).contains(String.format(app.getString(R.string.receive_phone), "13900000009")));

        phone.findViewById(R.id.btn_call).performClick();
        await(() -> !server.records("call").isEmpty());
        assertEquals("13900000009", server.records("call").get(0).get("caller").getAsString());
        await(() -> !phone.findViewById(R.id.btn_call).isEnabled());
    }

    @Test
    public void buyerRatesADoneOrderAndThenReadsTheRating() {
        signIn("13800000001", "pw1");
        BuyerOrderDetailsActivity details = open(BuyerOrderDetailsActivity.class,
                intent(BuyerOrderDetailsActivity.class, extras("orderId", "O3")));
        await(() -> shown(details).contains(app.getString(R.string.rating)));
        details.findViewById(R.id.btn_left).performClick();
        Intent rate = org.robolectric.Shadows.shadowOf(details).getNextStartedActivityForResult().intent;
        RatingOrderActivity rating = open(RatingOrderActivity.class, rate);
        settle();
        android.view.ViewGroup rows = rating.findViewById(R.id.rv_rating);
        assertEquals(3, rows.getChildCount());
        // four stars for speed, five for attitude; the effect is left unrated
        ((android.view.ViewGroup) rows.getChildAt(0).findViewById(R.id.raring_bar)).getChildAt(3).performClick();
        ((android.view.ViewGroup) rows.getChildAt(1).findViewById(R.id.raring_bar)).getChildAt(4).performClick();
        assertTrue(texts(rows).contains("好") && texts(rows).contains("非常好"));
        rating.findViewById(R.id.stv_send).performClick();
        await(rating::isFinishing);
        JsonObject sent = server.records("order/comment").get(0);
        assertEquals("O3", sent.get("orderId").getAsString());
        assertEquals("4", sent.get("respondingSpeed").getAsString());
        assertEquals("5", sent.get("serviceAttitude").getAsString());
        assertFalse(sent.has("serviceEffect"));

        org.robolectric.Shadows.shadowOf(details).receiveResult(rate, android.app.Activity.RESULT_OK, null);
        await(() -> shown(details).contains(app.getString(R.string.look_evaluation)));
        details.findViewById(R.id.btn_left).performClick();
        RatingOrderActivity look = open(RatingOrderActivity.class, nextStarted());
        await(() -> texts(look.findViewById(R.id.rv_rating)).contains("非常好"));
        assertEquals(android.view.View.GONE, look.findViewById(R.id.stv_send).getVisibility());
    }

    @Test
    public void sellerListShipsAPaidOrderFromItsRowAndOpensItsDetails() {
        signIn("13800000002", "pw2");
        Bundle seller = new Bundle();
        seller.putBoolean("selectSellerOrder", true);
        MyOrderActivity orders = open(MyOrderActivity.class, intent(MyOrderActivity.class, seller));
        View sold = orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MySellerOrderFragment).findFirst().get().getView();
        await(() -> find(sold, app.getString(R.string.delivery_notice)) != null);
        android.widget.TextView ship = find(sold, app.getString(R.string.delivery_notice));
        ship.performClick();
        Intent deliver = org.robolectric.Shadows.shadowOf(orders).getNextStartedActivityForResult().intent;
        assertEquals(DeliverGoodsActivity.class.getName(), deliver.getComponent().getClassName());
        // only a paid goods order of this seller waits for its delivery
        assertEquals("SERVICE_PENDING", orderState(deliver.getStringExtra("orderId")));

        View row = ship;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent details = nextStarted();
        assertEquals(SellerOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(deliver.getStringExtra("orderId"), details.getStringExtra("orderId"));
    }

    @Test
    public void buyerOrderListsShowTheOrdersOfTheirState() {
        signIn("13800000001", "pw1");
        MyOrderActivity orders = open(MyOrderActivity.class, intent(MyOrderActivity.class, null));
        await(() -> rows(orders).size() >= 2 && rows(orders).get(0) == 4 && rows(orders).get(1) == 2);
        String all = shown(orders);
        assertTrue(all.contains(app.getString(R.string.wait_payment)));
        assertTrue(all.contains(app.getString(R.string.completed)));
        // a paid order awaiting its service offers the buyer no action
        View waiting = (View) find(orders.getWindow().getDecorView(), app.getString(R.string.wait_confirm)).getParent();
        assertFalse(waiting.findViewById(R.id.btn_left).isShown() || waiting.findViewById(R.id.btn_right).isShown());
    }

    @Test
    public void leavingMyOrdersBeforeItsAnswersLeavesTheNextOneLoading() {
        signIn("13800000001", "pw1");
        ActivityController<MyOrderActivity> left =
                Robolectric.buildActivity(MyOrderActivity.class, intent(MyOrderActivity.class, null)).setup();
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        // left once its lists asked, while their answers wait on the main thread
        new Handler(Looper.getMainLooper()).post(() -> {
            LockSupport.parkNanos(500_000_000L);
            left.pause().stop().destroy();
        });
        settle();
        // left at once, before its lists ask
        Robolectric.buildActivity(MyOrderActivity.class, intent(MyOrderActivity.class, null)).setup().pause().stop().destroy();
        MyOrderActivity orders = open(MyOrderActivity.class, intent(MyOrderActivity.class, null));
        await(() -> rows(orders).size() >= 2 && rows(orders).get(0) == 4);
        settle();
    }

    /** The item counts of the order lists the screen holds, in layout order. */
    private static List<Integer> rows(MyOrderActivity activity) {
        List<Integer> counts = new java.util.ArrayList<>();
        collectRows(activity.getWindow().getDecorView(), counts);
        return counts;
    }

    private static void collectRows(View view, List<Integer> counts) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter =
                    ((androidx.recyclerview.widget.RecyclerView) view).getAdapter();
            if (adapter instanceof com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter) {
                counts.add(((com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter<?>) adapter)
                        .getDatas().size());
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectRows(group.getChildAt(i), counts);
            }
        }
    }
}
