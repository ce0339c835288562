/*
 * Fetches the user's wallet assets with one GET through the HttpUtil singleton and hands the
 * parsed ParseWalletData to mCallback. The loading indicator is shown in onBefore and hidden in
 * onAfter.
 */
package com.fentedor.mediclientcbd.ui.wallet.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.parse.ParseWalletData;
import com.fentedor.mediclientcbd.ui.wallet.contract.WorkPointContract;

public class WorkPointModel {
    private String tag;
    private WorkPointContract.callback mCallback;

    public WorkPointModel(String tag, WorkPointContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }


    /**
     * Takes no parameters and caches nothing, so each call issues a fresh request with its own
     * loading show and hide pair and its own callback.
     */
    public void loadWallet(){
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/wallet/assets/",params,
                new ParseCallback<ParseWalletData>(){
                    @Override
                    public void onBefore(int requestCode) {
                        super.onBefore(requestCode);
                        mCallback.showLoading("");
                    }

                    @Override
                    public void onAfter(int requestCode) {
                        super.onAfter(requestCode);
                        mCallback.hideLoading();
                    }

                    @Override
                    public void onSuccess(ParseWalletData data, ResponseCode responseCode, int requestCode) {
                        // data is passed on without a null check, so the view must handle an empty
                        // result.
                        mCallback.onGetWallet(data);
                    }
                },tag);
    }

}
