/*
 * Fetches one currency wallet's detail with a GET through HttpUtil and passes the typed
 * WalletLHPData result to the contract callback. The loading indicator is shown from onBefore and
 * hidden from onAfter. The path, the parameter key and the result type match
 * WalletCNYModel.loadWalletCNY; only the callback method differs.
 */
package com.fentedor.mediclientcbd.ui.wallet.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.wallet.WalletLHPData;
import com.fentedor.mediclientcbd.ui.wallet.contract.WalletETHContract;

public class WalletETHModel {

    private String tag;
    private WalletETHContract.callback mCallback;

    public WalletETHModel(String tag, WalletETHContract.callback mCallback){
        this.tag = tag;
        this.mCallback = mCallback;
    }


    /**
     * 获取币种钱包详情
     * */
    public void loadWalletETH(String id){
        RequestParams params =  new RequestParams();
        // The id argument goes out under the key type.
        params.put("type", id);
        HttpUtil.getInstance().httGet(
                "/wallet/currency/detail/",
                params,
                new ParseCallback<WalletLHPData>(){

                    @Override
                    public void onBefore(int requestId) {
                        super.onBefore(requestId);
                        mCallback.showLoading("");
                    }

                    @Override
                    public void onAfter(int requestId) {
                        super.onAfter(requestId);
                        mCallback.hideLoading();
                    }

                    @Override
                    public void onSuccess(WalletLHPData result, ResponseCode responseCode, int requestId) {
                        // The result is forwarded without a null check.
                        mCallback.onGetWalletETH(result);
                    }
                },tag);
    }



}
