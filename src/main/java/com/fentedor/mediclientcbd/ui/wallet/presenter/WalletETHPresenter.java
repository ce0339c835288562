/*
 * Loads wallet data for a wallet address through WalletETHModel. It shows the wallet and, when
 * present, its trade records. bindModel must run before loadWalletETH.
 */
package com.fentedor.mediclientcbd.ui.wallet.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.wallet.WalletLHPData;
import com.fentedor.mediclientcbd.ui.wallet.contract.WalletETHContract;
import com.fentedor.mediclientcbd.ui.wallet.model.WalletETHModel;

public class WalletETHPresenter extends BasePresenter<WalletETHContract.view> implements WalletETHContract.presenter, WalletETHContract.callback {

    private WalletETHModel mModel;

    @Override
    public void bindModel(String TAG) {
        super.bindModel(TAG);
        mModel = new WalletETHModel(TAG,this);
    }

    public WalletETHPresenter(Context context) {
        super(context);
    }


    @Override
    public void loadWalletETH(String walletAddress) {
        mModel.loadWalletETH(walletAddress);
    }

    @Override
    public void onGetWalletETH(WalletLHPData walletLHPData) {
        // A null result is ignored, so neither view call runs.
        if(walletLHPData != null){
            getView().showWalletETH(walletLHPData);
            // A null trade list skips only the records call; the wallet summary has already been
            // shown.
            if(walletLHPData.getTradeList() != null){
                getView().showRecordsList(walletLHPData.getTradeList());
            }
        }
    }
}
