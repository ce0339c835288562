/*
 * Submits a new referral. startReferral posts the caller's ready-made JSON body with empty request
 * params and shows loading around the call. It parses the response into ReferralChangeData and
 * hands that to the callback.
 */
package com.fentedor.mediclientcbd.ui.referral.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.referral.ReferralChangeData;
import com.fentedor.mediclientcbd.ui.referral.contract.InitiateReferralContract;

public class InitiateReferralModel {

    private String tag;

    private InitiateReferralContract.callback mCallback;

    public InitiateReferralModel(String tag, InitiateReferralContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * The json argument is sent as the request body exactly as given, so the caller must build the
     * complete body; nothing here checks it.
     */
    public void startReferral(String json) {
        RequestParams params = new RequestParams();

        // The constructor tag is passed to HttpUtil with the request. onBefore and onAfter bracket
        // it with showLoading and hideLoading.
        HttpUtil.getInstance().httPostJson("/transfer/add/", params, json, new ParseCallback() {
            @Override
            public void onBefore(int flag) {
                super.onBefore(flag);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int flag) {
                super.onAfter(flag);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(Object result, ResponseCode responseCode, int flag) {
                ReferralChangeData changeData = JsonUtil.getObject(responseCode.getResponseStr(), ReferralChangeData.class);
                mCallback.onGetStartReferralSuccess(changeData);
            }
        }, tag);
    }
}
