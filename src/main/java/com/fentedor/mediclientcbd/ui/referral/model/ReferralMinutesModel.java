/*
 * Loads one page of the referral record list. The page number is sent as a GET parameter and the
 * JSON array response becomes a list of ReferralData. That list goes to
 * onGetReferralMinutesListSuccess, with loading shown around the request.
 */
package com.fentedor.mediclientcbd.ui.referral.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.referral.ReferralData;
import com.fentedor.mediclientcbd.ui.referral.contract.ReferralMinutesContract;

import java.util.List;

public class ReferralMinutesModel {

    private String tag;

    private ReferralMinutesContract.callback mCallback;

    public ReferralMinutesModel(String tag, ReferralMinutesContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    public void getReferralMinutesList(int page) {
        RequestParams params = new RequestParams();
        // The page value is sent unchanged, and the callback receives only that page's items.
        // Combining pages, such as page 1 followed by page 2, is left to the callback.
        params.put("page", page);

        HttpUtil.getInstance().httGet("/transfer/list/", params, new ParseCallback() {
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
                List<ReferralData> list = JsonUtil.parseArrList(responseCode.getResponseStr(), ReferralData.class);
                mCallback.onGetReferralMinutesListSuccess(list);
            }
        }, tag);
    }
}
