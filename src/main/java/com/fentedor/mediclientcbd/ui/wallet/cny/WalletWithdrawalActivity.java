/*
 * Runs the withdrawal form, where the user picks a payout account, types an amount and submits it
 * through the presenter. initData registers on the bus and asks for the account info, which comes
 * back through showAccountInfo. Tapping the account line asks the presenter for existing accounts,
 * and the chosen one arrives as an EVENT_WALLET_ACCOUNT_LIST_SELECT bus event. Either path sets
 * accountId, which is sent with the amount on submit. The presenter reaches the button, the amount
 * field and the fragment manager through getters. On success the screen returns RESULT_OK and
 * closes.
 */
package com.fentedor.mediclientcbd.ui.wallet.cny;

import android.app.Activity;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.wallet.BankCardData;
import com.fentedor.mediclientcbd.ui.wallet.contract.WalletWithdrawalContract;
import com.fentedor.mediclientcbd.ui.wallet.presenter.WalletWithdrawalPresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.widget.edittext.InputMoney;

public class WalletWithdrawalActivity extends BaseSwileBackActivity<WalletWithdrawalContract.presenter> implements WalletWithdrawalContract.view {

    @BindView(R.id.tv_paymentAccount)
    TextView mPaymentAccount;
    @BindView(R.id.edt_amount)
    EditText mEdtAmount;
    @BindView(R.id.tv_usableAmount)
    TextView mUsableAmount;
    @BindView(R.id.btn_withdrawal)
    StateButton mBtnWithdrawal;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_taxation_link)
    TextView tvTaxationLink;
    @BindView(R.id.tv_taxation)
    TextView tvTaxation;
    @BindView(R.id.tv_estimate)
    TextView tvEstimate;
    /**
     * Filled by showAccountInfo and replaced by onSelectBank. It is null until one of them runs,
     * and submit sends whatever value it holds.
     */
    private String accountId;

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showLoading(String title) {
        showLoadView(title);
    }

    @Override
    public void showEmpty(String empty) {

    }

    @Override
    protected WalletWithdrawalContract.presenter createPresenter() {
        return new WalletWithdrawalPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wallet_withdrawal;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView() {
        mBtnWithdrawal.setOnClickListener(this);
        mPaymentAccount.setOnClickListener(this);
        tvTaxationLink.setOnClickListener(this);
        // setFilters replaces any filters the field already had, so this money filter with a
        // pointer length of 2 is the only one.
        InputMoney inputMoney = new InputMoney(mEdtAmount);
        inputMoney.setPointerLength(2);
        mEdtAmount.setFilters(new InputFilter[]{inputMoney});
    }

    @Override
    protected void initData() {
        // Registered before loading so a selection event can arrive, and unregistered in
        // onDestroy.
        RxBus.getDefault().register(this);
        mPresenter.loadAccountInfo();
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.withdrawal);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_paymentAccount) {
            mPresenter.loadExistAccount();
        } else if (id == R.id.btn_withdrawal) {
            // The amount is passed as unparsed text, together with the current accountId.
            mPresenter.submitWithdrawal(mEdtAmount.getText().toString(),accountId);
        } else if (id == R.id.tv_taxation_link) {
            mPresenter.clickTaxationLink();
        }
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void showWithdrawalSuccess() {
        // RESULT_OK lets a caller that started this screen for a result know that the withdrawal
        // went through.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showAccountInfo(String realname, String usable,String acountId) {
        accountId = acountId;
        // Empty values keep the field's existing text, so a partial response does not blank it
        // out.
        if(!StringUtil.isEmpty(realname)){
            mPaymentAccount.setText(realname);
        }
        if(!StringUtil.isEmpty(usable)){
            // The usable amount is inserted into a format string resource.
            mUsableAmount.setText(String.format(CommonUtil.getString(R.string.format_usable_amount), usable));
        }
    }

    @Override
    public StateButton getWithdrawalBtn() {
        return mBtnWithdrawal;
    }

    @Override
    public EditText getMoneyEditText() {
        return mEdtAmount;
    }

    @Override
    public void showTaxationInfo(String estimate, String taxation) {
        if (!StringUtil.isEmpty(estimate)) {
            tvEstimate.setText(estimate);
        }
        if (!StringUtil.isEmpty(taxation)) {
            tvTaxation.setText(taxation);
        }

    }

    @Override
    public void showWithdrawalTip(String title) {
        if (!StringUtil.isEmpty(title)) {
            tvTip.setText(title);
        }
    }

    @Subscribe(tags = {@Tag("EVENT_WALLET_ACCOUNT_LIST_SELECT")})
    public void onSelectBank(BankCardData bankCardData) {
        if (bankCardData != null) {
            String name = "";
            // Type 1 shows a fixed prefix plus the last four characters of the card number, or
            // nothing if the number is empty. Every other type shows one fixed label.
            if (bankCardData.getType() == 1) {
                if (!StringUtil.isEmpty(bankCardData.getCardNo())) {
                    name += "尾号" + bankCardData.getCardNo().substring(bankCardData.getCardNo().length() - 4);
                }
            } else {
                name += "支付宝";
            }
            mPaymentAccount.setText(name);
            // The selected account replaces the one from showAccountInfo for the next submit.
            accountId = bankCardData.getId();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        AppUtil.closeInputMethod(this);
    }
}
