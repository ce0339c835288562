package com.fentedor.mediclientcbd.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.widget.passwordview.GridPasswordView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.TradeScreens;
import com.fentedor.mediclientcbd.ui.wallet.cny.AddAccountZfbActivity;
import com.fentedor.mediclientcbd.ui.wallet.cny.AddBankCardActivity;
import com.fentedor.mediclientcbd.ui.wallet.cny.MyAccountActivity;
import com.fentedor.mediclientcbd.ui.wallet.cny.SelectBankActivity;
import com.fentedor.mediclientcbd.ui.wallet.cny.WalletWithdrawalActivity;

import org.junit.Test;

import java.util.List;

/**
 * The wallet: balance and bills, bank card and Alipay binding (also through the card form's kind), the pay password set after the
 * phone check, the account list a withdrawal chooses from, and the money moves that the stand-in refuses.
 */
public class WalletScreensTest extends TradeScreens {

    @Override
    protected String seed() {
        // the wallet lists the bills of the current month
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        return ("{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\"},{\"username\":\"13800000002\",\"password\":\"pw2\"}],"
                + "\"wallet\":[{\"ownerId\":\"1001\",\"balance\":\"88.50\",\"cashStatus\":1,\"lhpBalance\":\"12\"}],"
                + "\"wallet/currency\":[{\"ownerId\":\"1001\",\"type\":\"4\",\"name\":\"CNY account\",\"total\":\"88.50\"}],"
                + "\"income/pay\":["
                + "{\"ownerId\":\"1001\",\"month\":\"2026-12\",\"desc\":\"Consultation fee\",\"amount\":\"+20.00\","
                + "\"colorText\":\"#BE3468\",\"date\":\"2026/12/01 10:00:00\",\"tokentype\":4},"
                + "{\"ownerId\":\"1001\",\"month\":\"2026-12\",\"desc\":\"Follow-up fee\",\"amount\":\"+35.00\","
                + "\"colorText\":\"#BE3468\",\"date\":\"2026/12/02 11:00:00\",\"tokentype\":4}],"
                + "\"put/forward\":[{\"ownerId\":\"1001\",\"id\":\"B1\",\"cardNo\":\"City Bank 1234\",\"balance\":\"88.50\"}],"
                + "\"bank\":[{\"id\":\"B1\",\"bankName\":\"City Bank\"},{\"id\":\"B2\",\"bankName\":\"River Bank\"},"
                + "{\"ownerId\":\"1001\",\"id\":\"C1\",\"itemType\":1,\"state\":1,\"type\":1,\"bankName\":\"City Bank\",\"cardNo\":\"6222020200001234\",\"backgroundColor\":\"#3F7FBF\"},"
                + "{\"ownerId\":\"1001\",\"id\":\"C2\",\"itemType\":1,\"state\":1,\"type\":2,\"bankName\":\"Alipay\",\"cardNo\":\"wu@example.com\",\"backgroundColor\":\"#1F6FBF\"},"
                + "{\"id\":\"A0\",\"itemType\":0,\"state\":0,\"type\":2,\"bankName\":\"Add an Alipay account\"}]}").replace("2026-12", month).replace("2026/12", month.replace('-', '/'));
    }

    @Test
    public void walletHomeShowsTheBalanceAndTheBills() {
        signIn("13800000001", "pw1");
        WalletHomeActivity home = open(WalletHomeActivity.class, intent(WalletHomeActivity.class, null));
        await(() -> shown(home).contains("¥ 88.50") && shown(home).contains("Follow-up fee"));
        String text = shown(home);
        assertTrue(text.contains("Consultation fee"));
        assertTrue(text.contains("+35.00"));
    }

    @Test
    public void olderCnyAccountShowsItsBalanceAndBillsAndLeadsToWithdrawal() {
        signIn("13800000001", "pw1");
        com.fentedor.mediclientcbd.ui.wallet.cny.WalletCNYActivity cny = open(com.fentedor.mediclientcbd.ui.wallet.cny.WalletCNYActivity.class,
                intent(com.fentedor.mediclientcbd.ui.wallet.cny.WalletCNYActivity.class, null));
        await(() -> shown(cny).contains("CNY account") && shown(cny).contains("Follow-up fee"));
        assertTrue(shown(cny).contains("88.50") && shown(cny).contains("Consultation fee"));
        cny.findViewById(R.id.tv_withdrawal).performClick();
        assertEquals(WalletWithdrawalActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cnyBillsReloadedAfterAWithdrawalAreShownOnceUnderTheirMonth() {
        signIn("13800000001", "pw1");
        com.fentedor.mediclientcbd.ui.wallet.cny.WalletCNYActivity cny = open(com.fentedor.mediclientcbd.ui.wallet.cny.WalletCNYActivity.class,
                intent(com.fentedor.mediclientcbd.ui.wallet.cny.WalletCNYActivity.class, null));
        await(() -> shown(cny).contains("Follow-up fee"));
        String before = shown(cny);
        com.zallalio.common.rxbus.RxBus.getDefault().post("wallet_withdraw_success", new com.fentedor.mediclientcbd.data.event.RefreshEvent(true));
        settle();
        assertEquals(before, shown(cny));
    }

    @Test
    public void bankCardIsBoundAfterEachFieldIsGiven() {
        signIn("13800000001", "pw1");
        AddBankCardActivity add = open(AddBankCardActivity.class, intent(AddBankCardActivity.class, null));
        add.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals("请输入持卡人姓名", lastToast());

        ((EditText) add.findViewById(R.id.edt_cardholder)).setText("Wu Ming");
        ((EditText) add.findViewById(R.id.edt_cardNumber)).setText("6222020200001234");
        add.findViewById(R.id.tv_bankName).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(SelectBankActivity.class.getName(), pick.getComponent().getClassName());
        SelectBankActivity banks = open(SelectBankActivity.class, pick);
        await(() -> shown(banks).contains("River Bank"));
        clickRow(banks, "River Bank");
        assertEquals("River Bank", shadowOf(banks).getResultIntent().getStringExtra("bankName"));
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());

        add.findViewById(R.id.btn_save).performClick();
        await(add::isFinishing);
        JsonObject card = last(server.records("bank"));
        assertEquals("Wu Ming", card.get("ownerName").getAsString());
        assertEquals("6222020200001234", card.get("cardNo").getAsString());
        assertEquals(MyAccountActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void alipayAccountIsBound() {
        signIn("13800000001", "pw1");
        AddAccountZfbActivity add = open(AddAccountZfbActivity.class, intent(AddAccountZfbActivity.class, null));
        assertFalse(add.findViewById(R.id.btn_add).isEnabled());
        ((EditText) add.findViewById(R.id.edt_name)).setText("Wu Ming");
        ((EditText) add.findViewById(R.id.edt_account)).setText("wu@example.com");
        add.findViewById(R.id.btn_add).performClick();
        await(add::isFinishing);
        JsonObject account = last(server.records("bank"));
        assertEquals("Wu Ming", account.get("ownerName").getAsString());
        assertEquals("wu@example.com", account.get("cardNo").getAsString());
    }

    @Test
    public void cardFormSwitchesToAnAlipayAccountAndBindsIt() {
        signIn("13800000001", "pw1");
        AddBankCardActivity add = open(AddBankCardActivity.class, intent(AddBankCardActivity.class, null));
        add.findViewById(R.id.nov_type).performClick();
        android.app.Dialog kinds = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        find(kinds.getWindow().getDecorView(), app.getString(R.string.zfb)).performClick();
        assertFalse(kinds.isShowing());
        assertEquals(android.view.View.GONE, add.findViewById(R.id.ll_bank_card).getVisibility());
        assertEquals(android.view.View.VISIBLE, add.findViewById(R.id.ll_zfb).getVisibility());
        ((EditText) add.findViewById(R.id.edt_name)).setText("Wu Ming");
        ((EditText) add.findViewById(R.id.edt_account)).setText("wu@example.com");
        add.findViewById(R.id.btn_save).performClick();
        await(add::isFinishing);
        JsonObject account = last(server.records("bank"));
        assertEquals("Wu Ming", account.get("ownerName").getAsString());
        assertEquals("wu@example.com", account.get("cardNo").getAsString());
    }

    @Test
    public void payPasswordIsSetAfterThePhoneCodeIsChecked() {
        signIn("13800000001", "pw1");
        assertEquals("NEED_SET_PASSWORD", payPasswordState());
        CheckWalletPhoneActivity check = open(CheckWalletPhoneActivity.class, intent(CheckWalletPhoneActivity.class, null));
        await(() -> server.code("13800000001") != null);
        EditText code = check.findViewById(R.id.edt_code);
        code.setText("000000".equals(server.code("13800000001")) ? "111111" : "000000");
        check.findViewById(R.id.btn_determine).performClick();
        await(() -> lastToast() != null && !lastToast().isEmpty());
        assertTrue(lastToast().contains("wrong verification code"));

        check.findViewById(R.id.tv_code).performClick();
        settle();
        code.setText(server.code("13800000001"));
        check.findViewById(R.id.btn_determine).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(SetPayPasswordActivity.class.getName(), next.getComponent().getClassName());

        SetPayPasswordActivity set = open(SetPayPasswordActivity.class, next);
        ((GridPasswordView) set.findViewById(R.id.pswView)).getEditText().setText("135790");
        await(set::isFinishing);
        assertEquals("SUCCESS", payPasswordState());
    }

    @Test
    public void withdrawalAboveTheBalanceIsBarredAndTheRestIsRefused() {
        signIn("13800000001", "pw1");
        setPayPassword("135790");
        WalletWithdrawalActivity withdraw = open(WalletWithdrawalActivity.class, intent(WalletWithdrawalActivity.class, null));
        await(() -> shown(withdraw).contains("City Bank 1234"));
        EditText amount = withdraw.findViewById(R.id.edt_amount);
        amount.setText("100");
        assertFalse(withdraw.findViewById(R.id.btn_withdrawal).isEnabled());
        amount.getText().replace(0, amount.length(), "5"); // typed over the selected amount
        assertEquals("5", amount.getText().toString());
        amount.setText("50");
        assertTrue(withdraw.findViewById(R.id.btn_withdrawal).isEnabled());
        withdraw.findViewById(R.id.btn_withdrawal).performClick();
        await(() -> passwordDialog(withdraw) != null);
        GridPasswordView field = passwordDialog(withdraw).getDialog().findViewById(R.id.pswView);
        await(() -> field.getEditText().hasFocus()); // the dialog focuses its field, then the user types
        field.getEditText().setText("135790");
        await(() -> lastToast() != null && lastToast().contains("unpaid"));
        assertEquals("88.50", server.records("put/forward").get(0).get("balance").getAsString());
    }

    @Test
    public void withdrawalTakesTheAccountChosenFromTheListWhichElseOpensAnAccount() {
        signIn("13800000001", "pw1");
        WalletWithdrawalActivity withdraw = open(WalletWithdrawalActivity.class, intent(WalletWithdrawalActivity.class, null));
        await(() -> shown(withdraw).contains("City Bank 1234"));
        withdraw.findViewById(R.id.tv_paymentAccount).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent choose = nextStarted();
        assertTrue(choose.getBooleanExtra("selected", false));
        MyAccountActivity accounts = open(MyAccountActivity.class, choose);
        await(() -> shown(accounts).contains("6222020200001234") && shown(accounts).contains("wu@example.com"));
        clickRow(accounts, "wu@example.com");
        assertTrue(accounts.isFinishing());
        await(() -> "支付宝".equals(((TextView) withdraw.findViewById(R.id.tv_paymentAccount)).getText().toString()));
        // a card shows by the end of its number
        withdraw.findViewById(R.id.tv_paymentAccount).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        MyAccountActivity again = open(MyAccountActivity.class, nextStarted());
        await(() -> shown(again).contains("6222020200001234"));
        clickRow(again, "6222020200001234");
        await(() -> "尾号1234".equals(((TextView) withdraw.findViewById(R.id.tv_paymentAccount)).getText().toString()));

        // as the wallet home opens it: a row opens that account
        MyAccountActivity mine = open(MyAccountActivity.class, intent(MyAccountActivity.class, null));
        await(() -> shown(mine).contains("6222020200001234"));
        clickRow(mine, "6222020200001234");
        Intent card = nextStarted();
        assertEquals(AddBankCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("C1", card.getStringExtra("accountId"));
        assertFalse(mine.isFinishing());
        // an entry to add an account opens the form of its kind
        clickRow(mine, "Add an Alipay account");
        assertEquals(AddAccountZfbActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withdrawalWithNoBoundAccountOpensTheCardFormUntilOneIsBound() {
        signIn("13800000002", "pw2");
        WalletWithdrawalActivity withdraw = open(WalletWithdrawalActivity.class, intent(WalletWithdrawalActivity.class, null));
        settle();
        withdraw.findViewById(R.id.tv_paymentAccount).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent form = nextStarted();
        assertEquals(AddBankCardActivity.class.getName(), form.getComponent().getClassName());
        assertTrue(form.getBooleanExtra("selected", false));

        // an Alipay account bound, the same tap opens the accounts to choose from
        AddAccountZfbActivity add = open(AddAccountZfbActivity.class, intent(AddAccountZfbActivity.class, null));
        ((EditText) add.findViewById(R.id.edt_name)).setText("Zhao Lei");
        ((EditText) add.findViewById(R.id.edt_account)).setText("zhao@example.com");
        add.findViewById(R.id.btn_add).performClick();
        await(add::isFinishing);
        withdraw.findViewById(R.id.tv_paymentAccount).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MyAccountActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static androidx.fragment.app.DialogFragment passwordDialog(WalletWithdrawalActivity screen) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof InputPasswordFragment && ((InputPasswordFragment) f).getDialog() != null) {
                return (InputPasswordFragment) f;
            }
        }
        return null;
    }

    /** The wallet's pay password state as the payment and withdrawal screens ask for it. */
    private String payPasswordState() {
        final String[] state = new String[1];
        HttpUtil.getInstance().httGet("/wallet/paypwd/state/", new RequestParams(), new ParseCallback<String>() {
            @Override
            public void onSuccess(String result, ResponseCode code, int id) {
                state[0] = com.google.gson.JsonParser.parseString(code.getResponseStr()).getAsJsonObject().get("operate").getAsString();
            }
        }, "test");
        await(() -> state[0] != null);
        return state[0];
    }

    private static JsonObject last(List<JsonObject> records) {
        return records.get(records.size() - 1);
    }
}
