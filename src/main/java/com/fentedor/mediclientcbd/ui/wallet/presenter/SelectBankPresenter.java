/*
 * Fetches the bank list from SelectBankModel and shows it when the model calls back; each entry is
 * typed as BankCardData. bindModel creates the model and must come before getBankList.
 */
package com.fentedor.mediclientcbd.ui.wallet.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.wallet.BankCardData;
import com.fentedor.mediclientcbd.ui.wallet.contract.SelectBankContract;
import com.fentedor.mediclientcbd.ui.wallet.model.SelectBankModel;

import java.util.List;

public class SelectBankPresenter extends BasePresenter<SelectBankContract.view> implements SelectBankContract.presenter, SelectBankContract.callback {
    private SelectBankModel mModel;

    @Override
    public void bindModel(String TAG) {
        super.bindModel(TAG);
        mModel = new SelectBankModel(TAG, this);
    }

    public SelectBankPresenter(Context context) {
        super(context);
    }

    @Override
    public void getBankList() {
        mModel.getBankList();
    }

    @Override
    public void onGetBankList(List<BankCardData> bankList) {
        // Null is ignored, so an earlier list stays on screen; an empty list is still shown.
        if (bankList != null) {
            getView().showBankList(bankList);
        }
    }
}
