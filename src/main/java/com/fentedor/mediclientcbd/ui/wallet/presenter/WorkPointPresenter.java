/*
 * Loads wallet data through the model and passes it to the view: first the wallet itself, then its
 * coin list when that list is non-null. A null wallet result shows nothing. bindModel must run
 * before loadWallet, since it creates the model with this presenter as its callback.
 */
package com.fentedor.mediclientcbd.ui.wallet.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.parse.ParseWalletData;
import com.fentedor.mediclientcbd.ui.wallet.contract.WorkPointContract;
import com.fentedor.mediclientcbd.ui.wallet.model.WorkPointModel;

public class WorkPointPresenter extends BasePresenter<WorkPointContract.view> implements WorkPointContract.presenter, WorkPointContract.callback {

    private WorkPointModel mModel;
    public WorkPointPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String address) {
        super.bindModel(address);
        mModel = new WorkPointModel(address, this);
    }

    @Override
    public void loadWallet() {
        mModel.loadWallet();
    }

    @Override
    public void onGetWallet(ParseWalletData data) {
        if (data != null) {
            getView().showWallet(data);
            if (data.getCoinList() != null) {
                getView().showWalletSpeciesList(data.getCoinList());
            }
        }
    }
}
