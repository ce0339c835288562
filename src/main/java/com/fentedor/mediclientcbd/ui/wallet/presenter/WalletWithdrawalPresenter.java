/*
 * Runs the withdrawal form: it loads the account and balance, enables the submit button and
 * requests a tax estimate as the amount is typed, and carries a withdrawal through password entry.
 * The submit path is ordered. submitWithdrawal stores amount and accountId, and the model's
 * pay-state answer either opens the password fragment or sends the user to set a password. The
 * entered password is then submitted with the stored values. start must run once the view can
 * supply its money field, because it attaches the text listener there.
 */
package com.fentedor.mediclientcbd.ui.wallet.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.wallet.CalculationTaxationData;
import com.fentedor.mediclientcbd.data.wallet.WithdrawalAccountData;
import com.fentedor.mediclientcbd.ui.wallet.CheckWalletPhoneActivity;
import com.fentedor.mediclientcbd.ui.wallet.InputPasswordFragment;
import com.fentedor.mediclientcbd.ui.wallet.cny.AddBankCardActivity;
import com.fentedor.mediclientcbd.ui.wallet.cny.MyAccountActivity;
import com.fentedor.mediclientcbd.ui.wallet.contract.WalletWithdrawalContract;
import com.fentedor.mediclientcbd.ui.wallet.model.WalletWithdrawalModel;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.math.BigDecimal;

public class WalletWithdrawalPresenter extends BasePresenter<WalletWithdrawalContract.view>
        implements WalletWithdrawalContract.callback, WalletWithdrawalContract.presenter,
        InputPasswordFragment.InputPasswordCompleteCallback {

    private WalletWithdrawalModel mModel;
    private InputPasswordFragment mInputPwdFragment;
    /**
     * Balance text from the account info; while it is null, before onGetAccountInfo runs, the
     * usable limit counts as 0.
     */
    private String usableAmount;
    /**
     * Route for the tax rules page, opened by clickTaxationLink.
     */
    private String mTaxationRouter;
    /**
     * Saved by submitWithdrawal, together with amount, and read back in onInputPwdCompelte once
     * the password is entered.
     */
    private String accountId;
    private String amount;

    public WalletWithdrawalPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String code) {
        super.bindModel(code);
        mModel = new WalletWithdrawalModel(code, this);
    }

    @Override
    public void existAccount(boolean account) {
        Bundle bundle = new Bundle();
        // Passes selected=true to whichever account screen opens.
        bundle.putBoolean("selected", true);
        if (account) {
            ActivityStartUtil.gotoActivity(getContext(), MyAccountActivity.class, bundle);
        } else {
            ActivityStartUtil.gotoActivity(getContext(), AddBankCardActivity.class, bundle);
        }
    }

    @Override
    public void onGetAccountInfo(WithdrawalAccountData data) {
        if (data != null) {
            usableAmount = data.getBalance();
            getView().showAccountInfo(data.getCardNo(), usableAmount, data.getId());
            mTaxationRouter = data.getTaxRules();
            getView().showWithdrawalTip(data.getDesc());
            // Tax figures start at zero until an amount is typed.
            getView().showTaxationInfo("￥0", "￥0");
        }
    }

    @Override
    public void onGetPayState(String status) {
        if (!StringUtil.isEmpty(status)) {
            switch (status) {
                // SUCCESS means a payment password exists, so the fragment asks for it and then
                // calls onInputPwdCompelte. NEED_SET_PASSWORD sends the user to phone verification
                // first, and other statuses are ignored.
                case "SUCCESS":
                    mInputPwdFragment = new InputPasswordFragment();
                    mInputPwdFragment.setCompleteCallback(this);
                    mInputPwdFragment.show(getView().getMyFragmentManager());
                    break;
                case "NEED_SET_PASSWORD":
                    ActivityStartUtil.gotoActivity(getContext(), CheckWalletPhoneActivity.class);
                    break;
            }
        }
    }

    @Override
    public void onGetWithdrawalSuccess(String status) {
        if (!StringUtil.isEmpty(status)) {
            switch (status) {
                case "SUCCESS":
                    // Posts on wallet_withdraw_success so subscribers can refresh; PASSWORD_ERROR
                    // only shows a toast and leaves the form as it was.
                    RxBus.getDefault().post("wallet_withdraw_success", new RefreshEvent(true));
                    ToastUtil.normal(R.string.submit_success);
                    getView().showWithdrawalSuccess();
                    break;
                case "PASSWORD_ERROR":
                    ToastUtil.normal(R.string.password_error);
                    break;
            }
        }
    }

    @Override
    public void start() {
        super.start();
        addEdittextListener();
    }

    @Override
    public void submitWithdrawal(String amount, String accountId) {
        this.amount = amount;
        this.accountId = accountId;
        // Without an account only a toast is shown, and the model is not asked.
        if (!StringUtil.isEmpty(accountId)) {
            mModel.checkPwdState();
        } else {
            ToastUtil.normal("请选择提现账户");
        }
    }

    private void addEdittextListener() {
        getView().getMoneyEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mText = s.toString();
                setWithdrawalBtnEnable(mText);
            }
        });
    }

    /**
     * Enables the button when the amount is at least 50 and not above the balance. Example with a
     * balance of 120.00: 60 enables it, while 30 and 150 do not but still request a tax estimate.
     * Empty or non-numeric text counts as 0, which disables the button and shows zero tax.
     */
    private void setWithdrawalBtnEnable(String mText) {
        double usableDouble = 0.00;
        if (!StringUtil.isEmpty(usableAmount) && StringUtil.isNumber(usableAmount)) {
            BigDecimal usable = new BigDecimal(usableAmount);
            usableDouble = usable.doubleValue();
        }
        double amountDouble = 0.00;
        if (!StringUtil.isEmpty(mText) && StringUtil.isNumber(mText)) {
            BigDecimal amount = new BigDecimal(mText);
            amountDouble = amount.doubleValue();
        }
        boolean enable = false;
        if (amountDouble != 0 && !(amountDouble < 50) && !(amountDouble > usableDouble)) {
            enable = true;
        }
        if (amountDouble > 0) {
            // A request goes out on every change to a positive amount; results come back in
            // onGetCacluationTaxation.
            mModel.calculationTxation(String.valueOf(amountDouble));
        } else {
            getView().showTaxationInfo("￥0", "￥0");
        }
        getView().getWithdrawalBtn().setEnabled(enable);
        // Colors are set by hand alongside setEnabled so the button's look follows its state.
        if (enable) {
            getView().getWithdrawalBtn().setNormalBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_BE3468));
            getView().getWithdrawalBtn().setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        } else {
            getView().getWithdrawalBtn().setNormalBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_E6E6E6));
            getView().getWithdrawalBtn().setTextColor(ContextCompat.getColor(getContext(), R.color.color_9B9B9B));
        }
    }

    @Override
    public void clickTaxationLink() {
        RouterManager.getInstance().navigation(getContext(), mTaxationRouter);
    }

    @Override
    public void loadAccountInfo() {
        mModel.loadAccountInfo();
    }

    @Override
    public void loadExistAccount() {
        mModel.existAccount();
    }

    @Override
    public void onGetCacluationTaxation(CalculationTaxationData data) {
        // Null results leave the previous figures in place.
        if (data != null) {
            getView().showTaxationInfo("￥" + data.getReal(), "￥" + data.getTallage());
        }
    }

    @Override
    public void onInputPwdCompelte(String pwd) {
        // Uses the amount and account saved at the last submitWithdrawal call.
        mModel.submitWithdrawal(amount, accountId, pwd);
    }
}
