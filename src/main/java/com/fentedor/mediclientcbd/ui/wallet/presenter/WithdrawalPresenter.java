/*
 * Validates a withdrawal amount against a minimum and the available balance, then asks the model
 * for the password state and acts on the answer. loadWithdrawal stores the fragment manager and
 * the withdrawal data before calling the model. onGetPayState later reads both, so loadWithdrawal
 * must run first. Transfer data takes a separate path: loadTransferData forwards the number to the
 * model, and onGetTransferData passes any non-null result to the view.
 */
package com.fentedor.mediclientcbd.ui.wallet.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.PretransferData;
import com.fentedor.mediclientcbd.data.wallet.WithdrawalData;
import com.fentedor.mediclientcbd.ui.wallet.CheckWalletPhoneActivity;
import com.fentedor.mediclientcbd.ui.wallet.WithdrawalPwdFragment;
import com.fentedor.mediclientcbd.ui.wallet.contract.WithdrawalContract;
import com.fentedor.mediclientcbd.ui.wallet.model.WithdrawalModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.math.BigDecimal;

public class WithdrawalPresenter extends BasePresenter<WithdrawalContract.view> implements WithdrawalContract.presenter, WithdrawalContract.callback {

    private static final String SUCCESS = "SUCCESS";
    private static final String NEED_SET_PASSWORD = "NEED_SET_PASSWORD";
    /**
     * Created in bindModel with this presenter as its callback, so every method that uses it needs
     * bindModel to have run.
     */
    private WithdrawalModel mModel;
    private FragmentManager manager;
    private WithdrawalPwdFragment mWithdrawalPwdFragment;
    private WithdrawalData mWithdrawalData;


    public WithdrawalPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String address) {
        super.bindModel(address);
        mModel = new WithdrawalModel(address, this);
    }

    @Override
    public void loadWithdrawal(FragmentManager manager, String minNumber, String balance, WithdrawalData data) {
        // Both fields are stored even when data is null, and onGetPayState reads them later.
        this.manager = manager;
        this.mWithdrawalData = data;
        if (data != null) {
            double leastNumber = 0;
            // A missing bound stays 0. An empty minimum allows any non-negative amount, and an
            // empty balance rejects every positive amount. A non-numeric string makes the
            // BigDecimal constructor throw NumberFormatException.
            if (!StringUtil.isEmpty(minNumber)) {
                BigDecimal minDecimal = new BigDecimal(minNumber);
                // The int value of ROUND_HALF_UP, 4, is passed as the scale. The value is
                // therefore rounded half-up to four decimal places, so "12.345678" becomes 12.3457
                // before the double conversion.
                minDecimal = minDecimal.setScale(BigDecimal.ROUND_HALF_UP, BigDecimal.ROUND_HALF_UP);
                leastNumber = minDecimal.doubleValue();
            }
            double number = 0;
            if (!StringUtil.isEmpty(balance)) {
                BigDecimal balanceDecimal = new BigDecimal(balance);
                balanceDecimal = balanceDecimal.setScale(BigDecimal.ROUND_HALF_UP, BigDecimal.ROUND_HALF_UP);
                number = balanceDecimal.doubleValue();
            }
            double leastOneNumber = 0;
            if (!StringUtil.isEmpty(data.getAmount())) {
                BigDecimal decimal = new BigDecimal(data.getAmount());
                decimal = decimal.setScale(BigDecimal.ROUND_HALF_UP, BigDecimal.ROUND_HALF_UP);
                leastOneNumber = decimal.doubleValue();
            }
            // An amount equal to the minimum or to the balance passes both checks. For example,
            // with minimum "10" and balance "50", an amount of "50" reaches checkPwdState, while
            // "50.0001" gets the low-balance toast.
            if (leastOneNumber < leastNumber) {
                // The raw minNumber string is appended to the message, not the rounded value.
                ToastUtil.normal( CommonUtil.getString(R.string.min_mention_money_number) + minNumber);
                return;
            }
            if (leastOneNumber > number) {
                ToastUtil.normal(R.string.lack_of_balance);
                return;
            }
            mModel.checkPwdState();
        }
    }

    @Override
    public void onGetPayState(String payState) {
        if (!StringUtil.isEmpty(payState)) {
            // Any value other than the two constants is ignored.
            switch (payState) {
                case NEED_SET_PASSWORD:
                    ActivityStartUtil.gotoActivity(getContext(), CheckWalletPhoneActivity.class);
                    break;
                case SUCCESS:
                    // The dialog fragment is created once and reused. Its arguments are replaced
                    // on every SUCCESS so that it carries the latest withdrawal data.
                    if (mWithdrawalPwdFragment == null) {
                        mWithdrawalPwdFragment = new WithdrawalPwdFragment();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", mWithdrawalData);
                    mWithdrawalPwdFragment.setArguments(bundle);
                    // The dialog is shown only when it is not already added and no fragment tagged
                    // RedPacketPayDialogFragment is present, so repeated SUCCESS answers do not
                    // stack dialogs.
                    if (!mWithdrawalPwdFragment.isAdded() && manager.findFragmentByTag("RedPacketPayDialogFragment") == null) {
                        mWithdrawalPwdFragment.show(manager, "WithdrawalPwdFragment");
                    }
                    break;
            }
        }
    }

    @Override
    public void loadTransferData(String number) {
        mModel.loadTransferData(number);
    }

    @Override
    public void onGetTransferData(PretransferData data) {
        if (data != null) {
            getView().showTransferData(data);
        }
    }

}
