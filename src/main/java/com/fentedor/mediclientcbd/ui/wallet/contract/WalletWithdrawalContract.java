/*
 * Defines the withdrawal screen contract, whose view hands out its withdraw button, amount field
 * and FragmentManager and shows account, tax and success text. The presenter loads account data,
 * checks whether an account exists, opens the tax link and submits an amount with an id. The
 * callback delivers the results for account data, tax calculation, success, account existence and
 * pay state.
 */
package com.fentedor.mediclientcbd.ui.wallet.contract;

import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.data.wallet.CalculationTaxationData;
import com.fentedor.mediclientcbd.data.wallet.WithdrawalAccountData;

public class WalletWithdrawalContract {

    public interface view extends BaseView {
        StateButton getWithdrawalBtn();
        EditText getMoneyEditText();
        void showWithdrawalTip(String withdrawalTip);
        void showAccountInfo(String numberStr,String nameStr,String bankStr);
        void showTaxationInfo(String taxationStr,String transferStr);
        void showWithdrawalSuccess();
        FragmentManager getMyFragmentManager();
    }

    public interface presenter extends IPresenter<view>{
        void loadAccountInfo();
        void loadExistAccount();
        void clickTaxationLink();
        /**
         * Takes both the amount and the id as strings, so any parsing of the amount as a number is
         * left to the implementation.
         */
        void submitWithdrawal(String money,String id);
    }

    public interface callback extends BaseCallback {
        void onGetAccountInfo(WithdrawalAccountData data);
        void onGetCacluationTaxation(CalculationTaxationData data);
        void onGetWithdrawalSuccess(String money);
        void existAccount(boolean isExist);
        void onGetPayState(String state);
    }
}
