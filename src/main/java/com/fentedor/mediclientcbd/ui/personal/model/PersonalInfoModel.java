/*
 * Issues the member-detail and gender-update requests and passes their outcomes to the callback.
 * The detail load shows a loading indicator around the request; the gender update shows none.
 */
package com.fentedor.mediclientcbd.ui.personal.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.MemberInfoData;
import com.fentedor.mediclientcbd.ui.personal.contract.PersonalInfoContract;

public class PersonalInfoModel {

    private PersonalInfoContract.callback mCallback;
    private String tag;

    public PersonalInfoModel(String tag, PersonalInfoContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    public void loadMemberInfo() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/user/detail/", params, new ParseCallback< MemberInfoData >() {
            @Override
            public void onBefore(int requestType) {
                super.onBefore(requestType);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int requestType) {
                super.onAfter(requestType);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(MemberInfoData data, ResponseCode responseCode, int requestType) {
                // Forwarded even when data is null; the presenter's onGetMemberInfo checks for
                // that.
                mCallback.onGetMemberInfo(data);
            }
        }, tag);
    }

    public void updateGender(final String gender) {

        RequestParams params = new RequestParams();
        params.put("gender", gender);
        // The gender goes in the "gender" request parameter, and the response body is not used.
        HttpUtil.getInstance().httGet("/user/gender/update/", params, new ParseCallback< Object >() {
            @Override
            public void onSuccess(Object data, ResponseCode responseCode, int requestType) {
                // Success echoes the gender string that was requested, not a value from the
                // response, so the receiver gets back exactly what the presenter passed in.
                mCallback.onGetUpdateGenderSuccess(gender);
            }
        }, tag);
    }
}
