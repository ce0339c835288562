/*
 * Fetches the payment QR data for a given type with one GET through HttpUtil, using the stored
 * tag. The typed WalletPaymentCodeData result of onSuccess goes to the contract callback
 * unchanged. The loading indicator is shown from onBefore and hidden from onAfter.
 */
package com.fentedor.mediclientcbd.ui.wallet.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.wallet.WalletPaymentCodeData;
import com.fentedor.mediclientcbd.ui.wallet.contract.ExchangeContract;

public class ExchangeModel {

    private ExchangeContract.callback mCallback;
    private String tag;

    public ExchangeModel(String tag, ExchangeContract.callback mCallback){
        this.tag = tag;
        this.mCallback = mCallback;
    }


    /**
     * 获取支付二维码
     * */
    public void loadData(String type) {
        RequestParams params =  new RequestParams();
        // type is sent as given, and it decides which receipt data the path returns.
        params.put("type", type);
        HttpUtil.getInstance().httGet(
                "/wallet/get/receipt/",
                params,
                new ParseCallback<WalletPaymentCodeData>(){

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
                    public void onSuccess(WalletPaymentCodeData result, ResponseCode responseCode, int requestId) {
                        // The result is forwarded without a null check, so any null handling falls
                        // to onGetData's implementation.
                        mCallback.onGetData(result);


                    }
                },tag);
    }


}
