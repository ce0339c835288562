/*
 * Loads the referral contact list with one GET that has no parameters. Loading is shown around the
 * request. The response is parsed into a list of ReferralContactData and passed to the callback.
 */
package com.fentedor.mediclientcbd.ui.referral.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.referral.ReferralContactData;
import com.fentedor.mediclientcbd.ui.referral.contract.ReferralContactListContract;

import java.util.List;

public class ReferralContactListModel {

    private String tag;

    private ReferralContactListContract.callback mCallback;

    public ReferralContactListModel(String tag, ReferralContactListContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    public void getContactList() {
        RequestParams params = new RequestParams();

        HttpUtil.getInstance().httGet("/transfer/contacts/list/", params, new ParseCallback<String>() {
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
            public void onSuccess(String result, ResponseCode responseCode, int flag) {
                // Both a null responseCode and an empty response string end without calling
                // onGetContactList. In those cases only hideLoading runs, so the screen keeps
                // whatever list it showed before.
                if (responseCode != null) {
                    String responseString = responseCode.getResponseStr();
                    if (!StringUtil.isEmpty(responseString)) {
                        // The response is parsed as a JSON array in which each element becomes one
                        // ReferralContactData.
                        List<ReferralContactData> list = JsonUtil.parseArrList(responseString, ReferralContactData.class);
                        mCallback.onGetContactList(list);
                    }
                }
            }
        }, tag);
    }


}
