/*
 * Defines view, presenter and callback interfaces for loading one transaction's details by a
 * numeric fundFlowId.
 */
package com.fentedor.mediclientcbd.ui.wallet.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.wallet.TransactionRecordData;
import com.fentedor.mediclientcbd.data.wallet.WalletTransactionData;

import java.util.List;

public class TransactionDetailsContract {

    public interface view extends BaseView {
        /**
         * The parameter named dataArray holds a single WalletTransactionData, the same type that
         * the callback's onGetTransactionDetails receives.
         */
        void showTransactionDetails(WalletTransactionData dataArray);
        /**
         * Has no matching callback method, because the callback passes only the single
         * WalletTransactionData.
         */
        void showTransactionList(List<TransactionRecordData> dataList);
    }

    public interface presenter extends IPresenter<view>{
        void loadTransactionDetails(long fundFlowId);
    }

    public interface callback extends BaseCallback {
        void onGetTransactionDetails(WalletTransactionData data);
    }
}
