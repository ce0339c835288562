/*
 * Fetches one wallet transaction by id with a GET through HttpUtil and hands the typed
 * WalletTransactionData result to the contract callback. The loading indicator is shown from
 * onBefore and hidden from onAfter.
 */
package com.fentedor.mediclientcbd.ui.wallet.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.wallet.WalletTransactionData;
import com.fentedor.mediclientcbd.ui.wallet.contract.TransactionDetailsContract;

public class TransactionDetailsModel {

    private TransactionDetailsContract.callback mCallback;
    private String tag;


    public TransactionDetailsModel(String tag, TransactionDetailsContract.callback mCallback){
        this.tag = tag;
        this.mCallback = mCallback;
    }

    /**
     * The id is the only input, and it is sent under the key id as given.
     */
    public void loadTransactionDetails(String id){
        RequestParams params =  new RequestParams();
        params.put("id", id);
        HttpUtil.getInstance().httGet(
                "/wallet/transaction/detail/",
                params,
                new ParseCallback<WalletTransactionData>(){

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
                    public void onSuccess(WalletTransactionData result, ResponseCode responseCode, int requestId) {

                        // The result is forwarded without a null check.
                        mCallback.onGetTransactionDetails(result);
                    }
                },tag);
    }
}
