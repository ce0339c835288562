/*
 * Loads one transaction's details by id through TransactionDetailsModel. The result is split
 * between two view calls: the record itself and its inner list. bindModel must run first.
 */
package com.fentedor.mediclientcbd.ui.wallet.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.wallet.WalletTransactionData;
import com.fentedor.mediclientcbd.ui.wallet.contract.TransactionDetailsContract;
import com.fentedor.mediclientcbd.ui.wallet.model.TransactionDetailsModel;

public class TransactionDetailsPresenter extends BasePresenter<TransactionDetailsContract.view> implements TransactionDetailsContract.presenter, TransactionDetailsContract.callback {
    private TransactionDetailsModel mModel;

    @Override
    public void bindModel(String TAG) {
        super.bindModel(TAG);
        mModel = new TransactionDetailsModel(TAG, this);
    }

    public TransactionDetailsPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadTransactionDetails(long tradId) {
        // The numeric id is sent as its decimal text, so 42 becomes "42".
        mModel.loadTransactionDetails(String.valueOf(tradId));
    }

    @Override
    public void onGetTransactionDetails(WalletTransactionData data) {
        if (data != null) {
            getView().showTransactionDetails(data);
            // The inner list is shown only when present; a null list leaves the details visible
            // without a list.
            if (data.getList() != null) {
                getView().showTransactionList(data.getList());
            }
        }
    }
}
