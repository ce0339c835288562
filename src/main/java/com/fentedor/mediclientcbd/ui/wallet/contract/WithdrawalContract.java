/*
 * Defines view, presenter and callback interfaces for loading PretransferData by an id and then
 * making a withdrawal.
 */
package com.fentedor.mediclientcbd.ui.wallet.contract;

import androidx.fragment.app.FragmentManager;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.PretransferData;
import com.fentedor.mediclientcbd.data.wallet.WithdrawalData;

public class WithdrawalContract {

    public interface view extends BaseView {
        void showTransferData(PretransferData data);
    }

    public interface presenter extends IPresenter<view>{
        void loadTransferData(String id);
        /**
         * Takes the FragmentManager as an argument, unlike WalletWithdrawalContract, whose view
         * supplies one through getMyFragmentManager.
         */
        void loadWithdrawal(FragmentManager mFragmentManager,String accId,String payPwd ,WithdrawalData data);
    }

    public interface callback extends BaseCallback {
        void onGetTransferData(PretransferData data);
        /**
         * Delivers a state string, and the view has no method that takes it.
         */
        void onGetPayState(String state);
    }

}
