/*
 * Loads WalletPaymentCodeData for a given key through ExchangeModel and shows it once the model
 * calls back. bindModel creates the model and must run before loadData.
 */
package com.fentedor.mediclientcbd.ui.wallet.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.wallet.WalletPaymentCodeData;
import com.fentedor.mediclientcbd.ui.wallet.contract.ExchangeContract;
import com.fentedor.mediclientcbd.ui.wallet.model.ExchangeModel;

public class ExchangePresenter extends BasePresenter<ExchangeContract.view> implements ExchangeContract.presenter, ExchangeContract.callback {
    private ExchangeModel mModel;

    @Override
    public void bindModel(String TAG) {
        super.bindModel(TAG);
        mModel = new ExchangeModel(TAG,this);
    }

    public ExchangePresenter(Context context) {
        super(context);
    }

    @Override
    public void loadData(String key) {
        mModel.loadData(key);
    }

    @Override
    public void onGetData(WalletPaymentCodeData data) {
        // A null result is ignored, leaving whatever the view already shows.
        if(data != null){
            getView().showData(data);
        }
    }
}
