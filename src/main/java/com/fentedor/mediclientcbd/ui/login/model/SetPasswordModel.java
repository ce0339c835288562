/*
 * Posts a password to the same "/user/setpwd/" endpoint as SetLoginPasswordModel, but parses the
 * reply as ParseLoginData. The parsed data is discarded and only success is signalled to the
 * callback. While the request runs, the callback shows a loading indicator with the localized
 * "saving" text and hides it in onAfter.
 */
package com.fentedor.mediclientcbd.ui.login.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.parse.ParseLoginData;
import com.fentedor.mediclientcbd.ui.login.contract.SetPasswordContract;
import com.fentedor.mediclientcbd.util.CommonUtil;

public class SetPasswordModel {

    private SetPasswordContract.callback mCallback;
    /**
     * Passed to HttpUtil as the last argument of httPost along with each request.
     */
    private String mTag;

    public SetPasswordModel(String tag, SetPasswordContract.callback callback) {
        mTag= tag;
        mCallback = callback;
    }

    public void setPassword(String password){
        RequestParams params = new RequestParams();
        params.put("password",password);
        HttpUtil.getInstance().httPost("/user/setpwd/", params, new ParseCallback<ParseLoginData>() {


            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading(CommonUtil.getString(R.string.saving));
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(ParseLoginData data, ResponseCode responseCode, int eventId) {
                // The ParseLoginData result is not read; the presenter only learns that the
                // password was accepted.
                mCallback.onGetSetPasswordSuccess();
            }
        },mTag);
    }

}
