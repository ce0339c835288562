package com.fentedor.mediclientcbd.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zallalio.common.widget.passwordview.GridPasswordView;
import com.zallalio.common.router.RouterManager;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.TradeScreens;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Work points in the wallet (medidoctor://wallet): the assets list, the work-points account with its
 * bills, the receipt code to collect them, and the transfer whose amount rules run before the pay
 * password is asked for.
 */
public class WorkPointsTest extends TradeScreens {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\"}],"
                + "\"wallet/assets\":[{\"ownerId\":\"1001\",\"coinTitle\":\"My assets\",\"dateText\":\"Until today\","
                + "\"coinList\":[{\"name\":\"Work points\",\"total\":\"1200\",\"totalValue\":\"120.00\"},"
                + "{\"name\":\"ETH\",\"total\":\"0.5\",\"totalValue\":\"900.00\"}]}],"
                + "\"wallet/currency\":[{\"ownerId\":\"1001\",\"type\":\"3\",\"name\":\"Work points\",\"total\":\"1200\","
                + "\"usableAmount\":\"1000\",\"freezeAmount\":\"200\"},{\"ownerId\":\"1001\",\"type\":\"ETH\",\"name\":\"Ether\","
                + "\"total\":\"0.5\",\"totalValue\":\"900.00\",\"tradeList\":[{\"id\":\"7101\",\"operate\":\"Bought ETH\","
                + "\"tradeAmount\":\"+0.7\",\"date\":\"2026-12-01\"},{\"id\":\"7102\",\"operate\":\"Sent ETH\",\"tradeAmount\":\"-0.2\",\"date\":\"2026-12-05\"}]}],"
                + "\"income/pay\":[{\"ownerId\":\"1001\",\"type\":\"3\",\"month\":\"2026-11\",\"desc\":\"Lecture reward\","
                + "\"amount\":\"+100\",\"date\":\"2026/11/20 09:00:00\",\"colorText\":\"#BE3468\",\"tokentype\":3},{\"ownerId\":\"1001\",\"type\":\"3\",\"month\":\"2026-12\","
                + "\"id\":\"7002\",\"desc\":\"Consultation reward\",\"amount\":\"+50\",\"date\":\"2026/12/02 11:00:00\",\"colorText\":\"#BE3468\",\"tokentype\":3}],"
                + "\"wallet/receipt\":[{\"ownerId\":\"1001\",\"token\":\"WP-7F3A\",\"remind\":\"Only work points arrive here\"}],"
                + "\"wallet/pretransfer/account\":[{\"ownerId\":\"1001\",\"usableAmount\":\"1000\",\"minCoinNum\":\"10\","
                + "\"usableAmountText\":\"Available 1000\",\"remind\":\"Transfers arrive within a day\"}],"
                + "\"recharge/calculate\":[{\"real\":\"95.00\",\"tallage\":\"5.00\"}],"
                + "\"wallet/pre/subscription\":[{\"name\":\"Work points\",\"unit\":\"WP\",\"total\":\"1200\",\"proportion\":\"1 WP = 0.1 CNY\"},"
                + "{\"name\":\"Ether\",\"unit\":\"ETH\",\"total\":\"0.5\",\"proportion\":\"1 ETH = 1800 CNY\"}],"
                + "\"wallet/freeze\":[{\"ownerId\":\"1001\",\"tradeAmount\":\"150\",\"remark\":\"Held for order A-17\",\"date\":\"2026-12-20\"},"
                + "{\"ownerId\":\"1001\",\"tradeAmount\":\"50\",\"remark\":\"Held for order A-18\",\"date\":\"2026-12-24\"}],"
                + "\"wallet/transaction\":[{\"id\":\"7002\",\"operate\":\"Consultation reward\",\"tradeAmount\":\"+50\",\"tokentype\":3,"
                + "\"list\":[{\"key\":\"Patient\",\"value\":\"Zhou\"},{\"key\":\"Order\",\"value\":\"A-17\"}]}]}";
    }

    @Test
    public void assetsListLeadsToTheWorkPointsAndTheirReceiptCode() {
        signIn("13800000001", "pw1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouterManager.getInstance().navigation(host, "medidoctor://wallet");
        WorkPointActivity wallet = open(WorkPointActivity.class, shadowOf(host).getNextStartedActivity());
        await(() -> shown(wallet).contains("Work points") && shown(wallet).contains("900.00"));
        assertTrue(shown(wallet).contains("My assets"));
        // the eye hides the amounts and keeps that choice
        wallet.findViewById(R.id.ic_show).performClick();
        settle();
        assertFalse(shown(wallet).contains("1200"));
        assertTrue(shown(wallet).contains("*****"));

        clickRow(wallet, "Work points");
        Intent next = nextStarted();
        assertEquals(WalletLHPActivity.class.getName(), next.getComponent().getClassName());
        WalletLHPActivity points = open(WalletLHPActivity.class, next);
        // the account and its bills come in two answers
        await(() -> shown(points).contains("Lecture reward") && shown(points).contains("1000"));
        String text = shown(points);
        assertTrue(text.contains("Consultation reward") && text.contains("200"));
        // each month gets its own heading, newest first
        assertTrue(text.indexOf("2026-12") < text.indexOf("Consultation reward"));
        assertTrue(text.indexOf("Consultation reward") < text.indexOf("2026-11"));

        points.findViewById(R.id.btn_collection).performClick();
        Intent collect = nextStarted();
        assertEquals(ExchangeOrCollectionActivity.class.getName(), collect.getComponent().getClassName());
        ExchangeOrCollectionActivity code = open(ExchangeOrCollectionActivity.class, collect);
        await(() -> shown(code).contains("WP-7F3A"));
        assertTrue(shown(code).contains(code.getString(R.string.collection)));
        code.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WP-7F3A", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void etherAccountShowsItsTradesAndSettingsLeadToThePayPassword() {
        signIn("13800000001", "pw1");
        WorkPointActivity wallet = open(WorkPointActivity.class, intent(WorkPointActivity.class, null));
        await(() -> shown(wallet).contains("ETH"));
        clickRow(wallet, "ETH");
        Intent next = nextStarted();
        assertEquals(WorkPointETHActivity.class.getName(), next.getComponent().getClassName());
        WorkPointETHActivity ether = open(WorkPointETHActivity.class, next);
        await(() -> shown(ether).contains("Sent ETH") && shown(ether).contains("Bought ETH"));
        assertTrue(shown(ether).contains("900.00") && shown(ether).contains("-0.2"));
        clickRow(ether, "Sent ETH");
        assertEquals(7102L, nextStarted().getLongExtra("id", 0));

        wallet.findViewById(R.id.ic_setting).performClick();
        Intent settings = nextStarted();
        assertEquals(PayManagerActivity.class.getName(), settings.getComponent().getClassName());
        open(PayManagerActivity.class, settings).findViewById(R.id.rl_payPwd).performClick();
        assertEquals(CheckWalletPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void subscriptionListsTheCurrenciesAndOneOpensItsExchangeCode() {
        signIn("13800000001", "pw1");
        WorkPointActivity wallet = open(WorkPointActivity.class, intent(WorkPointActivity.class, null));
        await(() -> shown(wallet).contains("My assets"));
        wallet.findViewById(R.id.ll_wallet_lhp).performClick();
        Intent next = nextStarted();
        assertEquals(SubscribeLHPActivity.class.getName(), next.getComponent().getClassName());
        SubscribeLHPActivity subscribe = open(SubscribeLHPActivity.class, next);
        await(() -> shown(subscribe).contains("Ether"));
        // one line of proportion per currency, in the listed order
        assertTrue(shown(subscribe).contains("1 ETH = 1800 CNY\n1 WP = 0.1 CNY"));
        clickRow(subscribe, "Ether");
        Intent exchange = nextStarted();
        assertEquals(ExchangeOrCollectionActivity.EXCHANGE, exchange.getIntExtra("type", 0));
        ExchangeOrCollectionActivity code = open(ExchangeOrCollectionActivity.class, exchange);
        await(() -> shown(code).contains("WP-7F3A"));
        assertTrue(shown(code).contains(code.getString(R.string.exchange)));
    }

    @Test
    public void accountShowsWhatIsFrozenAndABillsDetails() {
        signIn("13800000001", "pw1");
        WalletLHPActivity points = open(WalletLHPActivity.class, intent(WalletLHPActivity.class, null));
        await(() -> shown(points).contains("Consultation reward"));
        points.findViewById(R.id.rl_freeze).performClick();
        Intent next = nextStarted();
        assertEquals(FreezeListActivity.class.getName(), next.getComponent().getClassName());
        FreezeListActivity frozen = open(FreezeListActivity.class, next);
        await(() -> shown(frozen).contains("Held for order A-18"));
        assertTrue(shown(frozen).contains("Held for order A-17"));

        // a month's heading opens nothing, a bill its details
        clickRow(points, "2026-12");
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
        clickRow(points, "Consultation reward");
        Intent detail = nextStarted();
        assertEquals(7002L, detail.getLongExtra("id", 0));
        TransactionDetailsActivity details = open(TransactionDetailsActivity.class, detail);
        await(() -> shown(details).contains("A-17"));
        String text = shown(details);
        assertTrue(text.contains("Patient") && text.contains("+50"));
        assertTrue(text.contains(details.getString(R.string.wp)));
    }

    @Test
    public void rechargeIsPricedAndItsPaymentStaysUnpaid() {
        signIn("13800000001", "pw1");
        WalletHomeActivity home = open(WalletHomeActivity.class, intent(WalletHomeActivity.class, null));
        settle();
        home.findViewById(R.id.item_wallet_wp).findViewById(R.id.tv_withdrawal).performClick();
        Intent next = nextStarted();
        assertEquals(WorkPointRechargeActivity.class.getName(), next.getComponent().getClassName());
        WorkPointRechargeActivity recharge = open(WorkPointRechargeActivity.class, next);
        EditText number = recharge.findViewById(R.id.edt_number);
        number.setText("100");
        await(() -> shown(recharge).contains("95.00"));
        assertTrue(recharge.findViewById(R.id.btn_pay).isEnabled());
        // a changed number cannot be paid at the old price
        number.setText("200");
        assertFalse(recharge.findViewById(R.id.btn_pay).isEnabled());
        number.setText("100");
        await(() -> recharge.findViewById(R.id.btn_pay).isEnabled());
        recharge.findViewById(R.id.btn_pay).performClick();
        await(() -> recharge.getString(R.string.payment_fail).equals(lastToast()));
        JsonObject ticket = server.records("payment").get(0);
        assertEquals("wp", ticket.get("rechargeType").getAsString());
        assertEquals("100", ticket.get("number").getAsString());
        assertEquals("unpaid", ticket.get("state").getAsString());
        assertFalse(recharge.isFinishing());
        // no number, no price: nothing to pay
        number.setText("");
        assertFalse(recharge.findViewById(R.id.btn_pay).isEnabled());

        // the test's own answer stands for a paid recharge: its success page shows what was bought
        com.alipay.sdk.app.PayTask.answerForTest("9000");
        try {
            number.setText("100");
            await(() -> recharge.findViewById(R.id.btn_pay).isEnabled());
            recharge.findViewById(R.id.btn_pay).performClick();
            await(recharge::isFinishing);
        } finally {
            com.alipay.sdk.app.PayTask.answerForTest(null);
        }
        WorkPointRechargeSuccessActivity success = open(WorkPointRechargeSuccessActivity.class, nextStarted());
        assertTrue(shown(success).contains("¥95.00") && shown(success).contains("工分充值 100"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void transferChecksTheAmountThenAsksForAPayPassword() {
        signIn("13800000001", "pw1");
        WalletLHPActivity points = open(WalletLHPActivity.class, intent(WalletLHPActivity.class, null));
        points.findViewById(R.id.btn_transfer).performClick();
        Intent next = nextStarted();
        assertEquals("LHP", next.getStringExtra("type"));
        MentionMoneyActivity transfer = open(MentionMoneyActivity.class, next);
        await(() -> shown(transfer).contains("Available 1000"));
        EditText amount = transfer.findViewById(R.id.edt_number);
        ((EditText) transfer.findViewById(R.id.edt_address)).setText("WP-9B21");

        amount.setText("5");
        transfer.findViewById(R.id.btn_determine).performClick();
        settle();
        assertTrue(lastToast().endsWith("10"));
        amount.setText("2000");
        transfer.findViewById(R.id.btn_determine).performClick();
        settle();
        assertEquals(transfer.getString(R.string.lack_of_balance), lastToast());
        assertEquals(null, shadowOf(app).peekNextStartedActivity());

        // within the bounds: no pay password yet, so the phone check comes first
        transfer.findViewById(R.id.tv_all).performClick();
        assertEquals("1000", amount.getText().toString());
        transfer.findViewById(R.id.btn_determine).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(CheckWalletPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());

        // with a pay password set, the dialog takes it and the stand-in refuses to move the points
        setPayPassword("135790");
        transfer.findViewById(R.id.btn_determine).performClick();
        await(() -> transfer.getSupportFragmentManager().findFragmentByTag("WithdrawalPwdFragment") != null);
        WithdrawalPwdFragment dialog = (WithdrawalPwdFragment) transfer.getSupportFragmentManager().findFragmentByTag("WithdrawalPwdFragment");
        GridPasswordView field = dialog.getDialog().findViewById(R.id.pswView);
        await(() -> field.getEditText().hasFocus());
        field.getEditText().setText("135790");
        await(() -> lastToast() != null && lastToast().contains("unpaid"));
        assertFalse(transfer.isFinishing());
        assertTrue(((android.widget.ImageView) dialog.getDialog().findViewById(R.id.iv_close)).getDrawable() != null);
        com.fentedor.mediclientcbd.Screens.tap(dialog.getDialog().findViewById(R.id.iv_close), null);
        await(() -> transfer.getSupportFragmentManager().findFragmentByTag("WithdrawalPwdFragment") == null);
    }
}
